/*
 * Stand-in for the pomelo client library's com.zvidia.pomelo.protocol.PomeloPackage (not served).
 * Written from its callers: a pomelo package is one type byte, a three-byte big-endian body
 * length, then the body.
 */
package com.zvidia.pomelo.protocol;

public final class PomeloPackage {
    public static final int TYPE_HANDSHAKE = 1;
    public static final int TYPE_HANDSHAKE_ACK = 2;
    public static final int TYPE_HEARTBEAT = 3;
    public static final int TYPE_DATA = 4;
    public static final int TYPE_KICK = 5;

    private PomeloPackage() {
    }

    public static byte[] encode(int type, byte[] body) {
        int length = body == null ? 0 : body.length;
        byte[] out = new byte[4 + length];
        out[0] = (byte) type;
        out[1] = (byte) (length >> 16);
        out[2] = (byte) (length >> 8);
        out[3] = (byte) length;
        if (length > 0) {
            System.arraycopy(body, 0, out, 4, length);
        }
        return out;
    }

    /**
     * The type byte of an encoded package.
     */
    public static int type(byte[] data) {
        return data[0] & 0xff;
    }

    /**
     * The body of an encoded package (empty when it has none).
     */
    public static byte[] body(byte[] data) {
        int length = ((data[1] & 0xff) << 16) | ((data[2] & 0xff) << 8) | (data[3] & 0xff);
        byte[] body = new byte[length];
        System.arraycopy(data, 4, body, 0, length);
        return body;
    }
}
