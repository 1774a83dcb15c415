// Stand-in for the AWS SDK credentials provider type; the in-process cloud asks for no credentials.
package com.amazonaws.auth;

public interface AWSCredentialsProvider {
}
