/*
 * Wraps one decoded DER element (identifier byte, length, content bytes) and reads its content on
 * request: as a signed integer, as text in an encoding picked by tag, or as a nested parser for a
 * constructed element. Each accessor checks the tag or the constructed bit first and throws
 * IOException on a mismatch.
 */
package com.selrelor.zigma.asn1;

import java.io.IOException;
import java.math.BigInteger;

class DerValue {

	protected final int identifier;
	protected final int tagNumber;
	protected final int length;
	protected final byte[] content;

	public DerValue(int identifier, int length, byte[] content) {
		this.identifier = identifier;
		// The low five bits give the tag number. For example, 0x30 yields 16 (sequence) with the
		// constructed bit 0x20 set, and 0x02 yields 2 (integer).
		this.tagNumber = identifier & 0x1F;
		this.length = length;
		this.content = content;
	}

	public BigInteger getInteger() throws IOException {
		if (tagNumber != 2) {
			throw new IOException("Invalid DER: object is not integer");
		}

		// Content is read as big-endian two's complement, so a leading 0x00 keeps a high-bit value
		// positive.
		return new BigInteger(content);
	}

	public int getLength() {
		return length;
	}

	public DerParser getParser() throws IOException {
		if (isConstructed() == false) {
			throw new IOException("Invalid DER: can't parse primitive entity");
		}

		return new DerParser(content);
	}

	public String getString() throws IOException {
		String encoding;

		switch (tagNumber) {

			// Numeric, Printable, Videotex, IA5, Graphic, Visible and General strings are read as Latin-1
			case 18:
			case 19:
			case 21:
			case 22:
			case 25:
			case 26:
			case 27:
				encoding = "ISO-8859-1";
				break;

			// BMPString
			case 30:
				encoding = "UTF-16BE";
				break;

			// UTF8String
			case 12:
				encoding = "UTF-8";
				break;

			// UniversalString
			case 28:
				throw new IOException("Invalid DER: can't handle UCS-4 string");

			default:
				throw new IOException("Invalid DER: object is not a string");
		}

		return new String(content, encoding);
	}

	public int getTagNumber() {
		return tagNumber;
	}

	public byte[] getContent() {
		return content;
	}

	public boolean isConstructed() {
		return (identifier & 0x20) == 0x20;
	}
}
