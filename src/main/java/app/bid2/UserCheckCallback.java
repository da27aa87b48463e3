package app.bid2;

import android.content.Intent;

import com.dalmenix.pm.Dashboard.DemoDashboard;
import com.dalmenix.pm.Game.AddMarketBid;

import h5.c0_2;

import org.json.JSONException;
import org.json.JSONObject;

import w5.b0_2;
import w5.b_2;
import w5.d;

/**
 * Handles the user details response: shows the wallet balance, stores the bid limits and
 * redirects demo users to the demo dashboard.
 */
public final class UserCheckCallback implements d<c0_2> {
    public final AddMarketBid bidActivity;

    @Override
    public final void a(final b_2<c0_2> call, final b0_2<c0_2> response) {
        // Each failure path shows its own message and leaves the wallet and bid limits unchanged.
        if (response.a.f != 200) {
            bidActivity.showErrorMessage("Response 200 Error");
            return;
        }
        if (response.b == null) {
            bidActivity.showErrorMessage("Response Body Error");
            return;
        }
        try {
            final Object s = response.b;
            final JSONObject jsonObject = new JSONObject(((c0_2) s).m());
            if (jsonObject.getString("status").equals("success")) {
                // "data" and "appsetting" are re-parsed from their string form. Each must hold an
                // object under key "0"; otherwise a JSONException leads to the "Catch" message.
                final JSONObject data = new JSONObject(jsonObject.get("data").toString());
                final JSONObject user = new JSONObject(data.get("0").toString());
                final String appSetting = data.get("appsetting").toString();
                final JSONObject settings = new JSONObject(new JSONObject(appSetting).get("0").toString());
                bidActivity.spareStringC = user.getString("walletbalance");
                bidActivity.wallet_amount.setText((CharSequence) user.getString("walletbalance"));
                // The minimum and maximum bids are kept as the strings received, with no numeric
                // check.
                bidActivity.spareStringA = settings.getString("min_bid");
                bidActivity.spareStringB = settings.getString("max_bid");
                // Only the exact string "1" marks a demo user. The activity is finished so Back
                // does not return to it.
                if (user.getString("user_demo").equals("1")) {
                    final Intent intent = new Intent(bidActivity, DemoDashboard.class);
                    bidActivity.startActivity(intent);
                    bidActivity.finish();
                }
            }
            else {
                bidActivity.showErrorMessage("User not Register");
            }
        }
        catch (JSONException e) {
            // Fields assigned earlier in the try block keep their new values when a later key is
            // missing.
            bidActivity.showErrorMessage("Catch");
        }
    }

    @Override
    public final void b(final b_2<c0_2> call, final Throwable t) {
        // A request failure shows "Fail", and the wallet and limits keep their previous values.
        bidActivity.showErrorMessage("Fail");
    }

    /**
     * @param context The bid screen that requested the user details.
     */
    public UserCheckCallback(AddMarketBid context) {
        bidActivity = context;
    }
}
