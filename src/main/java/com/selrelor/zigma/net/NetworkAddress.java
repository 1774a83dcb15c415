/*
 * Converts between forms of IPv4 and MAC addresses: the current Wi-Fi IP as an InetAddress, dotted
 * addresses built from raw bytes, and colon-separated MAC strings parsed into bytes. When an
 * InetAddress cannot be built, the exception is printed and null is returned.
 */
package com.selrelor.zigma.net;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class NetworkAddress {
    public static InetAddress getDeviceIp(Context context) {
        WifiManager manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        int ip=manager.getConnectionInfo().getIpAddress();
        // 获取32位整型IP地址
        String ipString = intToIpString(ip);

        InetAddress addr = null;
        try {
            addr = InetAddress.getByName(ipString);
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }

        return addr;
    }

    private static byte[] intToBytes(int value)
    {
        byte[] src = new byte[4];
        int shift;
        for (int i = 0;i<src.length; i++) {
            shift = (src.length -1 -i)*8;
            src[i] = (byte)((value>>>shift) & 0xff);
        }
        return src;
    }

    /*
     * 将int类型IP转成String类型
     */
    private static String intToIpString(int ipAddress)
    {

        byte[] rawAddress = intToBytes(ipAddress);
        String res = "";

        // intToBytes puts the high byte first, so reading from the end emits the low byte first:
        // 0x04030201 gives 1, 2, 3 and 4 joined by dots.
        for (int i = rawAddress.length - 1; i >= 0; i--) {
            res += (rawAddress[i] & 0x0ff);
            if(i > 0)
                res += ".";
        }
        return res;
    }

    public static InetAddress bytesToAddress(byte[] rawBytes, int offset, int length) {
        StringBuilder builder = new StringBuilder();
        // Each byte is read unsigned, so 0xff prints as 255, and four bytes form an IPv4 literal
        // that getByName parses without a DNS lookup.
        for (int i = 0;i<length;i++) {
            builder.append(Integer.toString(rawBytes[offset + i]&0xff));
            if (i != length -1) {
                builder.append('.');
            }
        }
        InetAddress addr = null;
        try {
            addr = InetAddress.getByName(builder.toString());
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        return addr;
    }

    public static byte[] parseMacAddress(String mac) {
        String[] items = mac.split(":");
        byte[] rawBytes = new byte[items.length];
        for (int i =0;i<items.length;i++) {
            // Each part is parsed as hex and narrowed to a byte, so ff becomes -1; a part that is
            // not hex throws NumberFormatException.
            rawBytes[i] = (byte)Integer.parseInt(items[i], 16);
        }
        return rawBytes;
    }
}
