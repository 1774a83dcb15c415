/*
 * Empty package-private class; it declares no fields or methods.
 */
package com.selrelor.zigma.utils;

class UtilsPlaceholder {
}
