// Stand-in for the AWS IoT data-plane client: reads thing shadows from the in-process ThingStore.
package com.amazonaws.services.iotdata;

import com.amazonaws.AmazonServiceException;
import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.regions.Region;
import com.amazonaws.services.iot.ThingStore;
import com.amazonaws.services.iotdata.model.GetThingShadowRequest;
import com.amazonaws.services.iotdata.model.GetThingShadowResult;
import com.amazonaws.util.StringUtils;

import java.nio.ByteBuffer;

/**
 * The endpoint and region are kept but never read: shadows come from the in-process ThingStore
 * whatever the endpoint, while the SDK client sends the request to that endpoint.
 */
public class AWSIotDataClient {
    private String endpoint;
    private Region region;

    public AWSIotDataClient(AWSCredentialsProvider credentialsProvider, ClientConfiguration clientConfiguration) {
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setRegion(Region region) {
        this.region = region;
    }

    public GetThingShadowResult getThingShadow(GetThingShadowRequest request) {
        String document = ThingStore.shadow(request.getThingName());
        if (document == null) {
            throw new AmazonServiceException("ResourceNotFoundException",
                    "No shadow exists with name: '" + request.getThingName() + "'");
        }
        GetThingShadowResult result = new GetThingShadowResult();
        result.setPayload(ByteBuffer.wrap(document.getBytes(StringUtils.UTF8)));
        return result;
    }
}
