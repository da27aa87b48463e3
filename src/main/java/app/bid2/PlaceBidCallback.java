package app.bid2;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.dalmenix.pm.Game.AddMarketBid;
import com.dalmenix.pm.R;

import okhttp3.ResponseBody;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Handles the response of placing bids.
 */
public final class PlaceBidCallback implements Callback<ResponseBody> {
    public final AddMarketBid bidActivity;

    @Override
    public final void onResponse(final Call<ResponseBody> call, final Response<ResponseBody> response) {
        // Unless response.code() is 200 and response.body() is non-null, the response is ignored and the
        // bid views stay as they are; an error is shown and submit is enabled again.
        if (response.code() != 200 || response.body() == null) {
            bidActivity.showError("Response Body Error");
            bidActivity.submitButton.setEnabled(true);
            return;
        }
        // The bid views are hidden before the body is parsed, and shown again on a non-success
        // status or a parse failure.
        bidActivity.submitButton.setBackgroundDrawable(bidActivity.getDrawable(R.drawable.circular_border_shape));
        bidActivity.submitButton.setVisibility(View.GONE);
        bidActivity.bidList.setVisibility(View.GONE);
        bidActivity.bids.setVisibility(View.GONE);
        bidActivity.total.setVisibility(View.GONE);
        try {
            // Reading the body may fail with an IOException that is not declared.
            if (false) {
                throw (IOException) null;
            }
            final Object s = response.body();
            final JSONObject jsonObject = new JSONObject(((ResponseBody) s).string());
            if (jsonObject.getString("status").equals("success")) {
                Log.e("json res" + jsonObject, "");
                bidActivity.showSuccess(jsonObject.getString("message"));
                bidActivity.walletAmount.setText((CharSequence) jsonObject.getString("walletbalance"));
                bidActivity.walletBalance = jsonObject.getString("walletbalance");
                // The new balance is also saved under "walletbalance" in the private "gameapp"
                // preferences. apply() writes asynchronously.
                final SharedPreferences.Editor edit = bidActivity.getSharedPreferences("gameapp", Context.MODE_PRIVATE).edit();
                edit.putString("walletbalance", jsonObject.getString("walletbalance"));
                edit.apply();
                // Re-enables submit and clears the list, count and inputs so a fresh set of bids
                // can be entered.
                bidActivity.submitButton.setEnabled(true);
                bidActivity.bidList.removeAllViews();
                bidActivity.bidCount = 0;
                bidActivity.digitInput.setText((CharSequence) null);
                bidActivity.pointInput.setText((CharSequence) null);
                bidActivity.digitInput.setFocusableInTouchMode(true);
                bidActivity.pointInput.setFocusableInTouchMode(true);
                return;
            }
            // On a non-success status only submit is re-enabled. The list and bidCount are kept.
            bidActivity.showError(jsonObject.getString("message"));
            bidActivity.submitButton.setEnabled(true);
            showBids();
        }
        catch (JSONException ex) {
            // A parse failure re-enables submit so the bids can be sent again.
            ex.printStackTrace();
            this.bidActivity.submitButton.setEnabled(true);
            showBids();
        }
        catch (IOException obj) {
            obj.printStackTrace();
            this.bidActivity.submitButton.setEnabled(true);
            showBids();
        }
    }

    @Override
    public final void onFailure(final Call<ResponseBody> call, final Throwable t) {
        Log.d("fail", "");
        bidActivity.showError("Fail");
        bidActivity.submitButton.setEnabled(true);
    }

    /** Shows the bids again after a refusal, so that they can be sent once more. */
    private void showBids() {
        bidActivity.submitButton.setVisibility(View.VISIBLE);
        bidActivity.bidList.setVisibility(View.VISIBLE);
        bidActivity.bids.setVisibility(View.VISIBLE);
        bidActivity.total.setVisibility(View.VISIBLE);
    }

    /**
     * @param bidActivity The bid screen that placed the bids.
     */
    public PlaceBidCallback(AddMarketBid bidActivity) {
        this.bidActivity = bidActivity;
    }
}
