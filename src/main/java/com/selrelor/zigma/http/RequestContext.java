/*
 * Carries the settings shared by many requests: an endpoint, consumer credentials, a signer and a
 * mutable attribute map.
 */
package com.selrelor.zigma.http;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Endpoint, consumer key and secret, and signer shared by the requests built on it. Request falls
 * back to its attributes.
 */
public class RequestContext implements Serializable {

    /**
     * Attribute key names defined as constants so callers use the same strings with setAttribute
     * and getAttribute.
     */
    public static final String ACCEPT_ENCODING = "HTTP.header.Accept-Encoding";
    public static final String ACCESSOR_SECRET = "oauth_accessor_secret";

    private static final long serialVersionUID = -2258581186977818580L;

    public final RequestSigner signer;
    public final String endpoint;
    public final String consumerKey;
    public final String consumerSecret;

    /**
     * The only mutable part of the context; changes here affect every Request built on this
     * context that falls back to it.
     */
    private final Map<String, Object> attributes;

    public RequestContext(String endpoint, String consumerKey, String consumerSecret, RequestSigner signer) {
        this.attributes = new HashMap<String, Object>();
        this.endpoint = endpoint;
        this.consumerKey = consumerKey;
        this.consumerSecret = consumerSecret;
        this.signer = signer;
    }

    public Object getAttribute(String key) {
        return attributes.get(key);
    }

    public void setAttribute(String key, Object value) {
        attributes.put(key, value);
    }
}
