/*
 * Handles the server's reply after a StarlineAddBid screen submits its bids. On a 200 reply with a
 * body, it first hides the submit controls and then parses the JSON. On "success" it shows the
 * message, stores the returned wallet balance in the view, the activity field and the "gameapp"
 * preferences, and clears the bids for new entry. A refusal, or a body that cannot be read or
 * parsed, shows the views again through showBids so the same bids can be resent. In each of these
 * outcomes the submit button ends up enabled.
 */
package app.starline.bid;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmenix.pm.R;
import com.dalmenix.pm.Starline.StarlineAddBid;

import okhttp3.ResponseBody;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import core.BaseActivity;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BidSubmitCallback implements Callback<ResponseBody> {
    /**
     * Screen whose submit button, bid list, count, total, wallet and input fields are updated by
     * this callback.
     */
    public final StarlineAddBid activity;

    public BidSubmitCallback(StarlineAddBid activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        int status = response.code();
        // The views below are hidden before the body is parsed. They are shown again when the
        // body fails to read or parse, or reports an error.
        if (status == 200 && response.body() != null) {
            View submitButton = activity.submitButton;
            if (submitButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("submit");
                throw null;
            }

            // The button background is reset to circular_border_shape on every 200 reply with a
            // body, before it is known whether the bids were accepted.
            submitButton.setBackgroundDrawable(activity.getDrawable(R.drawable.circular_border_shape));
            View submitButton2 = activity.submitButton;
            if (submitButton2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("submit");
                throw null;
            }
            // The submit button, bid list, bid count and total all disappear on every 200 reply,
            // and come back below unless the "status" field says success.
            submitButton2.setVisibility(View.GONE);
            View bidList = activity.bidList;
            if (bidList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("list");
                throw null;
            }
            bidList.setVisibility(View.GONE);
            View bidCountView = activity.bidCountView;
            if (bidCountView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bids");
                throw null;
            }
            bidCountView.setVisibility(View.GONE);
            View totalView = activity.totalView;
            if (totalView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("total");
                throw null;
            }
            totalView.setVisibility(View.GONE);
            try {
                Object obj = response.body();
                Intrinsics.checkNotNull(obj);
                String string = ((ResponseBody) obj).string();
                JSONObject json = new JSONObject(string);
                // A missing "status" key throws JSONException and takes the same restore path as
                // unparseable JSON.
                if (Intrinsics.areEqual(json.getString("status"), "success")) {
                    String stringBuilder = "json res" + json;
                    Log.e(stringBuilder, "");
                    BaseActivity baseActivity = activity;
                    String string2 = json.getString("message");
                    Intrinsics.checkNotNullExpressionValue(string2, "json.getString(\"message\")");
                    baseActivity.showSuccess(string2);
                    TextView walletAmount = activity.walletAmount;
                    if (walletAmount == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("wallet_amount");
                        throw null;
                    }
                    // "walletbalance" is read three times from the same JSON. If that key is
                    // missing, getString throws after the success message has already been shown,
                    // and the JSONException catch brings the bid views back.
                    walletAmount.setText(json.getString("walletbalance"));
                    activity.walletBalance = json.getString("walletbalance");
                    // The server's balance string is stored under "walletbalance" so it outlasts
                    // this activity; apply() writes asynchronously.
                    SharedPreferences.Editor editor = activity.getSharedPreferences("gameapp", Context.MODE_PRIVATE).edit();
                    editor.putString("walletbalance", json.getString("walletbalance"));
                    editor.apply();
                    View submitButton3 = activity.submitButton;
                    if (submitButton3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("submit");
                        throw null;
                    }
                    submitButton3.setEnabled(true);
                    ViewGroup list = activity.bidList;
                    if (list == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("list");
                        throw null;
                    }
                    // Removing the row views and setting bidCount to 0 together keep the count
                    // matched to the now-empty list.
                    list.removeAllViews();
                    activity.bidCount = 0;
                    TextView digitInput = activity.digitInput;
                    if (digitInput == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("etdigit");
                        throw null;
                    }
                    // Both inputs are cleared and made touch-focusable again, so the screen is
                    // ready for the next bid.
                    digitInput.setText(null);
                    TextView pointInput = activity.pointInput;
                    if (pointInput == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("etpoint");
                        throw null;
                    }
                    pointInput.setText(null);
                    View digitInput2 = activity.digitInput;
                    if (digitInput2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("etdigit");
                        throw null;
                    }
                    digitInput2.setFocusableInTouchMode(true);
                    View pointInput2 = activity.pointInput;
                    if (pointInput2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("etpoint");
                        throw null;
                    }
                    pointInput2.setFocusableInTouchMode(true);
                } else {
                    // The server refused the bids: its own "message" is shown, and the hidden bids
                    // come back unchanged so they can be sent again.
                    StarlineAddBid starlineAddBid = activity;
                    String string3 = json.getString("message");
                    Intrinsics.checkNotNullExpressionValue(string3, "json.getString(\"message\")");
                    starlineAddBid.showError(string3);
                    View submitButton4 = activity.submitButton;
                    if (submitButton4 != null) {
                        submitButton4.setEnabled(true);
                    showBids();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("submit");
                        throw null;
                    }
                }
            } catch (JSONException e) {
                // Unparseable JSON gets no message on screen, only a stack trace; the button is
                // re-enabled and the bids are restored.
                e.printStackTrace();
                View submitButton5 = activity.submitButton;
                if (submitButton5 != null) {
                    submitButton5.setEnabled(true);
                    showBids();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("submit");
                    throw null;
                }
            } catch (IOException e2) {
                // A failed body read is handled the same way as bad JSON.
                e2.printStackTrace();
                View submitButton6 = activity.submitButton;
                if (submitButton6 != null) {
                    submitButton6.setEnabled(true);
                    showBids();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("submit");
                    throw null;
                }
            }
        } else {
            // Reached for a non-200 status or an empty body. The views were not hidden on this
            // path, so only the error is shown and submit is re-enabled.
            activity.showError("Response Body Error");
            activity.submitButton.setEnabled(true);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable th) {
        Log.d("fail", "");
        // No HTTP reply arrived. Nothing was hidden before this point, so only the button is
        // re-enabled.
        activity.showError("Fail");
        activity.submitButton.setEnabled(true);
    }

    /** Shows the bids again after a refusal, so that they can be sent once more. */
    private void showBids() {
        // These are the same four views that onResponse hides, so showBids restores exactly that
        // set.
        activity.submitButton.setVisibility(View.VISIBLE);
        activity.bidList.setVisibility(View.VISIBLE);
        activity.bidCountView.setVisibility(View.VISIBLE);
        activity.totalView.setVisibility(View.VISIBLE);
    }
}
