/*
 * Performs blocking HTTP GET and POST calls with a JSON content type and returns the reply body as
 * one string. It also installs process-wide TLS trust settings. Each request method opens a
 * connection into the shared fields and writes any body, then hands off to readResponse, which
 * reads or summarises the reply and closes everything through closeAll. Because the connection,
 * output and reader live in fields, one instance should serve one request at a time. The two
 * static methods replace the default SSL socket factory for every HttpsURLConnection opened
 * afterwards, so whichever runs last decides which servers are trusted.
 */
package com.selrelor.zigma.utils.net;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.selrelor.zigma.utils.Logger;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.HashMap;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class HttpRequester {
    /**
     * Milliseconds: 25 s to connect and 20 s between reads. Every method uses these except
     * postWithTimeout, which takes its own values.
     */
    private static final int CONNECT_TIMEOUT = 25000;
    private static final int READ_TIMEOUT = 20000;
    private HttpURLConnection connection;
    private DataOutputStream output;
    private BufferedReader reader;

    /**
     * Timeouts are not converted here. A SocketTimeoutException is an IOException, so it is
     * rethrown as one, and this method never raises TimeoutException itself.
     */
    public String postWithTimeout(String path, String attribute, int connectTimeout, int readTimeout) throws IOException, TimeoutException {
        Logger.logInfo((Object) ("path=" + path + " attribute=" + attribute));
        connection = (HttpURLConnection) new URL(path).openConnection();
        connection.setDoOutput(true); //使用 URL 连接进行输出
        connection.setDoInput(true); //使用 URL 连接进行输入
        connection.setUseCaches(false); //忽略缓存
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setConnectTimeout(connectTimeout);
        connection.setReadTimeout(readTimeout);
        connection.setRequestMethod("POST");
        try {
            // The body must be written and flushed before readResponse asks for the status code.
            connection.connect(); //使用此 URL 的连接进行通信
            output = new DataOutputStream(connection.getOutputStream());
            // A null or empty attribute writes no bytes, so the POST goes out with an empty body.
            if (!TextUtils.isEmpty(attribute)) {
                output.write(attribute.getBytes("UTF-8"));
            }
            output.flush();
        } catch (IOException e) {
            // A failed connect or write releases resources too, as readResponse does.
            closeAll();
            throw e;
        }

        return readResponse();
    }

    public String postMap(String path, HashMap<String, Object> attributes) throws IOException, TimeoutException {
        if (attributes != null) {
            // The map becomes a JSON object. A null map sends an empty body, not the text null.
            return post(path, new Gson().toJson(attributes));
        } else {
            return post(path, "");
        }
    }

    public String post(String path, String attribute) throws IOException, TimeoutException {
        return postWithTimeout(path, attribute, CONNECT_TIMEOUT, READ_TIMEOUT);
    }

    private String readResponse() throws IOException {
        try {
            int code = connection.getResponseCode();
            String result;
            String error = null;
            // This is -1 when the server sends no Content-Length, and it only feeds the log
            // message.
            int count = connection.getContentLength();
            // Codes from 200 to 210 inclusive count as success and their body is read, so 201 is
            // handled like 200.
            if (200 <= code && code <= 210) {
                result = readStream(connection.getInputStream());
            } else {
                error = "request code=" + code + " length=" + count;
                Logger.logDebug("request error", error);
                result = null;
            }
            // Closed before returning, so the connection is released on error codes as well.
            closeAll();

            // A non-success reply is returned as text, not thrown. A 404 comes back as "request
            // error code 404", and RequestExecutor's JSON parse then fails on it.
            if (result == null) {
                result = "request error code " + code;
            }
            return result;
        } catch (IOException e) {
            closeAll();
            throw e;
        }
    }

    public static void useDefaultSslFactory(Context context) {
        try {
            SSLContext sslContext = SSLContext.getDefault();
            // Puts back the platform default trust for connections opened later, replacing any
            // factory set by loadAmazonRootCa.
            HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String get(String path) throws IOException, TimeoutException {
        try {
            // Only socket timeouts are converted here. Other IOExceptions from opening or
            // connecting propagate unchanged.
            connection = (HttpURLConnection) new URL(path).openConnection();
            connection.setUseCaches(false);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setConnectTimeout(CONNECT_TIMEOUT);
            connection.setReadTimeout(READ_TIMEOUT);
            connection.setRequestMethod("GET");
            connection.connect();

            return readResponse();
        } catch (SocketTimeoutException e) {
            // Converted so callers can tell a timeout apart from other I/O failures. If the
            // timeout came from reading, readResponse has already closed everything.
            throw new TimeoutException(e.getMessage());
        }
    }

    public String getMap(String path, HashMap<String, Object> attributes) throws IOException, TimeoutException {
        if (attributes != null) {
            // Same null handling as postMap, but the body is sent through getWithBody.
            return getWithBody(path, new Gson().toJson(attributes));
        } else {
            return getWithBody(path, "");
        }
    }

    /**
     * Socket timeouts here are also rethrown as TimeoutException. HttpURLConnection sends a GET
     * that has a body as POST.
     */
    public String getWithBody(String path, String attribute) throws IOException, TimeoutException {
        Logger.logInfo((Object) ("path=" + path + " attribute=" + attribute));
        try {
            connection = (HttpURLConnection) new URL(path).openConnection();
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setConnectTimeout(CONNECT_TIMEOUT);
            connection.setReadTimeout(READ_TIMEOUT);
            connection.setRequestMethod("GET");
            connection.connect();
            output = new DataOutputStream(connection.getOutputStream());
            if (!TextUtils.isEmpty(attribute)) {
                output.write(attribute.getBytes("UTF-8"));
            }
            output.flush();

            return readResponse();
        } catch (SocketTimeoutException e) {
            // This branch must stay before the IOException one: SocketTimeoutException is its
            // subclass, and the compiler rejects the reverse order.
            closeAll();
            throw new TimeoutException(e.getMessage());
        } catch (IOException e) {
            closeAll();
            throw e;
        }
    }

    private String readStream(InputStream stream) throws IOException {
        StringBuilder builder = new StringBuilder();
        reader = new BufferedReader(new InputStreamReader(stream));
        String line;
        // readLine strips line terminators, so a multi-line body comes back joined with no
        // newlines. The bytes decode with the default charset.
        while ((line = reader.readLine()) != null) {
            builder.append(line);
        }
        return builder.toString();
    }

    /**
     * Close failures are swallowed so that disconnect still runs.
     */
    private void closeAll() {
        if (reader != null) {
            try {
                reader.close();
            } catch (IOException ignored) {
            }
        }
        if (output != null) {
            try {
                output.close();
            } catch (IOException ignored) {
            }
        }
        if (connection != null) {
            connection.disconnect();
        }
    }

    public static void loadAmazonRootCa(Context context) {
        try {
            // A missing asset or an unreadable certificate lands in the catch, leaving the
            // previous default socket factory in place.
            InputStream stream = context.getResources().getAssets().open("AmazonRootCA1.cer");
            SSLContext sslContext = SSLContext.getInstance("TLS");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // load(null, null) creates an empty store, so the only trusted root is the one
            // certificate added below.
            keyStore.load(null, null);

            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            Certificate ca = certificateFactory.generateCertificate(stream);

            keyStore.setCertificateEntry("AmazonRootCA1", ca);
            String defaultAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory instance = TrustManagerFactory.getInstance(defaultAlgorithm);
            instance.init(keyStore);
            sslContext.init(null, instance.getTrustManagers(), null);
            // From here on, every new HttpsURLConnection in the process uses this factory.
            HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
