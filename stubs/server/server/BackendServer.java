/*
 * Stand-in for the app's backend, which can't be had here: a small working replacement of
 * POST <root>/appapi/api/<path> with JSON bodies, on the JDK's HTTP server, state in memory,
 * seed data from seed.json beside this file. Every reply is JSON with "status" "success" or
 * "failure" (and "message"). Tests start it in-process; the README's start command starts it too.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class BackendServer {

    /** The port that the app's config URL (string resource config_url) names. */
    public static final int PORT = 8321;

    /** A refused request: the reply carries the message. */
    public static final class Refusal extends RuntimeException {
        public Refusal(String message) {
            super(message);
        }
    }

    interface Handler {
        JsonObject handle(JsonObject request);
    }

    public final JsonObject seed;
    final Map<String, Handler> routes = new HashMap<>();
    /** App key issued per device id (mid). */
    final Map<String, String> appKeys = new HashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private HttpServer http;
    private int nextUserId = 1;

    public BackendServer() {
        seed = JsonParser.parseReader(new InputStreamReader(
                BackendServer.class.getResourceAsStream("/server/seed.json"), StandardCharsets.UTF_8))
                .getAsJsonObject();
        route("app_key", this::appKey);
    }

    public static final class User {
        public final String id;
        public String name, phone, password, email = "", apiKey = "";
        public String demo = "0";

        User(String id, String name, String phone, String password) {
            this.id = id;
            this.name = name;
            this.phone = phone;
            this.password = password;
        }
    }

    void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    public BackendServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/appapi/api/", this::serve);
        http.start();
        return this;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
    }

    public String root() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/appapi/api/".length());
        JsonObject reply;
        int code = 200;
        Handler handler = routes.get(path);
        if (handler == null || !"POST".equals(exchange.getRequestMethod())) {
            code = 404;
            reply = failure("Not found");
        } else {
            try {
                JsonElement body = JsonParser.parseReader(
                        new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
                synchronized (this) {
                    reply = handler.handle(body.isJsonObject() ? body.getAsJsonObject() : new JsonObject());
                }
            } catch (Refusal r) {
                reply = failure(r.getMessage());
            } catch (RuntimeException e) {
                reply = failure("Bad request");
            }
        }
        byte[] bytes = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static JsonObject success() {
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        return o;
    }

    static JsonObject success(String message) {
        JsonObject o = success();
        o.addProperty("message", message);
        return o;
    }

    static JsonObject failure(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "failure");
        o.addProperty("message", message);
        return o;
    }

    static String str(JsonObject request, String key) {
        JsonElement e = request.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    String token() {
        return Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
    }

    /** Checks the device's app key; every request but app_key carries it. */
    void checkAppKey(JsonObject request) {
        String key = appKeys.get(str(request, "mid"));
        if (key == null || !key.equals(str(request, "appkey"))) {
            throw new Refusal("Invalid app key");
        }
    }

    /** Checks app key and api key; returns the signed-in user. */
    public User user(JsonObject request) {
        checkAppKey(request);
        User user = users.get(str(request, "userid"));
        if (user == null || user.apiKey.isEmpty() || !user.apiKey.equals(str(request, "apikey"))) {
            throw new Refusal("Session expired, please login again");
        }
        return user;
    }

    public User addUser(String name, String phone, String password) {
        User user = new User(String.valueOf(nextUserId++), name, phone, password);
        users.put(user.id, user);
        return user;
    }

    /** app_key {mid, id}: issues the device's app key; also tells the server root and the WhatsApp number. */
    private JsonObject appKey(JsonObject request) {
        String mid = str(request, "mid");
        if (mid.isEmpty() || str(request, "id").isEmpty()) {
            throw new Refusal("Invalid app");
        }
        String key = appKeys.computeIfAbsent(mid, m -> token());
        JsonObject reply = success();
        reply.addProperty("appkey", key);
        reply.addProperty("baseurl", root());
        reply.addProperty("whatsapp", seed.getAsJsonObject("contact").get("whatsapp").getAsString());
        return reply;
    }
}
