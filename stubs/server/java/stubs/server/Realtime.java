// Stand-in for the app's realtime server (the Pusher-protocol websocket service the app's realtime
// client connects to): a websocket server on 127.0.0.1 that speaks the Pusher protocol 7 messages
// the client uses (connection, private-channel subscribe with the auth the app server signed,
// ping) and pushes events to the subscribed channels.
package stubs.server;

import com.google.gson.JsonObject;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** One per server stand-in; started on first {@link #url()}, so runs that never ask for it open no socket. */
final class Realtime {
    private static final String KEY = "local";
    private final byte[] secret = ("stand-in-" + System.nanoTime()).getBytes(StandardCharsets.UTF_8);
    private final AtomicInteger sockets = new AtomicInteger();
    /** socket id of each connection, and the channels each connection subscribed. */
    private final Map<WebSocket, String> ids = new ConcurrentHashMap<>();
    private final Map<WebSocket, Set<String>> channels = new ConcurrentHashMap<>();
    private Server server;

    /** ws://127.0.0.1:port of the running websocket server (started on the first call). */
    synchronized String url() {
        if (server == null) {
            Server s = new Server();
            s.setReuseAddr(true);
            s.start();
            try {
                if (!s.started.await(10, TimeUnit.SECONDS)) throw new IllegalStateException("realtime stand-in did not start");
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            server = s;
        }
        return "ws://127.0.0.1:" + server.getPort();
    }

    synchronized void stop() {
        if (server == null) return;
        try {
            server.stop(1000);
        } catch (InterruptedException ignored) {
            Thread.currentThread().interrupt();
        }
        server = null;
    }

    /** The auth a private channel subscription must carry: key:HMAC-SHA256(socket_id:channel), as the Pusher protocol signs it. */
    String sign(String socketId, String channel) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret, "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal((socketId + ":" + channel).getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return KEY + ":" + hex;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sends [event] with [data] (a JSON object, sent as a string as the protocol does) to every connection subscribed to [channel]. */
    void push(String channel, String event, JsonObject data) {
        String frame = Json.o("event", event, "channel", channel, "data", Http.GSON_NULLS.toJson(data)).toString();
        for (Map.Entry<WebSocket, Set<String>> e : channels.entrySet())
            if (e.getValue().contains(channel) && e.getKey().isOpen()) e.getKey().send(frame);
    }

    private final class Server extends WebSocketServer {
        final CountDownLatch started = new CountDownLatch(1);

        Server() {
            super(new InetSocketAddress("127.0.0.1", 0));
        }

        @Override
        public void onStart() {
            started.countDown();
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            String id = sockets.incrementAndGet() + "." + (1000 + sockets.get());
            ids.put(conn, id);
            channels.put(conn, ConcurrentHashMap.newKeySet());
            conn.send(Json.o("event", "pusher:connection_established",
                    "data", Json.o("socket_id", id, "activity_timeout", 120).toString()).toString());
        }

        @Override
        public void onMessage(WebSocket conn, String text) {
            JsonObject m = Http.GSON.fromJson(text, JsonObject.class);
            String event = Json.str(m, "event");
            JsonObject data = m.get("data") != null && m.get("data").isJsonObject() ? m.getAsJsonObject("data") : new JsonObject();
            String channel = Json.str(data, "channel");
            if ("pusher:ping".equals(event)) {
                conn.send(Json.o("event", "pusher:pong", "data", "{}").toString());
            } else if ("pusher:subscribe".equals(event) && channel != null) {
                // A private channel needs the auth the app server signed for this connection.
                if (channel.startsWith("private-") && !sign(ids.get(conn), channel).equals(Json.str(data, "auth"))) {
                    conn.send(Json.o("event", "pusher:error", "data", Json.o("code", 4009, "message", "Invalid signature for " + channel).toString()).toString());
                    return;
                }
                channels.get(conn).add(channel);
                conn.send(Json.o("event", "pusher_internal:subscription_succeeded", "channel", channel, "data", "{}").toString());
            } else if ("pusher:unsubscribe".equals(event) && channel != null) {
                channels.get(conn).remove(channel);
            }
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            ids.remove(conn);
            channels.remove(conn);
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            if (conn == null) started.countDown();
        }
    }
}
