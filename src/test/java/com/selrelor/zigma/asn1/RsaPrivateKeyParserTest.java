/*
 * Encodes freshly generated 1024-bit RSA keys as PKCS#1 DER by hand and checks that
 * RsaPrivateKeyParser returns all eight key components. It also checks that the parser throws
 * IOException for truncated input and for a TLV that is not a SEQUENCE. tlv writes one tag byte,
 * then a DER length (short form below 128, long form otherwise), then the content; pkcs1 wraps
 * nine INTEGER TLVs in a SEQUENCE. Because the keys are random, each run checks a different key.
 */
package com.selrelor.zigma.asn1;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.RSAPrivateCrtKeySpec;
import java.util.Arrays;

public class RsaPrivateKeyParserTest {

    /**
     * Tags are single bytes here. For lengths from 128 up, the long form writes 0x80 plus the
     * count of length bytes, then the length big-endian. Example: a 129-byte modulus gives
     * toByteArray {0x00, 0x81}; the sign byte is skipped, so the output is 0x81 0x81.
     */
    private static byte[] tlv(int tag, byte[] content) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        if (content.length < 128) {
            out.write(content.length);
        } else {
            byte[] len = BigInteger.valueOf(content.length).toByteArray();
            int skip = len[0] == 0 ? 1 : 0;
            out.write(0x80 | (len.length - skip));
            out.write(len, skip, len.length - skip);
        }
        out.write(content, 0, content.length);
        return out.toByteArray();
    }

    /** A PKCS#1 RSAPrivateKey: SEQUENCE of version and the eight integers. */
    private static byte[] pkcs1(RSAPrivateCrtKey k) {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // Version 0 comes first, then the integers in PKCS#1 order. toByteArray yields minimal
        // two's-complement bytes, which is the DER INTEGER content, including the leading zero for
        // positive values whose top bit is set.
        for (BigInteger i : new BigInteger[]{BigInteger.ZERO, k.getModulus(), k.getPublicExponent(), k.getPrivateExponent(),
                k.getPrimeP(), k.getPrimeQ(), k.getPrimeExponentP(), k.getPrimeExponentQ(), k.getCrtCoefficient()}) {
            byte[] t = tlv(0x02, i.toByteArray());
            body.write(t, 0, t.length);
        }
        return tlv(0x30, body.toByteArray());
    }

    @Test
    public void parsesEveryComponentOfAPkcs1Key() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        RSAPrivateCrtKey key = (RSAPrivateCrtKey) generator.generateKeyPair().getPrivate();

        RSAPrivateCrtKeySpec spec = new RsaPrivateKeyParser(pkcs1(key)).getKeySpec();

        assertEquals(key.getModulus(), spec.getModulus());
        assertEquals(key.getPublicExponent(), spec.getPublicExponent());
        assertEquals(key.getPrivateExponent(), spec.getPrivateExponent());
        assertEquals(key.getPrimeP(), spec.getPrimeP());
        assertEquals(key.getPrimeQ(), spec.getPrimeQ());
        assertEquals(key.getPrimeExponentP(), spec.getPrimeExponentP());
        assertEquals(key.getPrimeExponentQ(), spec.getPrimeExponentQ());
        assertEquals(key.getCrtCoefficient(), spec.getCrtCoefficient());
    }

    @Test
    public void truncatedOrWrongInputIsRefused() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        byte[] der = pkcs1((RSAPrivateCrtKey) generator.generateKeyPair().getPrivate());
        // Dropping the last byte leaves the outer SEQUENCE claiming one byte more than it holds.
        assertRefused(Arrays.copyOf(der, der.length - 1));
        // The length is well formed, but tag 0x04 is an OCTET STRING, not the SEQUENCE 0x30 a key
        // must start with.
        assertRefused(tlv(0x04, new byte[]{1, 2}));
    }

    /**
     * Passes only on IOException; any other exception propagates and fails the test, and a
     * successful parse raises AssertionError.
     */
    private static void assertRefused(byte[] der) {
        try {
            new RsaPrivateKeyParser(der);
        } catch (IOException expected) {
            return;
        }
        throw new AssertionError("accepted");
    }
}
