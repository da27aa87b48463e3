/*
 * Applies the add-cash configuration reply to an Add_Cash screen. From data["0"] it reads the
 * auto_deposit flag, which shows or hides the online payment layout, along with the wallet balance
 * and the user_demo flag. From data["appsetting"]["0"] it reads merchant name, UPI id and merchant
 * code into Add_Cash fields, and saves the deposit limits in the "login" preferences. A demo user
 * is then sent to DemoDashboard and the screen closes, while each failure ends in one showMessage
 * call.
 */
package app.wallet;

import java.io.IOException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.pm.Dashboard.DemoDashboard;
import com.dalmenix.pm.R;
import com.dalmenix.pm.Wallet.Add_Cash;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import core.BaseActivity;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

public final class OnlinePaymentCallback implements Callback<ResponseBody> {
    /**
     * This screen receives the parsed values and shows messages, and it is held for the life of
     * the request.
     */
    public final Add_Cash addCash;

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        BaseActivity activity;
        String msg;
        // Each failing branch only picks the message text. The single showMessage call after the
        // if chain shows it, and both success and status-failure paths return before that call.
        if (response.code() == 200) {
            if (response.body() != null) {
                try {
                    Object body = response.body();
                    Intrinsics.checkNotNull(body);
                    String result = ((ResponseBody) body).string();
                    JSONObject json = new JSONObject(result);
                    if (Intrinsics.areEqual(json.getString("status"), "success")) {
                        // data is rebuilt from its string form, so it must be a JSON object. Its
                        // per-user record sits under the key "0", not at an array index.
                        JSONObject data = new JSONObject(json.get("data").toString());
                        JSONObject json2 = new JSONObject(data.get("0").toString());
                        Add_Cash add_Cash = this.addCash;
                        String string = json2.getString("auto_deposit");
                        Intrinsics.checkNotNullExpressionValue(string, "json2.getString(\"auto_deposit\")");
                        // paymentNote keeps the raw auto_deposit value on the activity.
                        add_Cash.paymentNote = string;
                        String str6 = this.addCash.paymentNote;
                        if (str6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("auto_deposite");
                            throw null;
                        }
                        // Only the exact string "1" makes the online payment layout visible.
                        // Any other value, including "0" or empty, sets it to GONE.
                        if (str6.equals("1")) {
                            View paymentLayout = this.addCash.onlinePaymentLayout;
                            if (paymentLayout != null) {
                                paymentLayout.setVisibility(View.VISIBLE);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("onlinepaymentCL");
                                throw null;
                            }
                        } else {
                            View paymentLayout2 = this.addCash.onlinePaymentLayout;
                            if (paymentLayout2 != null) {
                                paymentLayout2.setVisibility(View.GONE);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("onlinepaymentCL");
                                throw null;
                            }
                        }
                        // appsetting has the same shape: an object whose settings record sits
                        // under "0".
                        String settings = new JSONObject(data.get("appsetting").toString()).get("0").toString();
                        JSONObject json3 = new JSONObject(settings);
                        TextView balanceView = this.addCash.walletBalanceView;
                        if (balanceView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("walletbalance");
                            throw null;
                        }
                        // The balance is prefixed by the R.string.Rs resource and a space. For a
                        // walletbalance of 250, the view reads that symbol followed by " 250".
                        balanceView.setText(this.addCash.getResources().getString(R.string.Rs) + " " + json2.getString("walletbalance"));
                        Add_Cash add_Cash2 = this.addCash;
                        String string2 = json3.getString("merchantname");
                        Intrinsics.checkNotNullExpressionValue(string2, "json3.getString(\"merchantname\")");
                        add_Cash2.holderName = string2;
                        Add_Cash add_Cash3 = this.addCash;
                        String string3 = json3.getString("upi_id");
                        Intrinsics.checkNotNullExpressionValue(string3, "json3.getString(\"upi_id\")");
                        add_Cash3.upiId = string3;
                        Add_Cash add_Cash4 = this.addCash;
                        String string4 = json3.getString("merchantcode");
                        Intrinsics.checkNotNullExpressionValue(string4, "json3.getString(\"merchantcode\")");
                        add_Cash4.merchantCode = string4;
                        Context addCash = this.addCash;
                        String string5 = json3.getString("max_deposit");
                        Intrinsics.checkNotNullExpressionValue(string5, "json3.getString(\"max_deposit\")");
                        // Limits are stored as raw strings under MaxDeposite and MinDeposite, each
                        // through its own editor. apply updates the in-memory preferences at once
                        // and writes to disk in the background.
                        SharedPreferences.Editor edit = addCash.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                        edit.putString("MaxDeposite", string5);
                        edit.apply();
                        Context addCash2 = this.addCash;
                        String string6 = json3.getString("min_deposit");
                        Intrinsics.checkNotNullExpressionValue(string6, "json3.getString(\"min_deposit\")");
                        SharedPreferences.Editor edit2 = addCash2.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                        edit2.putString("MinDeposite", string6);
                        edit2.apply();
                        // The demo check comes last, so a demo user's balance and settings are
                        // applied before the redirect.
                        if (Intrinsics.areEqual(json2.getString("user_demo"), "1")) {
                            Intent intent = new Intent(this.addCash, DemoDashboard.class);
                            this.addCash.startActivity(intent);
                            this.addCash.finish();
                        }
                        return;
                    }
                    // Reached only when status is not "success".
                    this.addCash.showMessage("User not Register");
                    return;
                } catch (JSONException | IOException e) {
                    activity = this.addCash;
                    msg = "Catch";
                }
            } else {
                activity = this.addCash;
                msg = "Response Body Error";
            }
        } else {
            activity = this.addCash;
            msg = "Response 200 Error";
        }
        activity.showMessage(msg);
    }

    public OnlinePaymentCallback(Add_Cash add_Cash) {
        this.addCash = add_Cash;
    }

    /**
     * Transport failures, such as no network, show "Fail".
     */
    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable throwable) {
        this.addCash.showMessage("Fail");
    }
}
