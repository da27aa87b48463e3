/*
 * Handles the reply to the withdraw-screen info request. On success it reads the user record and
 * the app settings from the JSON and shows the minimum withdrawal, the allowed time window and the
 * wallet balance on Withdraw_Cash. It also stores the open and close times in the "login"
 * preferences and moves a demo user to DemoDashboard. Every failure path ends in showError, with a
 * text naming the step that failed.
 */
package app.wallet;

import java.io.IOException;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.dalmenix.pm.Dashboard.DemoDashboard;
import com.dalmenix.pm.R;
import com.dalmenix.pm.Wallet.Withdraw_Cash;
import okhttp3.ResponseBody;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

public final class WithdrawInfoCallback implements Callback<ResponseBody> {
    public final Withdraw_Cash withdrawCash;

    public WithdrawInfoCallback(Withdraw_Cash withdrawCash) {
        this.withdrawCash = withdrawCash;
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        this.withdrawCash.showError("Fail");
    }

    @SuppressLint({"SetTextI18n"})
    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.code() == 200) {
            if (response.body() != null) {
                try {
                    Object obj = response.body();
                    Intrinsics.checkNotNull(obj);
                    String string = ((ResponseBody) obj).string();
                    JSONObject json = new JSONObject(string);
                    // A status other than "success" is shown as "User not Register" instead of the
                    // server's message.
                    Object status = json.getString("status");
                    if (Intrinsics.areEqual(status, "success")) {
                        // data must be an object whose key "0" holds the user and whose key
                        // "appsetting" holds another object whose key "0" holds the settings, e.g.
                        // {"data":{"0":{...},"appsetting":{"0":{...}}}}. Parsing each value again
                        // from its toString accepts either a nested object or a string holding its
                        // JSON text.
                        Object data = json.get("data");
                        JSONObject json2 = new JSONObject(data.toString());
                        Object user = json2.get("0");
                        JSONObject json3 = new JSONObject(user.toString());
                        Object appSetting = json2.get("appsetting");
                        Object setting = new JSONObject(appSetting.toString()).get("0");
                        JSONObject json4 = new JSONObject(setting.toString());
                        TextView textView = this.withdrawCash.titleText;
                        if (textView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("minwithdrawal");
                            throw null;
                        }
                        // From here on, any missing key throws JSONException and shows "Catch",
                        // but the views and preferences set before it keep their new values.
                        textView.setText("Minimum Withdrawal Amount\n" + json4.getString("min_withdrawal") + " Rs");
                        Context context = this.withdrawCash;
                        String string3 = json4.getString("withdraw_opentime");
                        Intrinsics.checkNotNullExpressionValue(string3, "json3.getString(\"withdraw_opentime\")");
                        // apply writes in the background. The two times are stored through
                        // separate edits of the same preferences file.
                        SharedPreferences.Editor editor = context.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                        String str = "WithdrawOpenTime";
                        editor.putString(str, string3);
                        editor.apply();
                        Context context2 = this.withdrawCash;
                        String string2 = json4.getString("withdraw_closetime");
                        Intrinsics.checkNotNullExpressionValue(string2, "json3.getString(\"withdraw_closetime\")");
                        SharedPreferences.Editor editor2 = context2.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                        editor2.putString("WithdrawCloseTime", string2);
                        editor2.apply();
                        // The open and close labels are kept on the host fields lastNumber and
                        // lastAmount and then joined into the time-window text. For example,
                        // labels "10 AM" and "6 PM" give "...between\n10 AM to 6 PM".
                        this.withdrawCash.lastNumber = json4.getString("opentime_label");
                        this.withdrawCash.lastAmount = json4.getString("closetime_label");
                        TextView textView3 = this.withdrawCash.timeWarningText;
                        if (textView3 != null) {
                            textView3.setText("Withdraw Point request can be placed between\n" + this.withdrawCash.lastNumber + " to " + this.withdrawCash.lastAmount);
                            TextView textView2 = this.withdrawCash.walletBalance;
                            if (textView2 != null) {
                                // The balance is prefixed with the R.string.Rs resource and a
                                // space.
                                textView2.setText(this.withdrawCash.getResources().getString(R.string.Rs) + " " + json3.getString("walletbalance"));
                                Object string5 = json3.getString("user_demo");
                                // Only the exact string "1" in user_demo marks a demo user. The
                                // balance is shown before the switch, and finish removes this
                                // screen so back does not return to it.
                                if (Intrinsics.areEqual(string5, "1")) {
                                    Intent intent = new Intent(this.withdrawCash, DemoDashboard.class);
                                    this.withdrawCash.startActivity(intent);
                                    this.withdrawCash.finish();
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("walletbalance");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("withdrawtimewarning");
                            throw null;
                        }
                    } else {
                        this.withdrawCash.showError("User not Register");
                    }
                }
                catch (JSONException | IOException e) {
                    this.withdrawCash.showError("Catch");
                }
            } else {
                this.withdrawCash.showError("Response Body Error");
            }
        } else {
            this.withdrawCash.showError("Response 200 Error");
        }
    }
}
