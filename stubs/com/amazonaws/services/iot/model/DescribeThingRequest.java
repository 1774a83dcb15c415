// Stand-in for the AWS IoT describe-thing request.
package com.amazonaws.services.iot.model;

public class DescribeThingRequest {
    private String thingName;

    public String getThingName() {
        return thingName;
    }

    public DescribeThingRequest withThingName(String thingName) {
        this.thingName = thingName;
        return this;
    }
}
