/*
 * Turns the reply to a bid-history request into the list shown on MainBidHistory. On HTTP 200 with
 * a body whose JSON "status" is "success", it rebuilds the activity's bid list from the "data"
 * array, attaches a new adapter to the RecyclerView and shows either the list or the empty
 * placeholder. Any other status shows the server's "message". A non-200 code, a missing body, a
 * read or JSON error, and a transport failure each show a short fixed text. Every path that
 * returns normally ends by hiding the progress bar that MainBidHistorySearchClickListener shows
 * before it enqueues the call.
 */
package app.bid2;

import java.io.IOException;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmenix.pm.Game.MainBidHistory;

import core.BaseActivity;
import okhttp3.ResponseBody;
import app.listing.BidHistoryAdapter;
import model.BidItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class BidHistoryResponseCallback implements Callback<ResponseBody> {
    /**
     * The activity that owns every field this callback reads and writes. Retrofit on Android
     * delivers callbacks on the main thread by default, and that is why the view updates below can
     * run directly.
     */
    public final MainBidHistory history;

    public BidHistoryResponseCallback(final MainBidHistory history) {
        this.history = history;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        View view;
        // Only an exact 200 counts as success. Another 2xx code, such as 201, falls through to the
        // "Response 200 Error" branch.
        if (response.code() == 200) {
            if (response.body() != null) {
                try {
                    Object body = response.body();
                    Intrinsics.checkNotNull(body);
                    // string() reads the whole body once and closes it, so the text is kept in a
                    // local. An IOException while reading lands in the catch below.
                    String text = ((ResponseBody) body).string();
                    JSONObject json = new JSONObject(text);
                    View progressBar;
                    // If the "status" key is absent, getString throws JSONException, which the
                    // catch below handles like malformed JSON.
                    if (Intrinsics.areEqual(json.getString("status"), "success")) {
                        JSONArray jsonArray = json.getJSONArray("data");
                        Intrinsics.checkNotNullExpressionValue(jsonArray, "json.getJSONArray(\"data\")");
                        ArrayList<BidItem> list = history.mainBidHistoryList;
                        if (list == null) {
                            // An unset field throws UninitializedPropertyAccessException. That is
                            // a RuntimeException the catch does not cover, so the progress bar
                            // would stay visible. The following throw null is never reached.
                            Intrinsics.throwUninitializedPropertyAccessException("mainbidhistorylist");
                            throw null;
                        }
                        // Clearing first makes each search replace the previous results rather
                        // than append to them. If an element further down fails to parse, the list
                        // is left cleared or partly filled when the catch runs.
                        list.clear();
                        int length = jsonArray.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            ArrayList<BidItem> items = history.mainBidHistoryList;
                            if (items == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mainbidhistorylist");
                                throw null;
                            }
                            // A missing key in any element throws JSONException and stops the loop
                            // at that element. Concatenating with "" yields a String for each of
                            // the seven BidItem fields.
                            String bidId = "" + jsonObject.getString("bid_id");
                            String bidText = "" + jsonObject.getString("bid_text");
                            String bidAmount = "" + jsonObject.getString("bid_amount");
                            String bidRefId = "" + jsonObject.getString("bid_refid");
                            String bidDate = "" + jsonObject.getString("bid_date");
                            String bidTime = "" + jsonObject.getString("bid_time");
                            String bidDateTime = "" + jsonObject.getString("bid_datetime");
                            items.add(new BidItem(bidId, bidText, bidAmount, bidRefId, bidDate, bidTime, bidDateTime));
                        }
                        RecyclerView recyclerView = history.bidHistoryRv;
                        if (recyclerView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bidhistoryrv");
                            throw null;
                        }
                        // An orientation of 1 is LinearLayoutManager.VERTICAL, and false means
                        // items are not laid out reversed.
                        recyclerView.setLayoutManager(new LinearLayoutManager(history, 1, false));
                        MainBidHistory activity = history;
                        ArrayList<BidItem> items = activity.mainBidHistoryList;
                        if (items == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mainbidhistorylist");
                            throw null;
                        }
                        // A new adapter is created on every successful reply, wrapping the same
                        // list object that was just filled. It is stored on the activity so other
                        // code can reach it.
                        activity.mainBidHistoryAdapter = new BidHistoryAdapter(items);
                        MainBidHistory target = history;
                        RecyclerView targetView = target.bidHistoryRv;
                        if (targetView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bidhistoryrv");
                            throw null;
                        }
                        BidHistoryAdapter adapter = target.mainBidHistoryAdapter;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mainBidHistoryAdapter");
                            throw null;
                        }
                        targetView.setAdapter(adapter);
                        ArrayList<BidItem> result = history.mainBidHistoryList;
                        if (result == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mainbidhistorylist");
                            throw null;
                        }
                        View listView;
                        int visibility;
                        // Show the empty placeholder instead of the list when there are no bids
                        if (String.valueOf(result.size()).equals("0")) {
                            ImageView emptyImg = history.emptyImg;
                            if (emptyImg == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("emptyimg");
                                throw null;
                            }
                            emptyImg.setVisibility(View.VISIBLE);
                            listView = history.bidHistoryRv;
                            if (listView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bidhistoryrv");
                                throw null;
                            }
                            visibility = View.GONE;
                        } else {
                            ImageView emptyImg = history.emptyImg;
                            if (emptyImg == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("emptyimg");
                                throw null;
                            }
                            emptyImg.setVisibility(View.GONE);
                            listView = history.bidHistoryRv;
                            if (listView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bidhistoryrv");
                                throw null;
                            }
                            visibility = View.VISIBLE;
                        }
                        // Exactly one of the placeholder and the list ends up visible. For
                        // example, 3 parsed bids show the list and hide the image.
                        listView.setVisibility(visibility);
                        progressBar = history.progressBar;
                        if (progressBar == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("progressbar");
                            throw null;
                        }
                    } else {
                        BaseActivity base = history;
                        // The server's own error text is shown when status is anything other than
                        // "success". A missing "message" key throws JSONException into the catch.
                        String message = json.getString("message");
                        Intrinsics.checkNotNullExpressionValue(message, "json.getString(\"message\")");
                        base.showMessage(message);
                        progressBar = history.progressBar;
                        if (progressBar == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("progressbar");
                            throw null;
                        }
                    }
                    // Both status branches reach this point, so the bar hides whether or not the
                    // server accepted the request.
                    progressBar.setVisibility(View.GONE);
                    return;
                } catch (JSONException | IOException e) {
                    // Covers unreadable bodies and malformed or incomplete JSON. Bids parsed
                    // before the failure stay in the list, but the adapter and visibility are not
                    // refreshed.
                    history.showMessage("Catch");
                    view = history.progressBar;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("progressbar");
                        throw null;
                    }
                }
            } else {
                history.showMessage("Response Body Error");
                view = history.progressBar;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressbar");
                    throw null;
                }
            }
        } else {
            history.showMessage("Response 200 Error");
            view = history.progressBar;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("progressbar");
                throw null;
            }
        }
        // Shared ending for the catch and the two error branches, each of which has loaded the
        // progress bar into view.
        view.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Called for network errors and other failures before any response exists. The Throwable's
        // details are not shown.
        history.showMessage("Fail");
        View view = history.progressBar;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressbar");
            throw null;
        }
        view.setVisibility(View.GONE);
    }
}
