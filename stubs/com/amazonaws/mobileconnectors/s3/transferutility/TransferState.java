// Stand-in for the AWS S3 transfer states reported to a TransferListener.
package com.amazonaws.mobileconnectors.s3.transferutility;

public enum TransferState {
    IN_PROGRESS, COMPLETED, FAILED
}
