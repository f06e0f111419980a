/*
 * Stand-in for the pomelo client library's com.zvidia.pomelo.protocol.PomeloMessage (not served).
 * Written from its callers: the message inside a data package is a flag byte (message type << 1),
 * a base-128 id for requests and responses, a length-prefixed route for requests, notifies and
 * pushes, then a JSON body.
 */
package com.zvidia.pomelo.protocol;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public final class PomeloMessage {
    public static final int TYPE_REQUEST = 0;
    public static final int TYPE_RESPONSE = 2;
    public static final int TYPE_PUSH = 3;

    private PomeloMessage() {
    }

    public static byte[] encode(int id, int type, String route, String body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Bit 0 of the flag, pomelo's compressed-route bit, is never set here, so routes always go
        // out as text.
        out.write(type << 1);
        if (type == TYPE_REQUEST || type == TYPE_RESPONSE) {
            int v = id;
            do {
                int b = v & 0x7f;
                v >>>= 7;
                out.write(v != 0 ? b | 0x80 : b);
            } while (v != 0);
        }
        if (type != TYPE_RESPONSE) {
            byte[] r = route.getBytes(StandardCharsets.UTF_8);
            out.write(r.length);
            out.write(r, 0, r.length);
        }
        byte[] b = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
        out.write(b, 0, b.length);
        return out.toByteArray();
    }

    public static Message decode(byte[] data) {
        int offset = 0;
        // That bit is not read either, so a route the server sends as a two-byte dictionary code
        // would be taken for a length byte.
        int type = (data[offset++] >> 1) & 0x07;
        int id = 0;
        if (type == TYPE_REQUEST || type == TYPE_RESPONSE) {
            int shift = 0;
            int b;
            do {
                b = data[offset++] & 0xff;
                id |= (b & 0x7f) << shift;
                shift += 7;
            } while ((b & 0x80) != 0);
        }
        String route = null;
        if (type != TYPE_RESPONSE) {
            int length = data[offset++] & 0xff;
            route = new String(data, offset, length, StandardCharsets.UTF_8);
            offset += length;
        }
        String body = new String(data, offset, data.length - offset, StandardCharsets.UTF_8);
        return new Message(id, type, route, body);
    }

    public static class Message {
        private final int id;
        private final int type;
        private String route;
        private final String body;

        public Message(int id, int type, String route, String body) {
            this.id = id;
            this.type = type;
            this.route = route;
            this.body = body;
        }

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getRoute() {
            return route;
        }

        public void setRoute(String route) {
            this.route = route;
        }

        /**
         * The body as JSON; an empty or unreadable body gives an empty object.
         */
        public JSONObject getBodyJson() {
            try {
                return body == null || body.isEmpty() ? new JSONObject() : new JSONObject(body);
            } catch (JSONException e) {
                return new JSONObject();
            }
        }
    }
}
