/*
 * Serves developer-authenticated identity data to the Cognito credentials flow: a caller stores
 * provider name, identity id and token with setCredentials, and the getters and refresh hand back
 * those stored values without contacting a backend.
 */
package com.selrelor.zigma.aws;

import com.amazonaws.auth.AWSAbstractCognitoDeveloperIdentityProvider;
import com.amazonaws.regions.Regions;

/**
 * Holds credentials supplied from outside and fetches none itself. Until setCredentials runs,
 * getIdentityId(), getProviderName(), getToken() and refresh() all hand back null.
 */
public class DeveloperIdentityProvider extends AWSAbstractCognitoDeveloperIdentityProvider {
    private String providerName;
    private String identityId;
    private String token;

    public DeveloperIdentityProvider(String accountId, String identityPoolId, Regions region) {
        super(accountId, identityPoolId, region);
    }

    public void setCredentials(String providerName, String identityId, String token) {
        this.providerName = providerName;
        this.identityId = identityId;
        this.token = token;
    }

    @Override
    public String getIdentityId() {
        return identityId;
    }

    @Override
    public String getProviderName() {
        return providerName;
    }

    @Override
    public String refresh() {
        // The base class's cached token is cleared first, then update() pushes the stored identity
        // id and token, so base state matches whatever was last supplied.
        super.setToken(null);
        update(identityId, token);
        return token;
    }

    @Override
    public String getToken() {
        return token;
    }

}
