/*
 * Computes an 8-bit CRC through the java.util.zip.Checksum interface, using a 256-entry lookup
 * table that is built once for the class.
 */
package com.selrelor.zigma.net;

import java.util.zip.Checksum;

public class Crc8Checksum implements Checksum {
    private final short initialValue;

    private static final short POLYNOMIAL = (short) 0x8c;
    private static final short INITIAL = (short) 0x00;
    private static final short[] crcTable = new short[256];

    static {
        // Each entry shifts its index right eight times and XORs POLYNOMIAL whenever the bit
        // shifted out is 1; for index 1 this ends at 0x5e.
        for (int i = 0;i<256;i++) {
            int k = i;
            for (int j =0;j<8;j++) {
                if ((k&1) !=0) {
                    k = (k>>>1)^POLYNOMIAL;
                } else {
                    k = k >>>1;
                }
            }
            crcTable[i] = (short)k;
        }
    }


    private short crc;
    public Crc8Checksum() {
        this.initialValue = INITIAL;
        crc = INITIAL;
    }

    public void updateBytes(byte[] data) {
        update(data, 0, data.length);
    }

    @Override
    public long getValue() {
        return this.crc&0xff;
    }

    @Override
    public void reset() {
        this.crc = this.initialValue;
    }

    @Override
    public void update(byte[] buf, int off, int len) {
        for (int i = 0;i<len;i++) {
            byte b = buf[off+i];
            // crc << 8 has a zero low byte, so after each byte the low 8 bits are just crcTable[(b
            // ^ crc) & 0xff]; getValue masks off the higher bits.
            crc = (short)(crcTable[((b^this.crc) & 0xff)]^(crc << 8));
        }
    }

    @Override
    public void update(int b) {
        // Only the low 8 bits of b are kept by the cast.
        byte[] bs = new byte[]{(byte) b};
        update(bs, 0, 1);
    }
}
