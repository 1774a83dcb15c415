/*
 * Checks the net helpers: Crc8Checksum against the usual check string, AesCipher round trips with
 * and without an IV, and NetworkAddress conversions. Those conversions cover IPv4 bytes, the Wi-Fi
 * device address and textual MAC addresses.
 */
package com.selrelor.zigma.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWifiInfo;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class NetTest {

    @Test
    public void crc8OfTheCheckString() {
        Crc8Checksum crc = new Crc8Checksum();
        // "123456789" is the usual CRC check input; 0xA1 pins which CRC-8 parameters are in use.
        crc.updateBytes("123456789".getBytes(StandardCharsets.US_ASCII));
        assertEquals(0xA1, crc.getValue());
    }

    @Test
    public void aesEncryptThenDecrypt() {
        // Sixteen ASCII bytes make an AES-128 key.
        byte[] key = "0123456789abcdef".getBytes(StandardCharsets.US_ASCII);
        byte[] plain = "ssid and password".getBytes(StandardCharsets.UTF_8);
        AesCipher ecb = new AesCipher(key);
        byte[] sealed = ecb.encrypt(plain);
        // This only shows the output differs from the input; decrypt must then restore all 17
        // bytes exactly.
        assertFalse(Arrays.equals(plain, sealed));
        assertArrayEquals(plain, ecb.decrypt(sealed));

        // The two-argument constructor takes a 16-byte IV; only its own round trip is checked.
        AesCipher withIv = new AesCipher(key, new byte[16]);
        assertArrayEquals(plain, withIv.decrypt(withIv.encrypt(plain)));
    }

    @Test
    public void addressesAndMacs() {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        // bytesToAddress builds the address placed in the shadowed WifiInfo, so getDeviceIp reads
        // it back through WifiManager's connection info.
        shadowOf(info).setInetAddress(NetworkAddress.bytesToAddress(new byte[]{(byte) 192, (byte) 168, 4, 23}, 0, 4));
        shadowOf(wifi).setConnectionInfo(info);
        assertEquals("192.168.4.23", NetworkAddress.getDeviceIp(RuntimeEnvironment.getApplication()).getHostAddress());

        // Offset 2 and length 4 skip the two leading zeros and read 10, 1, 2, 254; (byte) 254 is
        // negative in Java and must come out unsigned.
        assertEquals("10.1.2.254", NetworkAddress.bytesToAddress(new byte[]{0, 0, 10, 1, 2, (byte) 254}, 2, 4).getHostAddress());
        // Hex pairs in either case are parsed into six bytes.
        assertArrayEquals(new byte[]{(byte) 0xAA, (byte) 0xbb, 0x0c, 0, 0x12, (byte) 0xff}, NetworkAddress.parseMacAddress("aa:BB:0c:00:12:ff"));
    }
}
