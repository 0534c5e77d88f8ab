/*
 * Stand-in for the smart-DNS library's packer: little-endian ints and strings with a 16-bit
 * length before their UTF-8 bytes.
 */
package com.privonix.smartdns.util;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public class Marshallable {

    private ByteBuffer mIn;
    private final ByteArrayOutputStream mOut = new ByteArrayOutputStream();

    /** pack: true to build bytes, false to read them (after unmarshall). */
    public Marshallable(boolean pack) {
    }

    public void unmarshall(byte[] data) {
        mIn = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
    }

    public int popInt() {
        return mIn.getInt();
    }

    public String popString16() {
        byte[] b = new byte[mIn.getShort() & 0xffff];
        mIn.get(b);
        return new String(b, StandardCharsets.UTF_8);
    }

    public void pushInt(int value) {
        mOut.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array(), 0, 4);
    }

    public void pushString16(String value) {
        byte[] b = value == null ? new byte[0] : value.getBytes(StandardCharsets.UTF_8);
        mOut.write(ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort((short) b.length).array(), 0, 2);
        mOut.write(b, 0, b.length);
    }

    public byte[] marshall() {
        return mOut.toByteArray();
    }
}
