// Stand-in for the AWS IoT registry client: describes things from the in-process ThingStore.
package com.amazonaws.services.iot;

import com.amazonaws.AmazonServiceException;
import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.regions.Region;
import com.amazonaws.services.iot.model.DescribeThingRequest;
import com.amazonaws.services.iot.model.DescribeThingResult;

/**
 * The constructor ignores the credentials provider and configuration, and things come from
 * ThingStore rather than the registry service.
 */
public class AWSIotClient {
    private Region region;

    public AWSIotClient(AWSCredentialsProvider credentialsProvider, ClientConfiguration clientConfiguration) {
    }

    public void setRegion(Region region) {
        this.region = region;
    }

    public DescribeThingResult describeThing(DescribeThingRequest request) {
        DescribeThingResult result = ThingStore.describe(request.getThingName(), region.getName());
        if (result == null) {
            throw new AmazonServiceException("ResourceNotFoundException",
                    "Thing " + request.getThingName() + " cannot be found.");
        }
        return result;
    }
}
