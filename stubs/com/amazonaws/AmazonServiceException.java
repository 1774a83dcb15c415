// Stand-in for the AWS SDK service error: the in-process cloud's answer carries an error code.
package com.amazonaws;

public class AmazonServiceException extends AmazonClientException {
    public AmazonServiceException(String errorCode, String message) {
        super(message + " (Error Code: " + errorCode + ")");
    }
}
