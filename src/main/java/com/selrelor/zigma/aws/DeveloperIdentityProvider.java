package com.selrelor.zigma.aws;

import com.amazonaws.auth.AWSAbstractCognitoDeveloperIdentityProvider;
import com.amazonaws.regions.Regions;

/**
 * Holds credentials supplied from outside and fetches none itself. Until setCredentials runs,
 * getIdentityId(), getProviderName(), getToken() and refresh() all hand back null.
 */
public class DeveloperIdentityProvider extends AWSAbstractCognitoDeveloperIdentityProvider {
    private String identityId;
    private String openIdToken;
    private String sessionToken;

    public DeveloperIdentityProvider(String developerProvider, String region, Regions regions) {
        super(developerProvider, region, regions);
    }

    public void setCredentials(String identityId, String openIdToken, String sessionToken) {
        this.identityId = identityId;
        this.openIdToken = openIdToken;
        this.sessionToken = sessionToken;
    }

    @Override
    public String getIdentityId() {
        return openIdToken;
    }

    @Override
    public String getProviderName() {
        return identityId;
    }

    @Override
    public String refresh() {
        super.setToken(null);
        update(openIdToken, sessionToken);
        return sessionToken;
    }

    @Override
    public String getToken() {
        return sessionToken;
    }

}
