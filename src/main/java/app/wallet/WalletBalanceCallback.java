/*
 * Handles the wallet balance reply for an Add_Cash screen. On status "success" it shows the
 * server's message and writes wallet_balance into walletBalanceView. Any other outcome shows one
 * short error text.
 */
package app.wallet;

import java.io.IOException;
import android.widget.TextView;

import com.dalmenix.pm.Wallet.Add_Cash;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import core.BaseActivity;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

public final class WalletBalanceCallback implements Callback<ResponseBody> {
    public final Add_Cash addCash;

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        BaseActivity activity;
        String msg;
        // Non-200 codes, a null body and parse errors each set a message, which the single
        // showMessage call after the if chain shows.
        if (response.code() == 200) {
            if (response.body() != null) {
                try {
                    Object body = response.body();
                    Intrinsics.checkNotNull(body);
                    String result = ((ResponseBody) body).string();
                    JSONObject json = new JSONObject(result);
                    if (Intrinsics.areEqual(json.getString("status"), "success")) {
                        BaseActivity add_Cash = this.addCash;
                        String string = json.getString("message");
                        Intrinsics.checkNotNullExpressionValue(string, "json.getString(\"message\")");
                        // The message is shown before the balance is read. A reply missing
                        // wallet_balance therefore shows the message and then "Catch".
                        add_Cash.showMessage(string);
                        TextView balanceView = this.addCash.walletBalanceView;
                        if (balanceView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("walletbalance");
                            throw null;
                        }
                        // The balance is shown as sent, with no currency prefix, unlike the text
                        // OnlinePaymentCallback writes to the same view.
                        balanceView.setText(json.getString("wallet_balance"));
                        return;
                    }
                    // A status other than "success" shows "User not Register".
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

    public WalletBalanceCallback(Add_Cash add_Cash) {
        this.addCash = add_Cash;
    }

    /**
     * Transport failures show "Fail".
     */
    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable throwable) {
        this.addCash.showMessage("Fail");
    }
}
