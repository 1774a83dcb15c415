package com.selrelor.zigma.mp3encode.listener;

/** Nothing calls it: errors reach StateListener.onError. */
public interface ErrorListener {
}
