/*
 * Part of the stand-in backend (see BackendServer): one wallet ledger per user. Deposits and
 * wins credit it, bids and withdrawals debit it; the balance is what the ledger adds up to.
 * Also the withdrawal requests and the saved UPI, phone and bank details.
 */
package server;

import static server.BackendServer.need;
import static server.BackendServer.str;
import static server.BackendServer.success;
import static server.BackendServer.withData;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

public final class Ledger {

    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");

    public static final class Entry {
        public final String id, userId, type, note, reference, date, time;
        public final int amount;
        public String status;

        Entry(String id, String userId, int amount, String type, String status, String note, String reference) {
            LocalDateTime now = LocalDateTime.now();
            this.id = id;
            this.userId = userId;
            this.amount = amount;
            this.type = type;
            this.status = status;
            this.note = note;
            this.reference = reference;
            this.date = now.format(DATE);
            this.time = now.format(TIME);
        }
    }

    public final List<Entry> entries = new ArrayList<>();
    /** Withdrawal requests: the debit entry and where the money goes. */
    final List<Entry> withdrawals = new ArrayList<>();

    /** The withdrawal requests, oldest first. */
    public List<Entry> withdrawals() {
        return withdrawals;
    }

    public int balance(String userId) {
        int balance = 0;
        for (Entry e : entries) {
            if (e.userId.equals(userId) && !e.status.equals("failed")) {
                balance += e.type.equals("credit") ? e.amount : -e.amount;
            }
        }
        return balance;
    }

    public Entry credit(String userId, int amount, String note, String reference) {
        Entry e = new Entry(String.valueOf(entries.size() + 1), userId, amount, "credit", "success", note, reference);
        entries.add(e);
        return e;
    }

    /** Debits the wallet, refused when the balance is short. */
    public Entry debit(String userId, int amount, String status, String note, String reference) {
        if (amount > balance(userId)) {
            throw new BackendServer.Refusal("Insufficient balance in wallet");
        }
        Entry e = new Entry(String.valueOf(entries.size() + 1), userId, amount, "debit", status, note, reference);
        entries.add(e);
        return e;
    }

    static int amount(JsonObject request) {
        try {
            int amount = Integer.parseInt(need(request, "amount", "Enter amount"));
            if (amount > 0) {
                return amount;
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new BackendServer.Refusal("Enter a valid amount");
    }

    void routes(BackendServer server) {
        JsonObject settings = server.seed.getAsJsonObject("appsetting");
        server.route("add_money", r -> {
            BackendServer.User user = server.user(r);
            int amount = amount(r);
            String status = str(r, "trxn_status");
            if (!status.equalsIgnoreCase("success")) {
                throw new BackendServer.Refusal("Payment not successful");
            }
            if (amount < settings.get("min_deposit").getAsInt() || amount > settings.get("max_deposit").getAsInt()) {
                throw new BackendServer.Refusal("Amount is outside the deposit limits");
            }
            credit(user.id, amount, "Deposit by " + str(r, "appname"), str(r, "ref_no"));
            JsonObject reply = success("Amount added to wallet");
            reply.addProperty("wallet_balance", String.valueOf(balance(user.id)));
            return reply;
        });
        server.route("payment_content", r -> {
            server.apiUser(r);
            JsonObject content = new JsonObject();
            content.addProperty("content", settings.get("payment_content").getAsString());
            JsonObject data = new JsonObject();
            data.add("0", content);
            return withData(data);
        });
        server.route("transaction_history", r -> {
            BackendServer.User user = server.user(r);
            JsonArray data = new JsonArray();
            for (int i = entries.size() - 1; i >= 0; i--) {
                Entry e = entries.get(i);
                if (e.userId.equals(user.id)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", e.id);
                    row.addProperty("amount", String.valueOf(e.amount));
                    row.addProperty("trxn_type", e.type);
                    row.addProperty("trxn_status", e.status);
                    row.addProperty("trxn_note", e.note);
                    row.addProperty("txn_ref", e.reference);
                    row.addProperty("bid_date", e.date);
                    row.addProperty("bid_time", e.time);
                    data.add(row);
                }
            }
            return withData(data);
        });
        server.route("withdraw_list", r -> {
            BackendServer.User user = server.user(r);
            JsonArray data = new JsonArray();
            for (int i = withdrawals.size() - 1; i >= 0; i--) {
                Entry e = withdrawals.get(i);
                if (e.userId.equals(user.id)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", e.id);
                    row.addProperty("withdrawal_id", e.reference);
                    row.addProperty("withdraw_amount", String.valueOf(e.amount));
                    row.addProperty("withdraw_status", e.status);
                    row.addProperty("payment_note", e.note);
                    row.addProperty("withdraw_date", e.date);
                    row.addProperty("withdraw_time", e.time);
                    data.add(row);
                }
            }
            return withData(data);
        });
        server.route("withdraw", r -> {
            BackendServer.User user = server.user(r);
            int amount = amount(r);
            if (amount < settings.get("min_withdrawal").getAsInt()) {
                throw new BackendServer.Refusal("Minimum withdrawal is " + settings.get("min_withdrawal").getAsString());
            }
            LocalTime now = LocalTime.now();
            if (now.isBefore(LocalTime.parse(settings.get("withdraw_opentime").getAsString()))
                    || now.isAfter(LocalTime.parse(settings.get("withdraw_closetime").getAsString()))) {
                throw new BackendServer.Refusal("Withdrawals are closed now");
            }
            String target = need(r, "target", "Choose a withdrawal method");
            String to = target.equals("upi") ? user.account.get("upi_id")
                    : target.equals("bank") ? user.account.get("account_number")
                    : target.equals(user.account.get("phone_apptype")) ? user.account.get("phone") : "";
            if (to.isEmpty()) {
                throw new BackendServer.Refusal("Add your " + target + " details first");
            }
            Entry e = debit(user.id, amount, "pending", "Withdraw to " + target + " " + to,
                    "W" + (withdrawals.size() + 1001));
            withdrawals.add(e);
            JsonObject reply = success("Withdraw request placed:");
            reply.addProperty("data", e.reference);
            return reply;
        });
        server.route("account_details", r -> {
            BackendServer.User user = server.user(r);
            JsonObject data = new JsonObject();
            user.account.forEach(data::addProperty);
            return withData(data);
        });
        server.route("update_account", r -> {
            BackendServer.User user = server.user(r);
            String type = need(r, "type", "Choose a payment app");
            String number = need(r, "number", "Enter the number");
            if (type.equals("upi")) {
                user.account.put("upi_id", number);
            } else {
                user.account.put("phone_apptype", type);
                user.account.put("phone", number);
            }
            return success("Account details saved");
        });
        server.route("update_bank", r -> {
            BackendServer.User user = server.user(r);
            user.account.put("account_number", need(r, "account_number", "Enter account number"));
            user.account.put("account_name", need(r, "account_name", "Enter account holder name"));
            user.account.put("bank_ifsccode", need(r, "ifsc_code", "Enter IFSC code"));
            user.account.put("bank_name", need(r, "bank_name", "Enter bank name"));
            return success("Bank details saved");
        });
    }
}
