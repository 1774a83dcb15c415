// Stand-in for the AWS Lambda invoke request: function name and payload.
package com.amazonaws.services.lambda.model;

import java.nio.ByteBuffer;

public class InvokeRequest {
    private String functionName;
    private ByteBuffer payload;

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public ByteBuffer getPayload() {
        return payload;
    }

    public void setPayload(ByteBuffer payload) {
        this.payload = payload;
    }
}
