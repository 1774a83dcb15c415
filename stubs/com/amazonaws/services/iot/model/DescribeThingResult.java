// Stand-in for the AWS IoT describe-thing result; the app sends its fields to Dart through Gson.
package com.amazonaws.services.iot.model;

import java.util.Map;

/**
 * Only these setters exist, none for thingTypeName or billingGroupName, which stay null; the SDK
 * class also has getters.
 */
public class DescribeThingResult {
    private String defaultClientId;
    private String thingName;
    private String thingId;
    private String thingArn;
    private String thingTypeName;
    private Map<String, String> attributes;
    private Long version;
    private String billingGroupName;

    public void setDefaultClientId(String defaultClientId) {
        this.defaultClientId = defaultClientId;
    }

    public void setThingName(String thingName) {
        this.thingName = thingName;
    }

    public void setThingId(String thingId) {
        this.thingId = thingId;
    }

    public void setThingArn(String thingArn) {
        this.thingArn = thingArn;
    }

    public void setAttributes(Map<String, String> attributes) {
        this.attributes = attributes;
    }

    public void setVersion(Long version) {
        this.version = version;
    }
}
