package com.selrelor.zigma.device;

import android.content.Context;

import com.selrelor.zigma.net.Crc8Checksum;
import com.selrelor.zigma.net.NetworkAddress;
import com.selrelor.zigma.utils.Logger;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Smart config: hands the Wi-Fi SSID, BSSID and password, and the phone's address, to a device that
 * is not yet on the network. The device only sees the lengths of the UDP datagrams, so each value
 * is sent as a datagram of that length; the device answers on port 18266 with its own address.
 */
public class DeviceScanner {
    /** Points discovery at another host (e.g. 127.0.0.1); the default is the broadcast address. */
    public static final String TARGET_PROPERTY = "zigma.smartconfig.target";
    private static final String DEFAULT_TARGET = "255.255.255.255";
    private static final int TARGET_PORT = 7001;
    private static final int LISTEN_PORT = 18266;

    private static final int[] GUIDE_LENGTHS = {515, 514, 513, 512};
    private static final int LENGTH_OFFSET = 40;
    private static final long GUIDE_MILLIS = 2000;
    private static final long DATA_MILLIS = 4000;
    private static final int INTERVAL_MILLIS = 8;
    private static final long SEND_MILLIS = 45000;
    private static final long LISTEN_MILLIS = 15000;
    private static final int REPLY_LENGTH = 11;

    private final byte[] ssid;
    private final String bssid;
    private final byte[] password;
    private final Context context;

    private DatagramSocket socket;
    private InetAddress target;
    private byte replyHead;
    private final List<DiscoveredDevice> devices = new ArrayList<>();
    private final Set<String> macs = new HashSet<>();

    public DeviceScanner(String ssid, String bssid, String password, Context context) {
        this.ssid = utf8(ssid);
        this.bssid = bssid;
        this.password = utf8(password);
        this.context = context;
    }

    /**
     * Blocks until expectCount devices answered or the time is up. Returns the devices that
     * answered, one invalid entry when none did (cancelled when the thread was interrupted), or
     * null when the scan could not start.
     */
    public List<DiscoveredDevice> scan(int expectCount) {
        try {
            byte[] data = buildData(NetworkAddress.getDeviceIp(context).getAddress(),
                    NetworkAddress.parseMacAddress(bssid));
            int[] dataLengths = encode(data);
            replyHead = data[0];
            target = InetAddress.getByName(System.getProperty(TARGET_PROPERTY, DEFAULT_TARGET));
            socket = new DatagramSocket(LISTEN_PORT);
            socket.setBroadcast(true);

            long sendEnd = System.currentTimeMillis() + SEND_MILLIS;
            while (devices.size() < expectCount && System.currentTimeMillis() < sendEnd) {
                send(GUIDE_LENGTHS, GUIDE_MILLIS, expectCount);
                send(dataLengths, DATA_MILLIS, expectCount);
            }
            long listenEnd = System.currentTimeMillis() + LISTEN_MILLIS;
            while (devices.size() < expectCount && System.currentTimeMillis() < listenEnd) {
                receive((int) Math.max(1, listenEnd - System.currentTimeMillis()));
            }
            if (devices.isEmpty()) {
                devices.add(new DiscoveredDevice(false, false, null, null));
            }
            return devices;
        } catch (InterruptedException e) {
            return Collections.singletonList(new DiscoveredDevice(false, true, null, null));
        } catch (IOException | RuntimeException e) {
            // No socket, no phone address, or a BSSID that is not "aa:bb:cc:dd:ee:ff".
            Logger.logError("smart config", "scan failed", e);
            return null;
        } finally {
            if (socket != null) {
                socket.close();
            }
        }
    }

    /**
     * [0] length without the BSSID, [1] password length, [2] CRC8 of the SSID, [3] CRC8 of the
     * BSSID, [4] XOR of the bytes before the BSSID, [5..8] phone IPv4, password, SSID, BSSID.
     */
    private byte[] buildData(byte[] phoneIp, byte[] bssidBytes) {
        int head = 9 + password.length + ssid.length;
        byte[] data = new byte[head + bssidBytes.length];
        data[0] = (byte) head;
        data[1] = (byte) password.length;
        data[2] = crc8(ssid);
        data[3] = crc8(bssidBytes);
        System.arraycopy(phoneIp, 0, data, 5, 4);
        System.arraycopy(password, 0, data, 9, password.length);
        System.arraycopy(ssid, 0, data, 9 + password.length, ssid.length);
        System.arraycopy(bssidBytes, 0, data, head, bssidBytes.length);
        for (int i = 0; i < head; i++) {
            if (i != 4) {
                data[4] ^= data[i];
            }
        }
        return data;
    }

    /** Byte b at index i, with c = CRC8 of {b, i}, becomes three 9-bit values, each a length. */
    private static int[] encode(byte[] data) {
        int[] lengths = new int[data.length * 3];
        for (int i = 0; i < data.length; i++) {
            int b = data[i] & 0xFF;
            int c = crc8(new byte[]{(byte) b, (byte) i}) & 0xFF;
            lengths[3 * i] = ((c >> 4) << 4 | (b >> 4)) + LENGTH_OFFSET;
            lengths[3 * i + 1] = (0x100 | i) + LENGTH_OFFSET;
            lengths[3 * i + 2] = ((c & 0xF) << 4 | (b & 0xF)) + LENGTH_OFFSET;
        }
        return lengths;
    }

    /** Sends the lengths round and round for millis, listening for answers between datagrams. */
    private void send(int[] lengths, long millis, int expectCount) throws IOException, InterruptedException {
        long end = System.currentTimeMillis() + millis;
        for (int i = 0; devices.size() < expectCount && System.currentTimeMillis() < end; i = (i + 1) % lengths.length) {
            socket.send(new DatagramPacket(new byte[lengths[i]], lengths[i], target, TARGET_PORT));
            receive(INTERVAL_MILLIS);
        }
    }

    /** Waits up to waitMillis for one answer: [0] the data's first byte, [1..6] MAC, [7..10] IPv4. */
    private void receive(int waitMillis) throws IOException, InterruptedException {
        if (Thread.interrupted()) {
            throw new InterruptedException();
        }
        byte[] reply = new byte[64];
        DatagramPacket packet = new DatagramPacket(reply, reply.length);
        socket.setSoTimeout(waitMillis);
        try {
            socket.receive(packet);
        } catch (SocketTimeoutException e) {
            return;
        }
        if (packet.getLength() != REPLY_LENGTH || reply[0] != replyHead) {
            return;
        }
        StringBuilder mac = new StringBuilder();
        for (int i = 1; i <= 6; i++) {
            mac.append(String.format("%02x", reply[i] & 0xFF)).append(i < 6 ? ":" : "");
        }
        if (macs.add(mac.toString())) {
            devices.add(new DiscoveredDevice(true, false, mac.toString(),
                    NetworkAddress.bytesToAddress(reply, 7, 4)));
        }
    }

    private static byte crc8(byte[] bytes) {
        Crc8Checksum crc = new Crc8Checksum();
        crc.updateBytes(bytes);
        return (byte) crc.getValue();
    }

    private static byte[] utf8(String text) {
        return text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
    }
}
