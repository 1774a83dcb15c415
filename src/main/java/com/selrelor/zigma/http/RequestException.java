/*
 * Checked exception for request failures, built from a message, a cause or both.
 */
package com.selrelor.zigma.http;

public class RequestException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Protected, so a message-less instance can only be created by subclasses or within this
     * package.
     */
    protected RequestException() {
        super();
    }

    public RequestException(String message) {
        super(message);
    }
    
    public RequestException(Throwable cause) {
        super(cause);
    }

    public RequestException(String message, Throwable cause) {
        super(message, cause);
    }

}
