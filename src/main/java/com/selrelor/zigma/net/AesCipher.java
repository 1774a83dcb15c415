/*
 * Wraps AES encryption and decryption of whole byte arrays. The constructor builds one encrypt
 * Cipher and one decrypt Cipher from the key, the optional IV and the transformation, and both are
 * reused for every call. Without an IV the default transformation is ECB with PKCS5 padding; the
 * constructor that takes an IV selects CBC.
 */
package com.selrelor.zigma.net;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    private static final String DEFAULT_TRANSFORMATION = "AES/ECB/PKCS5Padding";
    private final byte[] key;
    private final byte[] iv;
    private final String transformation;

    private Cipher encryptCipher;
    private Cipher decryptCipher;

    public AesCipher(byte[] key) {
        this(key, null, DEFAULT_TRANSFORMATION);
    }

    public AesCipher(byte[] key, String transformation) {
        this(key, null, transformation);
    }

    public AesCipher(byte[] key, byte[] iv) {
        this(key, iv, "AES/CBC/PKCS5Padding");
    }

    /**
     * AES needs a 16-, 24- or 32-byte key; if the cipher lookup or init fails, the exception is
     * printed and the matching cipher field is left null.
     */
    public AesCipher(byte[] key, byte[] iv, String transformation) {
        this.key = key;
        this.iv = iv;
        this.transformation = transformation;

        this.encryptCipher = createEncryptCipher();
        this.decryptCipher = createDecryptCipher();
    }

    private Cipher createDecryptCipher() {
        try {
            Cipher cipher = Cipher.getInstance(transformation);
            Key aesKey = new SecretKeySpec(key, "AES");
            // A null IV uses the two-argument init; a transformation that needs an IV, such as
            // CBC, then cannot be set up for decryption, because the JCE requires the IV in that
            // mode.
            if (iv == null) {
                cipher.init(Cipher.DECRYPT_MODE, aesKey);
            } else {
                cipher.init(Cipher.DECRYPT_MODE, aesKey, new IvParameterSpec(iv));
            }
            return cipher;
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        }
        return null;
    }

    private Cipher createEncryptCipher() {
        try {
            Cipher cipher = Cipher.getInstance(transformation);
            Key aesKey = new SecretKeySpec(key, "AES");
            if (iv == null) {
                cipher.init(Cipher.ENCRYPT_MODE, aesKey);
            } else {
                cipher.init(Cipher.ENCRYPT_MODE, aesKey, new IvParameterSpec(iv));
            }
            return cipher;
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        }
        return null;
    }

    public byte[] decrypt(byte[] encryptedData) {
        try {
            // doFinal resets the cipher, so the same instance serves later calls; bad padding, or
            // input that is not a whole number of 16-byte blocks, returns null.
            return decryptCipher.doFinal(encryptedData);
        } catch (BadPaddingException | IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        return null;
    }

    public byte[] encrypt(byte[] rawData) {
        try {
            // With PKCS5 padding the output rounds up to whole 16-byte blocks: 20 bytes become 32,
            // and 16 bytes also become 32 because a full padding block is added.
            return encryptCipher.doFinal(rawData);
        } catch (BadPaddingException | IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        return null;
    }
}
