// Stand-in for the weather forecast server (an outside server that can't be reached here): a plain
// HTTP server on this machine that answers GET /forecastrss?lat=&lon=&u=c&format=json for requests
// that carry an OAuth Authorization header. The weather is worked out from the coordinates: colder
// away from the equator, more humid near the first meridian and the date line. Point the app at it
// with -Dzigma.weather.url=<url()>. It reads requests itself, since the app also sends a header with
// an empty name, which the JDK's own HTTP server refuses.
package weather;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class WeatherServer implements Runnable {
    private final ServerSocket server;

    public WeatherServer() throws IOException {
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this, "weather-stand-in");
        thread.setDaemon(true);
        thread.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getLocalPort() + "/forecastrss";
    }

    public void stop() throws IOException {
        server.close();
    }

    @Override
    public void run() {
        while (!server.isClosed()) {
            try (Socket socket = server.accept()) {
                handle(socket);
            } catch (IOException e) {
                // closed, or a broken request
            }
        }
    }

    private void handle(Socket socket) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
        String target = in.readLine().split(" ")[1];
        String auth = null;
        for (String line; (line = in.readLine()) != null && !line.isEmpty(); ) {
            if (line.toLowerCase(Locale.US).startsWith("authorization:")) {
                auth = line.substring(line.indexOf(':') + 1).trim();
            }
        }
        Map<String, String> query = new HashMap<>();
        int mark = target.indexOf('?');
        for (String pair : mark < 0 ? new String[0] : target.substring(mark + 1).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        String status;
        String body;
        if (!target.startsWith("/forecastrss")) {
            status = "404 Not Found";
            body = "{\"error\":\"not found\"}";
        } else if (auth == null || !auth.startsWith("OAuth ") || !auth.contains("oauth_signature=")) {
            status = "401 Unauthorized";
            body = "{\"error\":\"unauthorized\"}";
        } else if (!query.containsKey("lat") || !query.containsKey("lon")) {
            status = "400 Bad Request";
            body = "{\"error\":\"lat and lon are required\"}";
        } else {
            double lat = Double.parseDouble(query.get("lat"));
            double lon = Double.parseDouble(query.get("lon"));
            long temperature = Math.round(30 - Math.abs(lat) * 0.5);
            long humidity = Math.round(40 + Math.abs(Math.cos(Math.toRadians(lon))) * 50);
            boolean rain = humidity > 80;
            status = "200 OK";
            body = String.format(Locale.US, "{\"location\":{\"lat\":%s,\"long\":%s},\"current_observation\":"
                            + "{\"condition\":{\"temperature\":%d,\"code\":%d,\"text\":\"%s\"},\"atmosphere\":{\"humidity\":%d}}}",
                    lat, lon, temperature, rain ? 12 : 32, rain ? "Rain" : "Sunny", humidity);
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        OutputStream out = socket.getOutputStream();
        out.write(("HTTP/1.1 " + status + "\r\nContent-Type: application/json; charset=utf-8\r\nContent-Length: "
                + bytes.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        out.write(bytes);
        out.flush();
    }
}
