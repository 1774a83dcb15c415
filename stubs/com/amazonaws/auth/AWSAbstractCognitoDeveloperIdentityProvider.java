// Stand-in for the AWS SDK developer-authenticated Cognito identity provider: a plain holder of
// identity id, token and logins (nothing is fetched from Cognito).
package com.amazonaws.auth;

import com.amazonaws.regions.Regions;

import java.util.HashMap;
import java.util.Map;

public abstract class AWSAbstractCognitoDeveloperIdentityProvider implements AWSCognitoIdentityProvider {
    private final String accountId;
    private final String identityPoolId;
    private final Regions region;
    private String identityId;
    private String token;
    private Map<String, String> logins = new HashMap<>();

    public AWSAbstractCognitoDeveloperIdentityProvider(String accountId, String identityPoolId, Regions region) {
        this.accountId = accountId;
        this.identityPoolId = identityPoolId;
        this.region = region;
    }

    /**
     * Gives null until update has run, whereas the SDK class asks Cognito for an identity id when
     * it holds none.
     */
    @Override
    public String getIdentityId() {
        return identityId;
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public abstract String getProviderName();

    @Override
    public String refresh() {
        return getToken();
    }

    protected void setToken(String token) {
        this.token = token;
    }

    protected void update(String identityId, String token) {
        this.identityId = identityId;
        this.token = token;
    }

    public void setLogins(Map<String, String> logins) {
        this.logins = logins;
    }
}
