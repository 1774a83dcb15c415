/*
 * Decodes a DER-encoded RSA private key into an RSAPrivateCrtKeySpec while the object is being
 * constructed; getKeySpec then returns the stored result. The outer element must be a sequence,
 * and its children are read strictly in order.
 */
package com.selrelor.zigma.asn1;

import java.io.IOException;
import java.math.BigInteger;
import java.security.spec.RSAPrivateCrtKeySpec;

public class RsaPrivateKeyParser {

	private RSAPrivateCrtKeySpec privateKeySpec;

	public RsaPrivateKeyParser(byte[] encodedKey) throws IOException {
		parseKey(encodedKey);
	}

	public RSAPrivateCrtKeySpec getKeySpec() {
		return privateKeySpec;
	}

	private void parseKey(byte[] encodedKey) throws IOException {
		DerParser parser = new DerParser(encodedKey);
		DerValue sequence = parser.read();
		if (sequence.getTagNumber() != 16) {
			throw new IOException("Invalid DER: not a sequence"); //$NON-NLS-1$
		}

		// Parse inside the sequence
		parser = sequence.getParser();

		// Skip version
		parser.read();

		// Fields are read in the fixed order n, e, d, p, q, dP, dQ, qInv. A non-integer element
		// throws IOException, and the elements after it are never read.
		BigInteger n = parser.read().getInteger();
		BigInteger e = parser.read().getInteger();
		BigInteger d = parser.read().getInteger();
		BigInteger p = parser.read().getInteger();
		BigInteger q = parser.read().getInteger();
		BigInteger dP = parser.read().getInteger();
		BigInteger dQ = parser.read().getInteger();
		BigInteger qInv = parser.read().getInteger();

		privateKeySpec = new RSAPrivateCrtKeySpec(n, e, d, p, q, dP, dQ, qInv);
	}
}
