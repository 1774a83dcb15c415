package com.selrelor.zigma.groupchat.view;

/**
 * Connection and page state of the chat screen.
 */
public interface NetworkListener {

    /** The IM login (again) succeeded. */
    void onReconnect();

    void onStatusChanged(int status);

    void onPageShow();

    void onPageHide();
}
