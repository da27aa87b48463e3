/*
 * Part of the stand-in backend (see BackendServer): the main, Gali Desawar and Starline markets
 * of seed.json, their bids and results. A market takes bids until its closing time; declaring a
 * result settles the market's open bids with the seed's rates and credits the wins. Also serves
 * the chart pages (the declared results) and the dashboard's banner images.
 */
package server;

import static server.BackendServer.need;
import static server.BackendServer.str;
import static server.BackendServer.success;
import static server.BackendServer.withData;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class Markets {

    public static final class Market {
        public final String gameId, kind, name, nameHindi, openLabel, closeLabel;
        public String openTime, closeTime;
        /** Declared results, newest last; each "date result". */
        public final List<String> results = new ArrayList<>();
        public String openPana = "", closePana = "";

        Market(JsonObject m) {
            gameId = m.get("gameid").getAsString();
            kind = m.get("kind").getAsString();
            name = m.get("name").getAsString();
            nameHindi = m.get("name_hindi").getAsString();
            openTime = m.get("open_time").getAsString();
            closeTime = m.get("close_time").getAsString();
            openLabel = m.get("opentime_label").getAsString();
            closeLabel = m.get("closetime_label").getAsString();
        }

        /** Bids are taken until the closing time (a Gali or Starline market closes at its open time). */
        public boolean isOpen() {
            return LocalTime.now().isBefore(LocalTime.parse(kind.equals("main") ? closeTime : openTime));
        }

        public boolean declared() {
            return !openPana.isEmpty();
        }

        /** The result as the lists show it, for example "123-68-459", or stars while undeclared. */
        public String result() {
            if (kind.equals("gali")) {
                return declared() ? openPana : "**";
            }
            if (kind.equals("starline")) {
                return declared() ? openPana + "-" + digit(openPana) : "***-*";
            }
            String open = declared() ? openPana + "-" + digit(openPana) : "***-*";
            return open + (closePana.isEmpty() ? "*-***" : digit(closePana) + "-" + closePana);
        }
    }

    public static final class Bid {
        public final String id, userId, gameId, kind, gameType, session, openDigit, closeDigit, openPana, closePana;
        public final int points;
        public final String date, time;
        public boolean settled;

        Bid(String id, String userId, Market market, String gameType, JsonObject row, int points) {
            this.id = id;
            this.userId = userId;
            this.gameId = market.gameId;
            this.kind = market.kind;
            this.gameType = gameType;
            this.session = str(row, "session").isEmpty() ? "open" : str(row, "session");
            String digit = str(row, "digit");
            this.openDigit = row.has("opendigit") ? str(row, "opendigit") : digit;
            this.closeDigit = row.has("closedigit") ? str(row, "closedigit") : digit;
            this.openPana = str(row, "openpana");
            this.closePana = str(row, "closepana");
            this.points = points;
            this.date = LocalDate.now().format(Ledger.DATE);
            this.time = LocalTime.now().format(Ledger.TIME);
        }

        String text() {
            String what = String.join(" ", openDigit, openPana.equals(closePana) ? openPana : openPana + " " + closePana).trim();
            return gameType + " " + (kind.equals("main") ? session + " " : "") + what;
        }
    }

    public static final class Win {
        public final String id, userId, kind, message, reference, date, time;
        public final int amount;

        Win(String id, Bid bid, int amount, String message) {
            this.id = id;
            this.userId = bid.userId;
            this.kind = bid.kind;
            this.amount = amount;
            this.message = message;
            this.reference = "B" + bid.id;
            this.date = LocalDate.now().format(Ledger.DATE);
            this.time = LocalTime.now().format(Ledger.TIME);
        }
    }

    private final BackendServer server;
    public final Map<String, Market> markets = new LinkedHashMap<>();
    public final List<Bid> bids = new ArrayList<>();
    public final List<Win> wins = new ArrayList<>();

    Markets(BackendServer server) {
        this.server = server;
        for (JsonElement e : server.seed.getAsJsonArray("markets")) {
            Market market = new Market(e.getAsJsonObject());
            markets.put(market.gameId, market);
        }
        for (JsonElement e : server.seed.getAsJsonArray("results")) {
            JsonObject r = e.getAsJsonObject();
            declare(r.get("gameid").getAsString(), r.get("open").getAsString(), str(r, "close"));
        }
        server.route("game_list", r -> list(r, "main"));
        server.route("galidesawar_game_list", r -> list(r, "gali"));
        server.route("starline_game_list", r -> list(r, "starline"));
        server.route("galidesawar_chart", r -> chartReply(r, "gali"));
        server.route("starline_chart", r -> chartReply(r, "starline"));
        server.route("place_bid", this::placeBid);
        server.route("bid_history", r -> bidHistory(r, "main"));
        server.route("gali_bid_history", r -> bidHistory(r, "gali"));
        server.route("starline_bid_history", r -> bidHistory(r, "starline"));
        server.route("win_history", r -> winHistory(r, "main"));
        server.route("gali_win_history", r -> winHistory(r, "gali"));
        server.route("starline_win_history", r -> winHistory(r, "starline"));
    }

    static int digit(String pana) {
        int sum = 0;
        for (char c : pana.toCharArray()) {
            sum += c - '0';
        }
        return sum % 10;
    }

    private JsonObject list(JsonObject request, String kind) {
        server.user(request);
        JsonArray data = new JsonArray();
        for (Market m : markets.values()) {
            if (!m.kind.equals(kind)) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("gameid", m.gameId);
            row.addProperty("name", m.name);
            if (!kind.equals("starline")) {
                row.addProperty("name_hindi", m.nameHindi);
            }
            row.addProperty("open_time", m.openTime);
            if (!kind.equals("starline")) {
                row.addProperty("opentime_label", m.openLabel);
            }
            if (kind.equals("main")) {
                row.addProperty("close_time", m.closeTime);
                row.addProperty("closetime_label", m.closeLabel);
            }
            row.addProperty("game_status", m.isOpen() ? "1" : "0");
            row.addProperty("market_status", m.isOpen() ? "Market Open" : "Market Closed");
            row.addProperty("result", m.result());
            row.addProperty("open_result_status", String.valueOf(m.declared()));
            if (kind.equals("main")) {
                row.addProperty("close_result_status", String.valueOf(!m.closePana.isEmpty()));
                row.addProperty("chart_url", server.root() + "/charts/" + m.gameId);
            }
            data.add(row);
        }
        return withData(data);
    }

    private JsonObject chartReply(JsonObject request, String kind) {
        server.user(request);
        JsonObject rates = new JsonObject();
        for (Map.Entry<String, JsonElement> rate : server.seed.getAsJsonObject("rates").getAsJsonObject(kind).entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("name", rate.getKey());
            row.addProperty("rate", "10 : " + rate.getValue().getAsString());
            rates.add(String.valueOf(rates.size()), row);
        }
        JsonObject reply = success();
        reply.add("rates", rates);
        reply.addProperty("chart_url", server.root() + "/charts/" + kind);
        return reply;
    }

    /** Whether the digits fit the game type: single digit, two-digit jodi, three-digit pana. */
    static boolean valid(String gameType, Bid bid) {
        switch (gameType) {
            case "singledigit":
            case "leftdigit":
            case "rightdigit":
                return bid.openDigit.matches("\\d");
            case "jodidigit":
                return bid.openDigit.matches("\\d\\d");
            case "singlepana":
            case "doublepana":
            case "triplepana":
                return (bid.kind.equals("main") ? bid.openPana : bid.openDigit).matches("\\d{3}");
            case "halfsangam":
                return bid.openDigit.matches("\\d") && (bid.openPana + bid.closePana).matches("\\d{3}|\\d{6}");
            case "fullsangam":
                return bid.openPana.matches("\\d{3}") && bid.closePana.matches("\\d{3}");
            default:
                return false;
        }
    }

    /** place_bid {gameid, game_type, bid: [...]}: checks market, limits and wallet, debits the total. */
    private JsonObject placeBid(JsonObject request) {
        BackendServer.User user = server.user(request);
        Market market = markets.get(str(request, "gameid"));
        if (market == null) {
            throw new BackendServer.Refusal("Unknown market");
        }
        if (!market.isOpen()) {
            throw new BackendServer.Refusal("Market is closed");
        }
        String gameType = need(request, "game_type", "Choose a game");
        JsonObject settings = server.seed.getAsJsonObject("appsetting");
        int min = settings.get("min_bid").getAsInt();
        int max = settings.get("max_bid").getAsInt();
        List<Bid> placed = new ArrayList<>();
        int total = 0;
        JsonArray rows = request.getAsJsonArray("bid");
        if (rows == null || rows.isEmpty()) {
            throw new BackendServer.Refusal("Add a bid first");
        }
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            int points;
            try {
                points = Integer.parseInt(str(row, "point"));
            } catch (NumberFormatException ex) {
                throw new BackendServer.Refusal("Invalid points");
            }
            if (points < min || points > max) {
                throw new BackendServer.Refusal("Points must be between " + min + " and " + max);
            }
            Bid bid = new Bid(String.valueOf(bids.size() + placed.size() + 1), user.id, market, gameType, row, points);
            if (!valid(gameType, bid)) {
                throw new BackendServer.Refusal("Invalid digit for " + gameType);
            }
            placed.add(bid);
            total += points;
        }
        server.ledger.debit(user.id, total, "success", "Bid on " + market.name, "G" + market.gameId);
        bids.addAll(placed);
        JsonObject reply = success("Bid placed successfully");
        reply.addProperty("walletbalance", String.valueOf(server.ledger.balance(user.id)));
        return reply;
    }

    static boolean inRange(String date, JsonObject request) {
        try {
            LocalDate day = LocalDate.parse(date, Ledger.DATE);
            return !day.isBefore(LocalDate.parse(str(request, "from"), Ledger.DATE))
                    && !day.isAfter(LocalDate.parse(str(request, "to"), Ledger.DATE));
        } catch (RuntimeException e) {
            throw new BackendServer.Refusal("Choose the start and end dates");
        }
    }

    private JsonObject bidHistory(JsonObject request, String kind) {
        BackendServer.User user = server.user(request);
        JsonArray data = new JsonArray();
        for (Bid b : bids) {
            if (b.userId.equals(user.id) && b.kind.equals(kind) && inRange(b.date, request)) {
                JsonObject row = new JsonObject();
                row.addProperty("bid_id", b.id);
                row.addProperty("bid_text", markets.get(b.gameId).name + " " + b.text());
                row.addProperty("bid_amount", String.valueOf(b.points));
                row.addProperty("bid_refid", "B" + b.id);
                row.addProperty("bid_date", b.date);
                row.addProperty("bid_time", b.time);
                row.addProperty("bid_datetime", b.date + " " + b.time);
                data.add(row);
            }
        }
        return withData(data);
    }

    private JsonObject winHistory(JsonObject request, String kind) {
        BackendServer.User user = server.user(request);
        JsonArray data = new JsonArray();
        for (Win w : wins) {
            if (w.userId.equals(user.id) && w.kind.equals(kind) && inRange(w.date, request)) {
                JsonObject row = new JsonObject();
                row.addProperty("win_id", w.id);
                row.addProperty("win_message", w.message);
                row.addProperty("win_amount", String.valueOf(w.amount));
                row.addProperty("win_referenceno", w.reference);
                row.addProperty("win_date", w.date);
                row.addProperty("win_time", w.time);
                row.addProperty("win_datetime", w.date + " " + w.time);
                data.add(row);
            }
        }
        return withData(data);
    }

    /**
     * Declares a market's result and settles its open bids: a main market's open and close pana
     * (the close may follow later), a Gali market's two digits, a Starline market's pana.
     */
    public synchronized void declare(String gameId, String open, String close) {
        Market m = markets.get(gameId);
        m.openPana = open;
        m.closePana = close == null ? "" : close;
        m.results.add(LocalDate.now().format(Ledger.DATE) + " " + m.result());
        JsonObject rates = server.seed.getAsJsonObject("rates").getAsJsonObject(m.kind);
        for (Bid b : bids) {
            if (b.settled || !b.gameId.equals(gameId) || (m.kind.equals("main") && m.closePana.isEmpty()
                    && !b.session.equals("open"))) {
                continue;
            }
            if (m.kind.equals("main") && m.closePana.isEmpty() && !b.gameType.matches("singledigit|.*pana")) {
                continue;
            }
            b.settled = true;
            if (wins(m, b)) {
                int amount = b.points * rates.get(b.gameType).getAsInt() / 10;
                Win w = new Win(String.valueOf(wins.size() + 1), b, amount, m.name + " " + b.text() + " won");
                wins.add(w);
                server.ledger.credit(b.userId, amount, "Win on " + m.name, w.reference);
            }
        }
    }

    static boolean wins(Market m, Bid b) {
        String openDigit = String.valueOf(digit(m.openPana));
        String closeDigit = m.closePana.isEmpty() ? "" : String.valueOf(digit(m.closePana));
        boolean open = b.session.equals("open");
        switch (m.kind + "/" + b.gameType) {
            case "gali/leftdigit":
                return b.openDigit.equals(m.openPana.substring(0, 1));
            case "gali/rightdigit":
                return b.openDigit.equals(m.openPana.substring(1));
            case "gali/jodidigit":
                return b.openDigit.equals(m.openPana);
            case "starline/singledigit":
                return b.openDigit.equals(openDigit);
            case "main/singledigit":
                return b.openDigit.equals(open ? openDigit : closeDigit);
            case "main/jodidigit":
                return b.openDigit.equals(openDigit + closeDigit);
            case "main/halfsangam":
                return open ? b.openDigit.equals(openDigit) && (b.openPana + b.closePana).contains(m.closePana)
                        : b.openDigit.equals(closeDigit) && (b.openPana + b.closePana).contains(m.openPana);
            case "main/fullsangam":
                return b.openPana.equals(m.openPana) && b.closePana.equals(m.closePana);
            default:
                // the pana games: a Starline bid carries the pana as its digit
                String pana = m.kind.equals("starline") ? b.openDigit : b.openPana;
                return pana.equals(open || !m.kind.equals("main") ? m.openPana : m.closePana);
        }
    }

    /** /charts/<gameid or kind>: the declared results as a page. */
    void chart(HttpExchange exchange) throws IOException {
        String key = exchange.getRequestURI().getPath().substring("/charts/".length());
        StringBuilder html = new StringBuilder("<html><body><table border=\"1\">");
        synchronized (server) {
            for (Market m : markets.values()) {
                if (m.gameId.equals(key) || m.kind.equals(key)) {
                    for (String result : m.results) {
                        html.append("<tr><td>").append(m.name).append("</td><td>").append(result).append("</td></tr>");
                    }
                }
            }
        }
        html.append("</table></body></html>");
        BackendServer.send(exchange, 200, "text/html", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** /banners/<name>.png: a plain banner, one solid colour made from the name. */
    void banner(HttpExchange exchange) throws IOException {
        int rgb = exchange.getRequestURI().getPath().hashCode() & 0xFFFFFF;
        int w = 64;
        int h = 24;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                raw.write(rgb >> 16);
                raw.write(rgb >> 8);
                raw.write(rgb);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        byte[] buffer = new byte[8192];
        int n = deflater.deflate(buffer);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0)
                .put((byte) 0).put((byte) 0).array());
        chunk(png, "IDAT", java.util.Arrays.copyOf(buffer, n));
        chunk(png, "IEND", new byte[0]);
        BackendServer.send(exchange, 200, "image/png", png.toByteArray());
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(type.getBytes(StandardCharsets.US_ASCII));
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
