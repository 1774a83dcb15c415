package com.selrelor.zigma.asn1;

import java.io.IOException;

/**
 * Reads DER values one after another: an identifier byte, a length (short form, or 0x8N followed
 * by N length bytes) and exactly that many content bytes.
 */
class DerParser {

	private final byte[] data;
	private int position;

	public DerParser(byte[] data) {
		this.data = data;
	}

	public DerValue read() throws IOException {
		int identifier = next();
		int length = next();
		if ((length & 0x80) != 0) {
			int count = length & 0x7F;
			length = 0;
			for (int i = 0; i < count; i++) {
				length = (length << 8) | next();
			}
		}
		if (length < 0 || length > data.length - position) {
			throw new IOException("Invalid DER: not enough content");
		}
		byte[] content = new byte[length];
		System.arraycopy(data, position, content, 0, length);
		position += length;
		return new DerValue(identifier, length, content);
	}

	private int next() throws IOException {
		if (position >= data.length) {
			throw new IOException("Invalid DER: stream too short");
		}
		return data[position++] & 0xFF;
	}
}
