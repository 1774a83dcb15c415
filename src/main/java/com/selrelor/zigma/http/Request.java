/*
 * Holds one call's path, query and body plus a per-request attribute map, linked to a shared
 * RequestContext. newRequest turns it into an HttpRequest that points back to this Request, and
 * picks the HTTP method from the argument, this request's attributes or the context's attributes,
 * in that order.
 */
package com.selrelor.zigma.http;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.URISyntaxException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class Request implements Cloneable, Serializable
{

    private static final long serialVersionUID = 5590788443138352999L;

    /**
     * String-keyed settings for this request only; newRequest looks here for "httpMethod" before
     * asking the context.
     */
    private final Map<String, Object> attributes = new HashMap<String, Object>();
    public final RequestContext context;

    public String path;
    public String query;
    public String body;

    public Request(RequestContext context) {
        this.context = context;
        this.path = null;
        this.query = null;
        this.body = null;
    }

    public Object getAttribute(String key) {
        return attributes.get(key);
    }

    public void setAttribute(String key, Object value) {
        attributes.put(key, value);
    }

    /**
     * Object.clone is shallow, so a clone shares this attributes map and the context, and
     * setAttribute on either copy is seen by both.
     */
    @Override
    public Request clone() {
        try {
            return (Request) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    public HttpRequest newRequest(String httpMethod,
                                  String url,
                                  Collection<? extends Map.Entry> parameters)
            throws RequestException, IOException, URISyntaxException {
        // Same as the four-argument form with no body stream.
        return newRequest(httpMethod, url, parameters, null);
    }

    public HttpRequest newRequest(String httpMethod,
                                  String url,
                                  Collection<? extends Map.Entry> parameters,
                                  InputStream postBodyStream)
            throws RequestException, IOException, URISyntaxException {
        // The method is taken from the first non-null source, e.g. a null argument, no request
        // attribute and a context attribute "POST" give "POST"; if every source is null the method
        // is "GET".
        if (httpMethod == null) {
            httpMethod = (String) this.getAttribute("httpMethod");
            if (httpMethod == null) {
                httpMethod = (String) context.getAttribute("httpMethod");
                if (httpMethod == null) {
                    httpMethod = "GET";
                }
            }
        }

        HttpRequest httpRequest =
                new HttpRequest(httpMethod, url, parameters, postBodyStream);
        httpRequest.setRequest(this);

        return httpRequest;
    }

}
