// Stand-in for the weather forecast server (an outside server that can't be reached here): a plain
// HTTP server on this machine that answers GET /forecastrss?lat=&lon=&u=c&format=json for requests
// that carry an OAuth Authorization header. The weather is worked out from the coordinates: colder
// away from the equator, drier inland of the first meridian. Point the app at it with
// -Dzigma.weather.url=<url()>.
package weather;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class WeatherServer {
    private final HttpServer server;

    public WeatherServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/forecastrss", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/forecastrss";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        int status;
        String body;
        if (auth == null || !auth.startsWith("OAuth ") || !auth.contains("oauth_signature=")) {
            status = 401;
            body = "{\"error\":\"unauthorized\"}";
        } else if (!query.containsKey("lat") || !query.containsKey("lon")) {
            status = 400;
            body = "{\"error\":\"lat and lon are required\"}";
        } else {
            double lat = Double.parseDouble(query.get("lat"));
            double lon = Double.parseDouble(query.get("lon"));
            long temperature = Math.round(30 - Math.abs(lat) * 0.5);
            long humidity = Math.round(40 + Math.abs(Math.cos(Math.toRadians(lon))) * 50);
            boolean rain = humidity > 80;
            status = 200;
            body = String.format(Locale.US, "{\"location\":{\"lat\":%s,\"long\":%s},\"current_observation\":"
                            + "{\"condition\":{\"temperature\":%d,\"code\":%d,\"text\":\"%s\"},\"atmosphere\":{\"humidity\":%d}}}",
                    lat, lon, temperature, rain ? 12 : 32, rain ? "Rain" : "Sunny", humidity);
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
