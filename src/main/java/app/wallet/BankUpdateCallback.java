/*
 * Shows the result of the bank-details update request on the Withdraw_Cash screen. A 200 reply
 * whose JSON status is "success" shows a success message, and every other outcome shows an error
 * through showError.
 */
package app.wallet;

import java.io.IOException;
import com.dalmenix.pm.Wallet.Withdraw_Cash;
import okhttp3.ResponseBody;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

public final class BankUpdateCallback implements Callback<ResponseBody> {
    public final Withdraw_Cash withdrawCash;

    public BankUpdateCallback(Withdraw_Cash withdrawCash) {
        this.withdrawCash = withdrawCash;
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        this.withdrawCash.showError("Fail");
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // A non-200 code, a null body, and unreadable or incomplete JSON each end in a different
        // error text, so the text shows which step failed.
        if (response.code() == 200) {
            if (response.body() != null) {
                try {
                    Object obj = response.body();
                    Intrinsics.checkNotNull(obj);
                    String string = ((ResponseBody) obj).string();
                    JSONObject json = new JSONObject(string);
                    // Any status other than exactly "success" shows the server's own message; for
                    // example, {"status":"fail","message":"x"} shows "x". A missing message key
                    // throws and shows "Catch".
                    if (!Intrinsics.areEqual(json.getString("status"), "success")) {
                        String message = json.getString("message");
                        Intrinsics.checkNotNullExpressionValue(message, "json.getString(\"message\")");
                        this.withdrawCash.showError(message);
                    } else {
                        this.withdrawCash.showSuccess("Bank Details Updated Successfully");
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
