// Stand-in for the AWS Lambda invoke result: the function's reply.
package com.amazonaws.services.lambda.model;

import java.nio.ByteBuffer;

public class InvokeResult {
    private ByteBuffer payload;

    public ByteBuffer getPayload() {
        return payload;
    }

    public void setPayload(ByteBuffer payload) {
        this.payload = payload;
    }
}
