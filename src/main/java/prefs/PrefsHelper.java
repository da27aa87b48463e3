package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored values, all in the preferences file "login". A missing value reads as "".
 */
public final class PrefsHelper {

    private PrefsHelper() {
    }

    private static SharedPreferences prefs(Context ctx) {
        return ctx.getSharedPreferences("login", Context.MODE_PRIVATE);
    }

    private static String get(Context ctx, String key) {
        SharedPreferences p = prefs(ctx);
        String value = p.contains(key) ? p.getString(key, "") : "";
        return value == null ? "" : value;
    }

    private static void put(Context ctx, String key, String value) {
        prefs(ctx).edit().putString(key, value).apply();
    }

    public static String getBaseUrl(Context ctx) {
        return get(ctx, "BaseUrl");
    }

    public static String getApiKey(Context ctx) {
        return get(ctx, "Apikey");
    }

    public static String getAppKey(Context ctx) {
        return get(ctx, "AppKey");
    }

    public static String getMid(Context ctx) {
        return get(ctx, "Mid");
    }

    public static String getUserId(Context ctx) {
        return get(ctx, "Userid");
    }

    public static String getGameId(Context ctx) {
        return get(ctx, "GameId");
    }

    /** The phone that the OTP screens send. */
    public static String getPhone(Context ctx) {
        return get(ctx, "Phone");
    }

    public static void saveAppKey(Context ctx, String value) {
        put(ctx, "AppKey", value);
    }

    /** Signs the user out; the server root and the device id stay. */
    public static void clearUserId(Context ctx) {
        put(ctx, "Userid", "");
    }

    /** Drops the api key; the server root and the device id stay, for the login screen. */
    public static void clearApiKey(Context ctx) {
        put(ctx, "Apikey", "");
    }

    public static String getOpenResultStatus(Context ctx) {
        return get(ctx, "Open_Result_Status");
    }

    public static String getCloseResultStatus(Context ctx) {
        return get(ctx, "Close_Result_Status");
    }

    /** The phone saved for withdrawals. */
    public static String getSavedPhone(Context ctx) {
        return get(ctx, "PhoneWithdraw");
    }

    public static void setSavedPhone(Context ctx, String value) {
        put(ctx, "PhoneWithdraw", value);
    }

    /** The payment app of the saved withdrawal phone. */
    public static String getPhoneAppType(Context ctx) {
        return get(ctx, "PhoneWithdrtype");
    }

    public static void setPhoneAppType(Context ctx, String value) {
        put(ctx, "PhoneWithdrtype", value);
    }

    /** Where a withdrawal goes: "upi", "bank" or the phone's payment app. */
    public static String getWithdrawTarget(Context ctx) {
        return get(ctx, "PaymentType");
    }

    public static String getUpiId(Context ctx) {
        return get(ctx, "UpiId");
    }

    public static void setUpiId(Context ctx, String value) {
        put(ctx, "UpiId", value);
    }

    public static void setBankAccountNumber(Context ctx, String value) {
        put(ctx, "BankAccountNumber", value);
    }

    public static void setBankAccountHolderName(Context ctx, String value) {
        put(ctx, "BankAccountHolderName", value);
    }

    public static void setBankAccountIfscCode(Context ctx, String value) {
        put(ctx, "BankAccountIFSCCode", value);
    }

    /** The bank's name. */
    public static void setBankName(Context ctx, String value) {
        put(ctx, "BankAccountName", value);
    }

    /** The saved bank account for display, or "" when none is saved. */
    public static String getBankDetails(Context ctx) {
        if (get(ctx, "BankAccountNumber").isEmpty()) {
            return "";
        }
        return get(ctx, "BankAccountHolderName") + "\n" + get(ctx, "BankAccountNumber") + "\n"
                + get(ctx, "BankAccountIFSCCode") + "\n" + get(ctx, "BankAccountName");
    }
}
