/*
 * Turns the reply to a bid-history request into the list shown on GaliDesawarBidHistory. An HTTP
 * 200 reply with a body is read as JSON. When "status" is "success", each element of the "data"
 * array becomes a BidItem. A new adapter and layout manager are then attached, and either the list
 * or an empty-state image is shown. Every other outcome shows an error message. All outcomes,
 * including network failure, end by hiding the progress bar that BidHistoryClickListener showed.
 */
package app.bid;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listing.BidHistoryAdapter;
import model.BidItem;

import com.dalmenix.pm.GaliDesawar.GaliDesawarBidHistory;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BidHistoryResponseCallback implements Callback<ResponseBody> {

    /**
     * Screen that owns the item list, RecyclerView, adapter, empty image and progress bar this
     * callback updates.
     */
    public final GaliDesawarBidHistory history;

    public BidHistoryResponseCallback(GaliDesawarBidHistory bidHistory) {
        this.history = bidHistory;
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Branch order: the status code is checked first, then a null body, then the JSON
        // "status"; each branch has its own error text.
        if (response.code() == 200) {
            if (response.body() != null) {
                try {
                    Object body = response.body();
                    Intrinsics.checkNotNull(body);
                    // string() reads the whole body at once and can throw IOException, which is
                    // caught below.
                    String json = ((ResponseBody) body).string();

                    JSONObject root = new JSONObject(json);
                    // A reply without a "status" key throws JSONException and ends in the "Catch"
                    // error.
                    String status = root.getString("status");
                    if (Intrinsics.areEqual(status, "success")) {
                        JSONArray res = root.getJSONArray("data");
                        Intrinsics.checkNotNullExpressionValue(res, "json.getJSONArray(\"data\")");

                        ArrayList<BidItem> items = history.historyItems;
                        if (items == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("galibidhistorylist");
                            throw null;
                        }
                        // The list is cleared before it is refilled, so a second search replaces
                        // the earlier rows instead of appending to them.
                        items.clear();

                        final int n = res.length();

                        for (int i = 0; i < n; i++) {
                            JSONObject product = res.getJSONObject(i);

                            ArrayList<BidItem> items1 = history.historyItems;
                            if (items1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("galibidhistorylist");
                                throw null;
                            }

                            // All seven keys must be present in each element. A missing one throws
                            // JSONException part way through the loop, so the list keeps only the
                            // rows built before it, and the error shown is "Catch". The "" +
                            // prefix turns each value into a String.
                            BidItem galiDesawarBidHistoryModel = new BidItem(
                                    "" + product.getString("bid_id"),
                                    "" + product.getString("bid_text"),
                                    "" + product.getString("bid_amount"),
                                    "" + product.getString("bid_refid"),
                                    "" + product.getString("bid_date"),
                                    "" + product.getString("bid_time"),
                                    "" + product.getString("bid_datetime")
                            );

                            items1.add(galiDesawarBidHistoryModel);
                        }

                        RecyclerView recyclerView = history.historyList;
                        if (recyclerView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bidhistoryrv");
                            throw null;
                        }
                        // A fresh layout manager and adapter are attached on each successful
                        // reply, both built over the shared historyItems list.
                        recyclerView.setLayoutManager(new LinearLayoutManager(history));

                        ArrayList<BidItem> adapterItems = history.historyItems;
                        if (adapterItems == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("galibidhistorylist");
                            throw null;
                        }
                        history.historyAdapter = new BidHistoryAdapter(adapterItems);
                        RecyclerView recyclerView1 = history.historyList;
                        if (recyclerView1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bidhistoryrv");
                            throw null;
                        }
                        BidHistoryAdapter adapter = history.historyAdapter;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("galidesawarBidHistoryAdapter");
                            throw null;
                        }
                        recyclerView1.setAdapter(adapter);

                        ArrayList<BidItem> items2 = history.historyItems;
                        if (items2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("galibidhistorylist");
                            throw null;
                        }
                        // The size is compared as text. For example, 0 items gives "0" and shows
                        // the empty image with the list gone. 3 items gives "3" and shows the list
                        // with the image gone.
                        if (String.valueOf(items2.size()).equals("0")) {
                            ImageView emptyImage = history.emptyImageView;
                            if (emptyImage == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("emptyimg");
                                throw null;
                            }
                            emptyImage.setVisibility(View.VISIBLE);
                            View historyView = history.historyList;
                            if (historyView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bidhistoryrv");
                                throw null;
                            }
                            historyView.setVisibility(View.GONE);
                        } else {
                            ImageView emptyImage = history.emptyImageView;
                            if (emptyImage == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("emptyimg");
                                throw null;
                            }
                            emptyImage.setVisibility(View.GONE);
                            View historyView = history.historyList;
                            if (historyView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bidhistoryrv");
                                throw null;
                            }
                            historyView.setVisibility(View.VISIBLE);
                        }
                        // On success the progress bar is hidden only after the views have been
                        // updated.
                        View progressView = history.progressBar;
                        if (progressView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("progressbar");
                            throw null;
                        }
                        progressView.setVisibility(View.GONE);

                    } else {
                        // Any status other than "success" shows this fixed text; the reply's own
                        // message is not read.
                        history.showError("User not Register");
                        View progressView = history.progressBar;
                        if (progressView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("progressbar");
                            throw null;
                        }
                        progressView.setVisibility(View.GONE);
                    }

                } catch (JSONException e) {
                    // Malformed JSON, a missing key and a failed body read all show the same
                    // "Catch" text.
                    history.showError("Catch");
                    View progressView = history.progressBar;
                    if (progressView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("progressbar");
                        throw null;
                    }
                    progressView.setVisibility(View.GONE);
                } catch (IOException e) {
                    history.showError("Catch");
                    history.progressBar.setVisibility(View.GONE);
                }
            } else {
                history.showError("Response Body Error");
                View progressView = history.progressBar;
                if (progressView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressbar");
                    throw null;
                }
                progressView.setVisibility(View.GONE);
            }

        } else {
            // Reached for any HTTP status other than 200, including other 2xx codes.
            history.showError("Response 200 Error");
            View progressView = history.progressBar;
            if (progressView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("progressbar");
                throw null;
            }
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        // Called for network or conversion failures; the list is left as it was.
        history.showError("Fail");
        View progressView = history.progressBar;
        if (progressView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressbar");
            throw null;
        }
        progressView.setVisibility(View.GONE);
    }
}
