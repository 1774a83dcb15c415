/*
 * Starts a JDK HttpServer on a free loopback port that answers every request with status 500 and
 * no body. It checks that HttpRequester.post returns the failure text carrying that code.
 */
package com.selrelor.zigma.wifi;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.InetSocketAddress;

@RunWith(RobolectricTestRunner.class)
public class HttpRequesterTest {
    @Test
    public void statusOutside200To210GivesTheFailureTextWithTheCode() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress below.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // A length of -1 means the response has no body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":"
                    + server.getAddress().getPort() + "/deviceconfig/config";

            assertEquals("网络请求失败，code：500", new HttpRequester().post(url, "{}", null, 6000, 6000));
        } finally {
            // Stopping in finally frees the port even when the assertion fails; the argument 0
            // means the server does not wait for open exchanges.
            server.stop(0);
        }
    }
}
