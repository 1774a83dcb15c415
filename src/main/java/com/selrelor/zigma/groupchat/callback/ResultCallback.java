/*
 * Single-method callback that reports whether an operation succeeded.
 */
package com.selrelor.zigma.groupchat.callback;

public interface ResultCallback {
      void onResult(boolean success);
}
