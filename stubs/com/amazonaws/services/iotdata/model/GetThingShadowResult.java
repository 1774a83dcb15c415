// Stand-in for the AWS IoT data get-thing-shadow result: each getPayload() call gets its own
// view of the whole document.
package com.amazonaws.services.iotdata.model;

import java.nio.ByteBuffer;

public class GetThingShadowResult {
    private ByteBuffer payload;

    public ByteBuffer getPayload() {
        return payload.duplicate();
    }

    public void setPayload(ByteBuffer payload) {
        this.payload = payload;
    }
}
