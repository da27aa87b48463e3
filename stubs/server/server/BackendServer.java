/*
 * Stand-in for the app's backend, which can't be had here: a small working replacement of
 * POST <root>/appapi/api/<path> with JSON bodies, on the JDK's HTTP server, state in memory,
 * seed data from seed.json beside this file. Every reply is JSON with "status" "success" or
 * "failure" (and "message"). Users, OTP codes, app and api keys live here; the markets, bids and
 * results in Markets, the wallet ledger in Ledger. Tests start it in-process; the README's start
 * command starts it too. OTP codes are "sent" by printing them, as no SMS gateway can be had.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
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

    public static final class User {
        public final String id;
        public String name, phone, password, email = "", apiKey = "", demo = "0";
        public final Map<String, String> account = new LinkedHashMap<>();

        User(String id, String name, String phone, String password) {
            this.id = id;
            this.name = name;
            this.phone = phone;
            this.password = password;
            for (String key : new String[] {"phone_apptype", "phone", "upi_id", "account_number", "account_name",
                    "bank_ifsccode", "bank_name"}) {
                account.put(key, "");
            }
        }
    }

    public final JsonObject seed;
    /** When true, registration replies verify_otp "0" with the code, and the app verifies at once. */
    public boolean autoVerifyOtp;
    public final Markets markets;
    public final Ledger ledger = new Ledger();
    final Map<String, Handler> routes = new HashMap<>();
    final Map<String, String> appKeys = new HashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    /** Registrations waiting for their OTP, by phone. */
    final Map<String, User> pending = new HashMap<>();
    final Map<String, String> otps = new HashMap<>();
    final JsonArray enquiries = new JsonArray();
    private final SecureRandom random = new SecureRandom();
    private HttpServer http;
    private int nextUserId = 1;

    public BackendServer() {
        seed = JsonParser.parseReader(new InputStreamReader(
                BackendServer.class.getResourceAsStream("/server/seed.json"), StandardCharsets.UTF_8))
                .getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            User user = addUser(u.get("name").getAsString(), u.get("phone").getAsString(), u.get("password").getAsString());
            user.demo = u.get("demo").getAsString();
            ledger.credit(user.id, u.get("balance").getAsInt(), "Opening balance", "seed");
        }
        markets = new Markets(this);
        route("app_key", this::appKey);
        route("login", this::login);
        route("register", this::register);
        route("forgot_password", this::forgotPassword);
        route("resend_otp", this::resendOtp);
        route("verify_otp", this::verifyOtp);
        route("reset_password", r -> {
            user(r).password = need(r, "pass", "Enter Password");
            return success("Password changed");
        });
        route("change_password", this::changePassword);
        route("user_details", this::userDetails);
        route("profile", this::profile);
        route("update_profile", this::updateProfile);
        route("notice", this::notices);
        route("contact", r -> {
            user(r);
            JsonObject data = new JsonObject();
            data.add("0", seed.getAsJsonObject("contact"));
            return withData(data);
        });
        route("enquiry", r -> {
            User user = user(r);
            JsonObject enquiry = new JsonObject();
            enquiry.addProperty("userid", user.id);
            enquiry.addProperty("enquiry", need(r, "enquiry", "Enter Enquiry"));
            enquiries.add(enquiry);
            return success("Your enquiry has been sent");
        });
        route("delete_account", r -> {
            User user = user(r);
            users.remove(user.id);
            return success("Your account has been deleted");
        });
        route("dashboard", r -> {
            user(r);
            JsonArray data = new JsonArray();
            for (JsonElement banner : seed.getAsJsonArray("banners")) {
                JsonObject item = new JsonObject();
                item.addProperty("image", root() + "/banners/" + banner.getAsString());
                data.add(item);
            }
            return withData(data);
        });
        ledger.routes(this);
    }

    void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    public BackendServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/appapi/api/", this::serve);
        http.createContext("/banners/", markets::banner);
        http.createContext("/charts/", markets::chart);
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
        send(exchange, code, "application/json", new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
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

    static JsonObject withData(JsonElement data) {
        JsonObject o = success();
        o.add("data", data);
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

    /** The value of key, or a refusal with the message when it is empty. */
    static String need(JsonObject request, String key, String message) {
        String value = str(request, key);
        if (value.isEmpty()) {
            throw new Refusal(message);
        }
        return value;
    }

    String token() {
        return Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
    }

    /** Checks the device's app key; the bank form sends no device id, so its key is checked among all issued. */
    void checkAppKey(JsonObject request) {
        String appKey = str(request, "appkey");
        boolean known = request.has("mid") ? appKey.equals(appKeys.get(str(request, "mid")))
                : !appKey.isEmpty() && appKeys.containsValue(appKey);
        if (!known) {
            throw new Refusal("Invalid app key");
        }
    }

    /** Checks the api key of the user; returns the user. */
    User apiUser(JsonObject request) {
        User user = users.get(str(request, "userid"));
        if (user == null || user.apiKey.isEmpty() || !user.apiKey.equals(str(request, "apikey"))) {
            throw new Refusal("Session expired, please login again");
        }
        return user;
    }

    /** Checks app key and api key; returns the signed-in user. */
    public User user(JsonObject request) {
        checkAppKey(request);
        return apiUser(request);
    }

    public User addUser(String name, String phone, String password) {
        User user = new User(String.valueOf(nextUserId++), name, phone, password);
        users.put(user.id, user);
        return user;
    }

    /** The enquiries users have sent, oldest first. */
    public JsonArray enquiries() {
        return enquiries;
    }

    public User userByPhone(String phone) {
        for (User user : users.values()) {
            if (user.phone.equals(phone)) {
                return user;
            }
        }
        return null;
    }

    /** The OTP last sent to the phone, as the SMS would tell the user. */
    public String lastOtp(String phone) {
        return otps.get(phone);
    }

    private String sendOtp(String phone) {
        String code = String.valueOf(1000 + random.nextInt(9000));
        otps.put(phone, code);
        System.out.println("[server] OTP for " + phone + ": " + code);
        return code;
    }

    /** The reply that signs a user in: data {"0": {id, apikey}} with a new api key. */
    private JsonObject signIn(User user) {
        user.apiKey = token();
        JsonObject entry = new JsonObject();
        entry.addProperty("id", user.id);
        entry.addProperty("apikey", user.apiKey);
        JsonObject data = new JsonObject();
        data.add("0", entry);
        return withData(data);
    }

    /** app_key {mid, id}: issues the device's app key; also tells the server root and the WhatsApp number. */
    private JsonObject appKey(JsonObject request) {
        String mid = need(request, "mid", "Invalid device");
        need(request, "id", "Invalid app");
        String key = appKeys.computeIfAbsent(mid, m -> token());
        JsonObject reply = success();
        reply.addProperty("appkey", key);
        reply.addProperty("baseurl", root());
        reply.addProperty("whatsapp", seed.getAsJsonObject("contact").get("whatsapp").getAsString());
        return reply;
    }

    private JsonObject login(JsonObject request) {
        checkAppKey(request);
        User user = userByPhone(need(request, "login", "Enter Phone No"));
        if (user == null || !user.password.equals(str(request, "pass"))) {
            throw new Refusal("Invalid phone number or password");
        }
        return signIn(user);
    }

    private JsonObject otpSent(String code) {
        JsonObject sent = new JsonObject();
        sent.addProperty("status", "success");
        sent.addProperty("otpcode", code);
        return sent;
    }

    private JsonObject register(JsonObject request) {
        checkAppKey(request);
        String name = need(request, "username", "Enter Username");
        String phone = need(request, "phone", "Enter Phone No");
        String password = need(request, "pass", "Enter Password");
        if (userByPhone(phone) != null) {
            throw new Refusal("Phone number already registered");
        }
        pending.put(phone, new User("", name, phone, password));
        String code = sendOtp(phone);
        JsonObject reply = success("OTP sent");
        reply.addProperty("verify_otp", autoVerifyOtp ? "0" : "1");
        reply.add("otpsent", otpSent(autoVerifyOtp ? code : ""));
        return reply;
    }

    private JsonObject forgotPassword(JsonObject request) {
        checkAppKey(request);
        String phone = need(request, "phone", "Enter Phone");
        if (userByPhone(phone) == null) {
            throw new Refusal("Phone number not registered");
        }
        sendOtp(phone);
        JsonObject reply = success("OTP sent");
        reply.add("otpsent", otpSent(""));
        return reply;
    }

    private JsonObject resendOtp(JsonObject request) {
        checkAppKey(request);
        String phone = need(request, "phone", "Enter Phone");
        if (!pending.containsKey(phone) && userByPhone(phone) == null) {
            throw new Refusal("Phone number not registered");
        }
        sendOtp(phone);
        JsonObject reply = success("OTP sent");
        reply.add("otpsent", otpSent(""));
        return reply;
    }

    /** verify_otp {phone, otpcode}: completes a registration, or signs in a user who forgot the password. */
    private JsonObject verifyOtp(JsonObject request) {
        checkAppKey(request);
        String phone = str(request, "phone");
        String code = otps.get(phone);
        if (code == null || !code.equals(str(request, "otpcode"))) {
            throw new Refusal("Invalid OTP");
        }
        otps.remove(phone);
        User waiting = pending.remove(phone);
        User user = waiting != null ? addUser(waiting.name, phone, waiting.password) : userByPhone(phone);
        if (user == null) {
            throw new Refusal("Phone number not registered");
        }
        return signIn(user);
    }

    private JsonObject changePassword(JsonObject request) {
        User user = user(request);
        if (!user.password.equals(str(request, "oldpass"))) {
            throw new Refusal("Old password is wrong");
        }
        user.password = need(request, "newpass", "Enter New Password");
        return success("Password changed successfully");
    }

    /** user_details: data {"0": the user and wallet, "appsetting": {"0": the app's settings}}. */
    private JsonObject userDetails(JsonObject request) {
        User user = user(request);
        JsonObject settings = seed.getAsJsonObject("appsetting").deepCopy();
        JsonObject me = new JsonObject();
        me.addProperty("username", user.name);
        me.addProperty("mobile", user.phone);
        me.addProperty("email", user.email);
        me.addProperty("user_demo", user.demo);
        me.addProperty("walletbalance", String.valueOf(ledger.balance(user.id)));
        me.addProperty("auto_deposit", settings.get("auto_deposit").getAsString());
        JsonObject data = new JsonObject();
        data.add("0", me);
        JsonObject appsetting = new JsonObject();
        appsetting.add("0", settings);
        data.add("appsetting", appsetting);
        return withData(data);
    }

    private JsonObject profile(JsonObject request) {
        User user = user(request);
        JsonObject me = new JsonObject();
        me.addProperty("username", user.name);
        me.addProperty("email", user.email);
        me.addProperty("mobile", user.phone);
        JsonArray data = new JsonArray();
        data.add(me);
        return withData(data);
    }

    private JsonObject updateProfile(JsonObject request) {
        User user = user(request);
        String mobile = need(request, "mobile", "Enter Mobile");
        User other = userByPhone(mobile);
        if (other != null && other != user) {
            throw new Refusal("Phone number already registered");
        }
        user.name = need(request, "name", "Enter Name");
        user.email = str(request, "email");
        user.phone = mobile;
        return success("Profile updated");
    }

    private JsonObject notices(JsonObject request) {
        user(request);
        JsonObject data = new JsonObject();
        int i = 0;
        for (JsonElement notice : seed.getAsJsonArray("notices")) {
            data.add(String.valueOf(i++), notice);
        }
        return withData(data);
    }
}
