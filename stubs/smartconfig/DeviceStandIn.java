// Stand-in for the smart-config device: on loopback it reads the SSID, password, BSSID and phone
// address from the lengths of the datagrams sent to UDP port 7001, answers the phone on port 18266
// with its MAC and address, and serves POST /deviceconfig/config over HTTP, answering with a
// resultCode and a Thing_Name and keeping the last body it got.
package smartconfig;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Listens on loopback UDP port 7001 and rebuilds each data byte from three datagram lengths less
 * 40, keeping a byte only when its CRC8 matches. Once the header byte's count plus six bytes are
 * all present and the XOR and CRC checks pass, it stores the SSID, password, BSSID and phone IPv4
 * address. It then replies to the phone on port 18266 with the header byte, a fixed MAC and the
 * loopback address. The HTTP handler answers resultCode 1 to any POST whose body parses as a JSON
 * object, and it keeps the last body it received.
 */
public final class DeviceStandIn implements Closeable {
    public static final int UDP_PORT = 7001;
    public static final int PHONE_PORT = 18266;
    private static final int LENGTH_OFFSET = 40;
    /** The device's own MAC address (a locally administered one). */
    private static final byte[] MAC = {0x02, 0x5a, 0x10, 0x00, 0x00, 0x01};

    private final DatagramSocket udp;
    private final HttpServer http;
    private volatile String ssid;
    private volatile String password;
    private volatile String bssid;
    private volatile String phoneAddress;
    private volatile String lastConfigBody;

    /** httpPort 0 takes a free port. */
    public DeviceStandIn(int httpPort) throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        udp = new DatagramSocket(UDP_PORT, loopback);
        http = HttpServer.create(new InetSocketAddress(loopback, httpPort), 0);
        http.createContext("/deviceconfig/config", this::serveConfig);
        http.start();
        Thread listener = new Thread(this::listen, "device-stand-in");
        listener.setDaemon(true);
        listener.start();
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    public String ssid() {
        return ssid;
    }

    public String password() {
        return password;
    }

    public String bssid() {
        return bssid;
    }

    public String phoneAddress() {
        return phoneAddress;
    }

    public String lastConfigBody() {
        return lastConfigBody;
    }

    @Override
    public void close() {
        udp.close();
        http.stop(0);
    }

    /**
     * A data byte b at index i comes as three values (datagram length - 40): high nibbles of
     * CRC8{b, i} and b, then 0x100 | i, then the low nibbles. Guide datagrams (512..515) are skipped.
     */
    private void listen() {
        int[] window = new int[3];
        Map<Integer, Integer> data = new HashMap<>();
        byte[] buffer = new byte[1024];
        while (!udp.isClosed()) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                udp.receive(packet);
            } catch (IOException e) {
                return;
            }
            if (packet.getLength() >= 512 && packet.getLength() <= 515) {
                continue;
            }
            window[0] = window[1];
            window[1] = window[2];
            window[2] = packet.getLength() - LENGTH_OFFSET;
            if ((window[1] & 0x100) == 0 || window[0] > 0xFF || window[2] > 0xFF) {
                continue;
            }
            int index = window[1] & 0xFF;
            int b = (window[0] & 0xF) << 4 | (window[2] & 0xF);
            int crc = (window[0] & 0xF0) | (window[2] >> 4);
            if (crc8(new byte[]{(byte) b, (byte) index}) == crc) {
                data.put(index, b);
            }
            if (data.containsKey(0) && data.size() >= data.get(0) + 6 && decode(data)) {
                data.clear();
            }
        }
    }

    /** Takes the values out of a full set of data bytes and answers the phone. */
    private boolean decode(Map<Integer, Integer> data) {
        int head = data.get(0);
        byte[] bytes = new byte[head + 6];
        for (int i = 0; i < bytes.length; i++) {
            if (!data.containsKey(i)) {
                return false;
            }
            bytes[i] = (byte) (int) data.get(i);
        }
        int passwordLength = bytes[1] & 0xFF;
        int ssidLength = head - 9 - passwordLength;
        byte xor = 0;
        for (int i = 0; i < head; i++) {
            xor ^= i == 4 ? 0 : bytes[i];
        }
        byte[] ssidBytes = new byte[ssidLength];
        byte[] bssidBytes = new byte[6];
        System.arraycopy(bytes, 9 + passwordLength, ssidBytes, 0, ssidLength);
        System.arraycopy(bytes, head, bssidBytes, 0, 6);
        if (xor != bytes[4] || crc8(ssidBytes) != (bytes[2] & 0xFF) || crc8(bssidBytes) != (bytes[3] & 0xFF)) {
            data.clear();
            return false;
        }
        ssid = new String(ssidBytes, StandardCharsets.UTF_8);
        password = new String(bytes, 9, passwordLength, StandardCharsets.UTF_8);
        StringBuilder mac = new StringBuilder();
        for (byte b : bssidBytes) {
            mac.append(mac.length() > 0 ? ":" : "").append(String.format("%02x", b & 0xFF));
        }
        bssid = mac.toString();
        phoneAddress = (bytes[5] & 0xFF) + "." + (bytes[6] & 0xFF) + "." + (bytes[7] & 0xFF) + "." + (bytes[8] & 0xFF);

        byte[] reply = new byte[11];
        reply[0] = (byte) head;
        System.arraycopy(MAC, 0, reply, 1, 6);
        System.arraycopy(InetAddress.getLoopbackAddress().getAddress(), 0, reply, 7, 4);
        try {
            udp.send(new DatagramPacket(reply, reply.length, InetAddress.getByName(phoneAddress), PHONE_PORT));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return true;
    }

    /** Answers {"resultCode":1,"Thing_Name":"<Sub_type>_<User_Account>"} from the body it got. */
    private void serveConfig(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(405, -1);
            exchange.close();
            return;
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        InputStream in = exchange.getRequestBody();
        byte[] buffer = new byte[1024];
        for (int n; (n = in.read(buffer)) > 0; ) {
            body.write(buffer, 0, n);
        }
        lastConfigBody = body.toString("UTF-8");
        JsonObject config = JsonParser.parseString(lastConfigBody).getAsJsonObject();
        JsonObject answer = new JsonObject();
        answer.addProperty("resultCode", 1);
        answer.addProperty("Thing_Name", text(config, "Sub_type") + "_" + text(config, "User_Account"));
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static String text(JsonObject config, String key) {
        return config.has(key) ? config.get(key).getAsString() : "";
    }

    private static int crc8(byte[] bytes) {
        int crc = 0;
        for (byte b : bytes) {
            crc ^= b & 0xFF;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0x8C : crc >>> 1;
            }
        }
        return crc;
    }

    /** Runs the device on its own: java smartconfig.DeviceStandIn [httpPort] */
    public static void main(String[] args) throws IOException, InterruptedException {
        DeviceStandIn device = new DeviceStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("device stand-in: UDP 127.0.0.1:" + UDP_PORT + ", HTTP port " + device.httpPort());
        Thread.currentThread().join();
    }
}
