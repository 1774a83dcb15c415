// Stand-in for the AWS IoT data get-thing-shadow request.
package com.amazonaws.services.iotdata.model;

public class GetThingShadowRequest {
    private String thingName;

    public String getThingName() {
        return thingName;
    }

    public GetThingShadowRequest withThingName(String thingName) {
        this.thingName = thingName;
        return this;
    }
}
