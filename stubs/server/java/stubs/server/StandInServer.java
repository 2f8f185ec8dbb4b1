// Stand-in for the app's server, for local runs and tests: an in-memory HTTP server on 127.0.0.1
// that answers the app's API from state it keeps (seeded with a small fixed data set at start).
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's server stand-in. Start it with {@link #start(int)}, point the app at {@link #url()}
 * (system property app.server.url or environment variable APP_SERVER_URL), read back what the app
 * asked with {@link #requests()}.
 */
public final class StandInServer {

    private final HttpServer server;
    private final ExecutorService executor;
    private final Store store;
    private final Http.Router router = new Http.Router();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final List<String> unknown = Collections.synchronizedList(new ArrayList<>());
    private volatile boolean maintenance;
    private volatile String minimumClientVersion;

    private StandInServer(HttpServer server, ExecutorService executor, Store store) {
        this.server = server;
        this.executor = executor;
        this.store = store;
        AuthRoutes.register(router, store);
        AccountRoutes.register(router, store);
        ListingRoutes.register(router, store);
        MessengerRoutes.register(router, store);
        ApplicationRoutes.register(router, store);
        RentRoutes.register(router, store);
        PaymentRoutes.register(router, store);
        MaintenanceRoutes.register(router, store);
        OtherRoutes.register(router, store);
        ScreeningRoutes.register(router, store);
        FileRoutes.register(router, store);
        router.sort();
        server.createContext("/", this::handle);
    }

    /** Starts the server on 127.0.0.1; port 0 takes any free port. */
    public static StandInServer start(int port) {
        return start(port, new Store());
    }

    private static StandInServer start(int port, Store store) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            ExecutorService ex = Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "stand-in-server");
                t.setDaemon(true);
                return t;
            });
            http.setExecutor(ex);
            StandInServer s = new StandInServer(http, ex, store);
            http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start the stand-in server on port " + port, e);
        }
    }

    /** The base URL, e.g. http://127.0.0.1:8088/ */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The realtime server's URL, ws://127.0.0.1:port (started on the first call); point the app at it with system property app.push.url. */
    public String pushUrl() {
        return store.realtime.url();
    }

    /** Starts this stopped server again on {@code port} (its old one) with its state (sessions, data), as a real server comes back after an outage. */
    public StandInServer restart(int port) {
        return start(port, store);
    }

    public void stop() {
        store.realtime.stop();
        server.stop(0);
        executor.shutdownNow();
    }

    /** "METHOD /path?query" of every request, in the order they came. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The requests no route answered (each answered 404). */
    public List<String> unknownRequests() {
        synchronized (unknown) {
            return new ArrayList<>(unknown);
        }
    }

    /** The last verification code the server "sent" to this e-mail address, or null. */
    public String lastCode(String email) {
        return store.lastCode(email);
    }

    /** While on, every request is answered 503, as the server does during maintenance. */
    public void setMaintenance(boolean on) {
        maintenance = on;
    }

    /** While on, the income verifier finds the pay stubs it reads edited (its report's result EDITED). */
    public void setPayStubsEdited(boolean on) {
        store.payStubsEdited = on;
    }

    /** Drops the renters insurance policies of the user with this e-mail, as when their policy is cancelled. */
    public void dropInsurance(String email) {
        store.table("lease_insurances").values().removeAll(store.owned("lease_insurances", store.userByEmail(email)));
    }

    /** Clients that send an older X-Client-Version are refused with 400 (an update is required); null accepts all. */
    public void setMinimumClientVersion(String version) {
        minimumClientVersion = version;
    }

    private static boolean older(String version, String minimum) {
        String[] a = version.split("\\."), b = minimum.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? number(a[i]) : 0;
            int y = i < b.length ? number(b[i]) : 0;
            if (x != y) return x < y;
        }
        return false;
    }

    private static int number(String part) {
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /** The state behind the answers, for tests that look into it. */
    Store store() {
        return store;
    }

    private void handle(HttpExchange ex) throws IOException {
        Http.Resp resp;
        String line = ex.getRequestMethod() + " " + ex.getRequestURI().getRawPath();
        try {
            Map<String, String> headers = new LinkedHashMap<>();
            for (Map.Entry<String, List<String>> e : ex.getRequestHeaders().entrySet())
                if (!e.getValue().isEmpty()) headers.put(e.getKey().toLowerCase(Locale.ROOT), e.getValue().get(0));
            byte[] body;
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
            String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            String rawPath = ex.getRequestURI().getRawPath();
            String path = rawPath.replaceAll("/{2,}", "/");
            String rawQuery = ex.getRequestURI().getRawQuery();
            String override = headers.get("x-http-method-override");
            if (override != null && "POST".equals(method)) method = override.toUpperCase(Locale.ROOT);
            line = method + " " + rawPath + (rawQuery == null || rawQuery.isEmpty() ? "" : "?" + rawQuery);
            requests.add(line);
            Http.Req req = new Http.Req(method, path, rawQuery, headers, body);
            Http.Route route = router.find(req);
            String clientVersion = headers.get("x-client-version");
            if (maintenance) {
                resp = Http.Resp.json(503, new Http.ApiError(503, "maintenance", "The server is under maintenance.").toJson());
            } else if (minimumClientVersion != null && clientVersion != null && older(clientVersion, minimumClientVersion)) {
                resp = Http.Resp.json(400, new Http.ApiError(400, "client_version", "This app version is no longer supported.").toJson());
            } else if (route == null) {
                unknown.add(line);
                resp = Http.Resp.json(404, new Http.ApiError(404, "not_found",
                        "The stand-in server has no endpoint " + method + " " + path).toJson());
            } else {
                Object out;
                synchronized (store) {
                    out = route.handler.handle(req);
                }
                resp = toResp(out);
            }
        } catch (Http.ApiError e) {
            resp = Http.Resp.json(e.status, e.toJson());
        } catch (RuntimeException e) {
            e.printStackTrace();
            resp = Http.Resp.json(500, new Http.ApiError(500, "server_error", "Stand-in server error: " + e).toJson());
        }
        byte[] bytes = resp.body();
        ex.getResponseHeaders().set("Content-Type", resp.contentType);
        if (resp.status == 204 || "HEAD".equals(ex.getRequestMethod())) {
            ex.sendResponseHeaders(resp.status, -1);
        } else {
            ex.sendResponseHeaders(resp.status, bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
        ex.close();
    }

    private static Http.Resp toResp(Object out) {
        if (out instanceof Http.Resp) return (Http.Resp) out;
        if (out instanceof com.google.gson.JsonElement) {
            com.google.gson.JsonElement e = (com.google.gson.JsonElement) out;
            if (e.isJsonObject() && e.getAsJsonObject().has("data") && e.getAsJsonObject().has("included"))
                return Http.Resp.jsonApi(200, e);
            return Http.Resp.json(200, e);
        }
        return Http.Resp.json(200, Json.el(out));
    }

    /** Starts the server on the port given as the first argument (default 8088) and prints its URL. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8088;
        StandInServer s = start(port);
        System.out.println(s.url());
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        Thread.currentThread().join();
    }
}
