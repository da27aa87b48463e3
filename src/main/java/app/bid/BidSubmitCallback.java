/*
 * Handles the server's reply to a Gali Desawar bid submission on GaliDesawarAddBid. On HTTP 200
 * with a body, it hides the submit button, bid list, count and total, then parses the JSON. A
 * "success" status shows the message and stores the new wallet balance in the view, the activity
 * field and the "gameapp" preferences. It also clears the pending bids and inputs. A refusal or a
 * parse failure shows the message or a stack trace, and showBids makes the pending bids visible
 * again. Every path, including network failure, re-enables the submit button.
 */
package app.bid;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmenix.pm.GaliDesawar.GaliDesawarAddBid;
import com.dalmenix.pm.R;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for a Gali Desawar bid submission. It reads the reply only for HTTP 200 with
 * a body.
 */
public final class BidSubmitCallback implements Callback<ResponseBody> {
    /**
     * Screen whose views, wallet fields and bid counter this callback updates.
     */
    public final GaliDesawarAddBid activity;

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // A non-200 status or a null body changes no view; it shows an error and re-enables submit.
        if (response.code() == 200) {
            if (response.body() != null) {
                View submitView = activity.submitButton;
                if (submitView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("submit");
                    throw null;
                }
                // The submit background is reset before the button is hidden; the button stays
                // hidden after a success.
                submitView.setBackgroundDrawable(activity.getDrawable(R.drawable.circular_border_shape));
                View submitView2 = activity.submitButton;
                if (submitView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("submit");
                    throw null;
                }
                submitView2.setVisibility(View.GONE);
                // The list, count and total are hidden before the body is parsed. They are shown
                // again when the status is not "success" or parsing fails.
                View listView = activity.bidListLayout;
                if (listView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("list");
                    throw null;
                }
                listView.setVisibility(View.GONE);
                View bidsView = activity.bids;
                if (bidsView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bids");
                    throw null;
                }
                bidsView.setVisibility(View.GONE);
                View totalView = activity.totalView;
                if (totalView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("total");
                    throw null;
                }
                totalView.setVisibility(View.GONE);

                try {
                    Object body = response.body();
                    Intrinsics.checkNotNull(body);
                    // string() reads the whole body once; an IOException here is caught below.
                    String json = ((ResponseBody) body).string();
                    JSONObject root = new JSONObject(json);
                    String status = root.getString("status");
                    if (Intrinsics.areEqual(status, "success")) {
                        // The whole reply is logged as the tag, with an empty message.
                        Log.e("json res" + root, "");
                        // A missing "message" or "walletbalance" key throws JSONException even
                        // after part of the success path has run; the catch then shows the bids
                        // again.
                        activity.showSuccess(root.getString("message"));
                        TextView walletView = activity.walletAmount;
                        if (walletView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("wallet_amount");
                            throw null;
                        }
                        // The same "walletbalance" text goes into the view, the field and
                        // preferences. apply() writes the preference in the background.
                        walletView.setText(root.getString("walletbalance"));
                        activity.walletBalance = root.getString("walletbalance");
                        SharedPreferences.Editor editor = activity.getSharedPreferences("gameapp", Context.MODE_PRIVATE).edit();
                        editor.putString("walletbalance", root.getString("walletbalance"));
                        editor.apply();

                        View submitView3 = activity.submitButton;
                        if (submitView3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("submit");
                            throw null;
                        }
                        // Enabled but still hidden: only showBids makes the button visible again.
                        submitView3.setEnabled(true);
                        ViewGroup group = activity.bidListLayout;
                        if (group == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("list");
                            throw null;
                        }
                        // All pending rows are removed and bidCount is set to 0 so the counter
                        // matches the emptied list.
                        group.removeAllViews();
                        activity.bidCount = 0;
                        TextView digitView = activity.digitInput;
                        if (digitView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("etdigit");
                            throw null;
                        }
                        // setText(null) clears both inputs for the next bid.
                        digitView.setText(null);
                        TextView pointView = activity.pointInput;
                        if (pointView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("etpoint");
                            throw null;
                        }
                        pointView.setText(null);
                        View digitFocus = activity.digitInput;
                        if (digitFocus == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("etdigit");
                            throw null;
                        }
                        digitFocus.setFocusableInTouchMode(true);
                        View pointFocus = activity.pointInput;
                        if (pointFocus == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("etpoint");
                            throw null;
                        }
                        pointFocus.setFocusableInTouchMode(true);

                    } else {
                        // The server's own message is shown, then the bids are restored so they
                        // can be sent again.
                        activity.showError(root.getString("message"));
                        View submitView4 = activity.submitButton;
                        if (submitView4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("submit");
                            throw null;
                        }
                        submitView4.setEnabled(true);
                        showBids();
                    }
                } catch (JSONException e) {
                    // Parse and read failures print the stack trace and restore the bids, with no
                    // message shown to the user.
                    e.printStackTrace();
                    View submitView5 = activity.submitButton;
                    if (submitView5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("submit");
                        throw null;
                    }
                    submitView5.setEnabled(true);
                    showBids();
                } catch (IOException e) {
                    e.printStackTrace();
                    View submitView6 = activity.submitButton;
                    if (submitView6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("submit");
                        throw null;
                    }
                    submitView6.setEnabled(true);
                    showBids();
                }
                return;
            }
        }
        activity.showError("Response Body Error");
        // Reached for a non-200 status or a null body; the views hidden above are untouched
        // because that block is skipped.
        activity.submitButton.setEnabled(true);
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        // Network or conversion failure: the bid views were never hidden, so only the error and
        // the re-enabled button change.
        Log.d("fail", "");
        activity.showError("Fail");
        activity.submitButton.setEnabled(true);
    }

    /** Shows the bids again after a refusal, so that they can be sent once more. */
    private void showBids() {
        // Undoes the hiding done before parsing by making the submit button, list, count and total
        // visible.
        activity.submitButton.setVisibility(View.VISIBLE);
        activity.bidListLayout.setVisibility(View.VISIBLE);
        activity.bids.setVisibility(View.VISIBLE);
        activity.totalView.setVisibility(View.VISIBLE);
    }

    public BidSubmitCallback(GaliDesawarAddBid bid) {
        this.activity = bid;
    }
}
