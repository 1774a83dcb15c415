/*
 * Sends a JSON POST request, optionally bound to a specific Android Network, and returns the
 * response body as a string. post opens and configures the connection and writes the body, then
 * calls readResponse, which checks the status and reads the body through readStream. The
 * connection, reader and writer are kept in fields so that closeConnection can release them from
 * both the write path and the read path. readResponse depends on the connection that post opened.
 */
package com.selrelor.zigma.wifi;

import android.net.Network;
import android.os.Build;
import android.text.TextUtils;

import com.selrelor.zigma.utils.CloseUtils;
import com.selrelor.zigma.utils.Logger;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeoutException;

public class HttpRequester {
    private HttpURLConnection connection;
    private BufferedReader responseReader;
    private DataOutputStream requestStream;

    /**
     * 读取服务器返回的流内容
     */
    private String readResponse() throws IOException {
        try {
            int rspCode = connection.getResponseCode();
            Logger.logInfo((Object) ("request code=" + rspCode));
            int contentLen = connection.getContentLength();

            String result = null;
            // Only status codes 200 through 210 count as success: a 204 reads the body, which may
            // be empty, while a 404 leaves result null and falls through to the failure text with
            // the code.
            if (200 <= rspCode && rspCode <= 210) {
                result = readStream(connection.getInputStream());
            }

            // The connection is closed before returning, so the body has to be fully read into
            // result first.
            closeConnection();

            if (result == null) {
                result = "网络请求失败，code：" + rspCode;
            }

            return result;
        } catch (IOException e) {
            Logger.logDebug("readResponse异常：", e.getMessage());
            e.printStackTrace();
            closeConnection();

            // An IOException while reading, such as a read timeout, is not propagated; the caller
            // gets an empty string instead.
            return  "";
        }
    }

    /**
     * 提交 Post 消息，使用指定的网络
     */
    public String post(String targetUrl, String attribute, Network network, int connTimeout, int readTimeout) throws IOException, TimeoutException {

        Logger.logInfo((Object) ("path=" + targetUrl + " attribute=" + attribute));

        URL url = new URL(targetUrl);
        // Binding to the given Network needs API 21 or later; if opening through it fails, the
        // exception is dropped and the default route below is used.
        if (network != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                connection = (HttpURLConnection)network.openConnection(url);
            } catch (Exception ignored) {

            }
        }

        if (connection == null) {
            connection = (HttpURLConnection)url.openConnection();
        }

        //通知连接管理器，允许输入/允许输出
        connection.setDoOutput(true);
        connection.setDoInput(true);
        //不用缓存
        connection.setUseCaches(false);

        connection.setRequestProperty("Content-Type", "application/json");
        connection.setConnectTimeout(connTimeout);
        connection.setReadTimeout(readTimeout);
        connection.setRequestMethod("POST");

        try {
            connection.connect();
            //connection.getOutputStream() 连接中发起http请求
            requestStream = new DataOutputStream(connection.getOutputStream());
            // A null or empty attribute sends a POST with no body; otherwise the text is written
            // as UTF-8 bytes.
            if (!TextUtils.isEmpty(attribute)) {
                requestStream.write(attribute.getBytes("UTF-8"));
            }

            requestStream.flush();
        } catch (IOException e) {
            // On a connect or write failure, the streams and connection are released before the
            // original IOException is rethrown to the caller.
            closeConnection();
            throw e;
        }

        //返回http请求结果
        return readResponse();
    }

    /**
     * 从流中读取对象
     */
    private String readStream(InputStream inputStream) throws IOException {
        StringBuilder buffer = new StringBuilder();
        // The reader is kept in a field so closeConnection can close it; readLine strips line
        // breaks, so a multi-line body comes back joined onto one line.
        responseReader = new BufferedReader(new InputStreamReader(inputStream));
        String inputLine;

        while ((inputLine = responseReader.readLine()) != null) {
            buffer.append(inputLine);
        }
        return buffer.toString();
    }

    private void closeConnection() {
        // Closes the reader and writer first, then disconnects if a connection was opened.
        CloseUtils.close(responseReader, requestStream);
        if(connection != null)
            connection.disconnect();

    }
}
