/*
 * Builds an OAuth 1.0 HMAC-SHA1 Authorization header for a single request. setRequest must be
 * called before getAuthorizationHeader, because the consumer key, consumer secret and signature
 * method come from that Request's context. The header method collects the oauth_ parameters, the
 * URL's query parameters and the params entries. It percent-encodes and sorts them into a
 * signature base string, signs it using the consumer secret with an empty token secret, and writes
 * the oauth_ values plus the signature into the header.
 */
package com.selrelor.zigma.http;

import android.util.Base64;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * An HTTP request built by Request.newRequest, signed with OAuth 1.0 with the context's consumer
 * key and secret; no token is set.
 */
public class HttpRequest {

    private final String method;
    private final String url;
    /**
     * Extra name/value pairs, such as form fields, that go into the signature but not the header.
     * Keys and values are turned into strings with String.valueOf.
     */
    private final Collection<? extends Map.Entry> params;
    private Request request;

    public HttpRequest(String method, String url, Collection<? extends Map.Entry> params, InputStream body) {
        this.method = method;
        this.url = url;
        this.params = params;
    }

    public void setRequest(Request request) {
        this.request = request;
    }

    public String getAuthorizationHeader(String realm) throws RequestException, IOException, URISyntaxException {
        RequestContext context = request.context;
        String signatureMethod = (String) context.getAttribute("oauth_signature_method");
        // Any attribute other than "HMAC-SHA1", including a missing one, throws before any signing
        // work is done.
        if (!"HMAC-SHA1".equals(signatureMethod)) {
            throw new RequestException("Unsupported signature method: " + signatureMethod);
        }

        List<String[]> oauth = new ArrayList<>();
        oauth.add(new String[]{"oauth_consumer_key", context.consumerKey});
        // A random 64-bit nonce written in hex, together with a timestamp in seconds, so that each
        // header gets a new signature.
        oauth.add(new String[]{"oauth_nonce", Long.toHexString(new SecureRandom().nextLong())});
        oauth.add(new String[]{"oauth_signature_method", signatureMethod});
        oauth.add(new String[]{"oauth_timestamp", Long.toString(System.currentTimeMillis() / 1000)});
        oauth.add(new String[]{"oauth_version", "1.0"});

        URI uri = new URI(url);
        List<String> pairs = new ArrayList<>();
        for (String[] p : oauth) {
            pairs.add(encode(p[0]) + "=" + encode(p[1]));
        }
        if (uri.getRawQuery() != null) {
            // Query parameters are decoded first and then re-encoded with encode, so values
            // already encoded in the URL are not encoded twice. A part without '=' counts as a
            // name with an empty value.
            for (String part : uri.getRawQuery().split("&")) {
                int eq = part.indexOf('=');
                String name = eq < 0 ? part : part.substring(0, eq);
                String value = eq < 0 ? "" : part.substring(eq + 1);
                pairs.add(encode(URLDecoder.decode(name, "UTF-8")) + "=" + encode(URLDecoder.decode(value, "UTF-8")));
            }
        }
        if (params != null) {
            for (Map.Entry entry : params) {
                pairs.add(encode(String.valueOf(entry.getKey())) + "=" + encode(String.valueOf(entry.getValue())));
            }
        }
        // Sorts the complete encoded "name=value" strings, which fixes the order that the
        // normalized parameter string uses.
        Collections.sort(pairs);
        StringBuilder normalized = new StringBuilder();
        for (String pair : pairs) {
            normalized.append(normalized.length() == 0 ? "" : "&").append(pair);
        }
        // The base URL keeps the scheme and authority in lowercase plus the raw path. The query is
        // left out because its parameters are already among the sorted pairs.
        String baseUrl = uri.getScheme().toLowerCase() + "://" + uri.getRawAuthority().toLowerCase() + uri.getRawPath();
        String baseString = method.toUpperCase() + "&" + encode(baseUrl) + "&" + encode(normalized.toString());
        // No token is used, so the key is the encoded consumer secret followed by a bare "&". For
        // example, a secret of "abc" gives the key "abc&".
        String key = encode(context.consumerSecret) + "&";
        String signature;
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA1"));
            // HMAC-SHA1 over the base string, such as
            // "GET&https%3A%2F%2Fhost%2Fpath&oauth_consumer_key%3D…", Base64-encoded with NO_WRAP
            // so the header contains no line break.
            signature = Base64.encodeToString(mac.doFinal(baseString.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new RequestException(e);
        }
        // The signature is added only after signing, so it is not part of its own base string.
        oauth.add(new String[]{"oauth_signature", signature});

        StringBuilder header = new StringBuilder("OAuth ");
        // The realm goes first in the header and is not part of the signature.
        if (realm != null) {
            header.append("realm=\"").append(encode(realm)).append("\", ");
        }
        for (int i = 0; i < oauth.size(); i++) {
            // Every value is percent-encoded again in the header, so the signature's '+', '/' and
            // '=' characters appear escaped.
            header.append(i == 0 ? "" : ", ").append(oauth.get(i)[0]).append("=\"").append(encode(oauth.get(i)[1])).append('"');
        }
        return header.toString();
    }

    private static String encode(String s) throws UnsupportedEncodingException {
        // Converts URLEncoder's form encoding into RFC 3986 percent-encoding. For example, "a b*~"
        // first becomes "a+b*%7E" and then "a%20b%2A~".
        return URLEncoder.encode(s, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
    }
}
