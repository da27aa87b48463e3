package app.bid2;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.dalmenix.pm.Game.AddMarketBid;
import com.dalmenix.pm.R;

import h5.c0_2;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import w5.b0_2;
import w5.b_2;
import w5.d;

/**
 * Handles the response of placing bids.
 */
public final class PlaceBidCallback implements d<c0_2> {
    public final AddMarketBid bidActivity;

    @Override
    public final void a(final b_2<c0_2> call, final b0_2<c0_2> response) {
        // Unless response.a.f is 200 and response.b is non-null, the response is ignored and the
        // bid views stay as they are.
        if (response.a.f != 200 || response.b == null) {
            return;
        }
        // The bid views are hidden before the body is parsed, so they stay hidden on a non-success
        // status or a parse failure.
        bidActivity.submit.setBackgroundDrawable(bidActivity.getDrawable(R.drawable.circular_border_shape));
        bidActivity.submit.setVisibility(View.GONE);
        bidActivity.list.setVisibility(View.GONE);
        bidActivity.bids.setVisibility(View.GONE);
        bidActivity.total.setVisibility(View.GONE);
        try {
            // Reading the body may fail with an IOException that is not declared.
            if (false) {
                throw (IOException) null;
            }
            final Object s = response.b;
            final JSONObject jsonObject = new JSONObject(((c0_2) s).m());
            if (jsonObject.getString("status").equals("success")) {
                Log.e("json res" + jsonObject, "");
                bidActivity.showSuccessMessage(jsonObject.getString("message"));
                bidActivity.wallet_amount.setText((CharSequence) jsonObject.getString("walletbalance"));
                // The new balance is also saved under "walletbalance" in the private "gameapp"
                // preferences. apply() writes asynchronously.
                final SharedPreferences.Editor edit = bidActivity.getSharedPreferences("gameapp", 0).edit();
                edit.putString("walletbalance", jsonObject.getString("walletbalance"));
                edit.apply();
                // Re-enables submit and clears the list, count and inputs so a fresh set of bids
                // can be entered.
                bidActivity.submit.setEnabled(true);
                bidActivity.list.removeAllViews();
                bidActivity.bidCount = 0;
                bidActivity.etdigit.setText((CharSequence) null);
                bidActivity.etpoint.setText((CharSequence) null);
                bidActivity.etdigit.setFocusableInTouchMode(true);
                bidActivity.etpoint.setFocusableInTouchMode(true);
                return;
            }
            // On a non-success status only submit is re-enabled. The list and bidCount are kept.
            bidActivity.showErrorMessage(jsonObject.getString("message"));
            bidActivity.submit.setEnabled(true);
        }
        catch (JSONException ex) {
            // A parse failure re-enables submit so the bids can be sent again.
            ex.printStackTrace();
            this.bidActivity.submit.setEnabled(true);
        }
        catch (IOException obj) {
            obj.printStackTrace();
            this.bidActivity.submit.setEnabled(true);
        }
    }

    @Override
    public final void b(final b_2<c0_2> call, final Throwable t) {
        Log.d("fail", "");
    }

    /**
     * @param bidActivity The bid screen that placed the bids.
     */
    public PlaceBidCallback(AddMarketBid bidActivity) {
        this.bidActivity = bidActivity;
    }
}
