/*
 * Handles the user-details reply of a Retrofit call made by the bid activity, copying the wallet
 * balance and the minimum and maximum bid settings into that activity. The status code and the
 * body are checked first, and then the JSON is unwrapped level by level. Any failure reports an
 * error through showError, and fields already set before the failure stay set. A user flagged as
 * demo is sent to the demo dashboard and the bid activity is finished.
 */
package app.bid2;

import java.io.IOException;
import android.content.Intent;

import com.dalmenix.pm.Dashboard.DemoDashboard;
import com.dalmenix.pm.Game.AddMarketBid;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Handles the user details response: shows the wallet balance, stores the bid limits and
 * redirects demo users to the demo dashboard.
 */
public final class UserCheckCallback implements Callback<ResponseBody> {
    public final AddMarketBid bidActivity;

    @Override
    public final void onResponse(final Call<ResponseBody> call, final Response<ResponseBody> response) {
        // Only status 200 goes on; any other code shows an error without reading the body.
        if (response.code() != 200) {
            bidActivity.showError("Response 200 Error");
            return;
        }
        if (response.body() == null) {
            bidActivity.showError("Response Body Error");
            return;
        }
        try {
            final Object s = response.body();
            // string() reads the whole body once; a read failure raises an IOException, which the
            // catch below handles.
            final JSONObject jsonObject = new JSONObject(((ResponseBody) s).string());
            if (jsonObject.getString("status").equals("success")) {
                // The data object holds the user under key "0" and an appsetting object whose own
                // "0" entry holds the bid limits. Each level is parsed again from its string form.
                final JSONObject data = new JSONObject(jsonObject.get("data").toString());
                final JSONObject user = new JSONObject(data.get("0").toString());
                final String appSetting = data.get("appsetting").toString();
                final JSONObject settings = new JSONObject(new JSONObject(appSetting).get("0").toString());
                bidActivity.walletBalance = user.getString("walletbalance");
                bidActivity.walletAmount.setText((CharSequence) user.getString("walletbalance"));
                // The limits are kept as the strings sent by the server; no number parsing happens
                // here.
                bidActivity.minBidText = settings.getString("min_bid");
                bidActivity.maxBidText = settings.getString("max_bid");
                // Only the exact string "1" marks a demo user, and finish() removes the bid screen
                // once the dashboard has been started.
                if (user.getString("user_demo").equals("1")) {
                    final Intent intent = new Intent(bidActivity, DemoDashboard.class);
                    bidActivity.startActivity(intent);
                    bidActivity.finish();
                }
            }
            else {
                bidActivity.showError("User not Register");
            }
        }
        catch (JSONException | IOException e) {
            // JSON errors and I/O errors both end here with one generic message.
            bidActivity.showError("Catch");
        }
    }

    @Override
    public final void onFailure(final Call<ResponseBody> call, final Throwable t) {
        bidActivity.showError("Fail");
    }

    /**
     * @param context The bid screen that requested the user details.
     */
    public UserCheckCallback(AddMarketBid context) {
        bidActivity = context;
    }
}
