/*
 * Checks that Request signs a GET with OAuth 1.0 HMAC-SHA1 by rebuilding the signature
 * independently from the header's own nonce and timestamp and comparing the two. It also checks
 * that the PLAINTEXT method, set through the same RequestContext attribute, is refused with
 * RequestException.
 */
package com.selrelor.zigma.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class RequestTest {

    /**
     * Percent-encodes as OAuth 1.0 requires. URLEncoder writes form encoding, so a space's "+"
     * becomes "%20", "*" is escaped to "%2A" and "~" is left bare; "s3cr*t" thus becomes
     * "s3cr%2At".
     */
    private static String enc(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
    }

    @Test
    public void authorizationHeaderIsAnOAuthHmacSha1Signature() throws Exception {
        // Built as WeatherRequest.getHeaders builds it: the consumer key, then the secret.
        RequestContext context = new RequestContext(null, "my key", "s3cr*t", null);
        context.setAttribute("oauth_signature_method", "HMAC-SHA1");
        String url = "https://weather.example/forecastrss?lat=1.5&lon=-2.25&u=c&format=json";
        String header = new Request(context).newRequest("GET", url, null).getAuthorizationHeader(null);

        assertTrue(header, header.startsWith("OAuth "));
        Map<String, String> oauth = new TreeMap<>();
        // Pulls every name="value" pair out of the header and decodes the value, so the nonce and
        // timestamp the request chose can be fed back into the expected signature.
        Matcher m = Pattern.compile("(\\w+)=\"([^\"]*)\"").matcher(header);
        while (m.find()) {
            oauth.put(m.group(1), java.net.URLDecoder.decode(m.group(2), "UTF-8"));
        }
        assertEquals("my key", oauth.get("oauth_consumer_key"));
        assertEquals("HMAC-SHA1", oauth.get("oauth_signature_method"));
        assertEquals("1.0", oauth.get("oauth_version"));

        // The TreeMap keeps query and OAuth parameters sorted by name, the order the base string
        // needs; all names here are plain ASCII, so sorting raw names matches sorting encoded
        // ones.
        Map<String, String> params = new TreeMap<>();
        params.put("lat", "1.5");
        params.put("lon", "-2.25");
        params.put("u", "c");
        params.put("format", "json");
        // oauth_signature stays out, since it is the value under test and not part of what was
        // signed.
        for (String name : new String[]{"oauth_consumer_key", "oauth_nonce", "oauth_signature_method", "oauth_timestamp", "oauth_version"}) {
            params.put(name, oauth.get(name));
        }
        StringBuilder normalized = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            normalized.append(normalized.length() == 0 ? "" : "&").append(enc(e.getKey())).append('=').append(enc(e.getValue()));
        }
        // Joins the method, the URL without its query and the sorted parameter string with "&",
        // each encoded; the query travels only as parameters.
        String base = "GET&" + enc("https://weather.example/forecastrss") + "&" + enc(normalized.toString());
        Mac mac = Mac.getInstance("HmacSHA1");
        // The key is the encoded consumer secret, then "&" with nothing after it, because no token
        // secret is used.
        mac.init(new SecretKeySpec((enc("s3cr*t") + "&").getBytes("UTF-8"), "HmacSHA1"));
        assertEquals(Base64.encodeToString(mac.doFinal(base.getBytes("UTF-8")), Base64.NO_WRAP), oauth.get("oauth_signature"));
    }

    @Test(expected = RequestException.class)
    public void otherSignatureMethodsAreRefused() throws Exception {
        RequestContext context = new RequestContext(null, "k", "s", null);
        context.setAttribute("oauth_signature_method", "PLAINTEXT");
        // Signing must throw here, before any header is returned.
        new Request(context).newRequest("GET", "https://weather.example/x", null).getAuthorizationHeader(null);
    }
}
