// Stand-in for the AWS SDK caching Cognito credentials provider: a plain holder of the identity
// provider; the in-process cloud hands out no credentials, so there is nothing cached to clear.
package com.amazonaws.auth;

import android.content.Context;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.regions.Regions;

public class CognitoCachingCredentialsProvider implements AWSCredentialsProvider {
    private final AWSCognitoIdentityProvider identityProvider;

    public CognitoCachingCredentialsProvider(Context context, AWSCognitoIdentityProvider identityProvider,
                                             Regions region, ClientConfiguration clientConfiguration) {
        this.identityProvider = identityProvider;
    }

    public void clear() {
    }
}
