// Stand-in for the AWS SDK Cognito identity provider: the identity and token it holds.
package com.amazonaws.auth;

public interface AWSCognitoIdentityProvider {
    String getIdentityId();

    String getToken();

    String getProviderName();

    String refresh();
}
