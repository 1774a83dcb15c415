// Stand-in for the AWS SDK client-side exception (e.g. an MQTT call while disconnected).
package com.amazonaws;

public class AmazonClientException extends RuntimeException {
    public AmazonClientException(String message) {
        super(message);
    }
}
