/*
 * Handles the server's reply to a bid-history search on a StarlineBidHistory screen and shows the
 * result there. It turns each entry of the JSON "data" array into a BidItem and shows the items in
 * the screen's RecyclerView. It writes straight into the screen's fields: it refills historyItems
 * in place, puts a new BidHistoryAdapter over that list, and switches between the empty image and
 * the list by item count. Every outcome, including a transport failure in onFailure, hides the
 * progress bar that BidHistoryClickListener showed before enqueuing the call. If a screen view or
 * list it needs is null, it throws UninitializedPropertyAccessException instead of updating the
 * UI.
 */
package app.starline.bid;

import java.io.IOException;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmenix.pm.Starline.StarlineBidHistory;

import okhttp3.ResponseBody;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.listing.BidHistoryAdapter;
import model.BidItem;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BidHistoryCallback implements Callback<ResponseBody> {
    /**
     * Screen whose views, list and adapter this callback reads and replaces; it is used on every
     * path, including failures.
     */
    public final StarlineBidHistory starlineBidHistory;


    public BidHistoryCallback(StarlineBidHistory starlineBidHistory) {
        this.starlineBidHistory = starlineBidHistory;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Any status other than 200 stops here: the body is never read, a fixed error is shown and
        // the bar is hidden.
        if (response.code() != 200) {
            StarlineBidHistory sb = this.starlineBidHistory;
            sb.showError("Response 200 Error");
            View progressBar = sb.progressBar;
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("progressbar");
            throw null;
        }
        // A 200 reply can still arrive without a body, and that case gets its own message.
        Object obj = response.body();
        if (obj == null) {
            StarlineBidHistory sb2 = this.starlineBidHistory;
            sb2.showError("Response Body Error");
            View progressBar2 = sb2.progressBar;
            if (progressBar2 != null) {
                progressBar2.setVisibility(View.GONE);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("progressbar");
            throw null;
        }
        try {
            Intrinsics.checkNotNull(obj);
            // string() reads the whole body at once and can throw IOException, which is caught
            // below together with malformed JSON.
            String responseData = ((ResponseBody) obj).string();
            JSONObject jsonResponse = new JSONObject(responseData);
            // A missing "status" key makes getString throw JSONException, which goes to the catch
            // block. Any value other than exactly "success" goes to the "User not Register"
            // message below.
            if (Intrinsics.areEqual(jsonResponse.getString("status"), "success")) {
                StarlineBidHistory sb3 = this.starlineBidHistory;
                JSONArray jsonArray = jsonResponse.getJSONArray("data");
                Intrinsics.checkNotNullExpressionValue(jsonArray, "json.getJSONArray(\"data\")");
                ArrayList<BidItem> historyItems = sb3.historyItems;
                RecyclerView recyclerView = null;
                if (historyItems == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("starlinebidhistorylist");
                    throw null;
                }
                // The list is cleared before parsing, so a new search replaces the old results
                // instead of adding to them. If an entry fails midway, the list keeps only the
                // entries read before it.
                historyItems.clear();
                int count = jsonArray.length();
                // getString throws JSONException if any of the seven bid_ keys is missing from an
                // entry, which stops the loop and goes to the catch. An empty "data" array skips
                // the loop and leaves the list empty.
                for (int i = 0; i < count; i++) {
                    JSONObject jsonLineObject = jsonArray.getJSONObject(i);
                    StarlineBidHistory sb4 = this.starlineBidHistory;
                    ArrayList<BidItem> historyItems2 = sb4.historyItems;
                    if (historyItems2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("starlinebidhistorylist");
                        throw null;
                    }
                    String id = "" + jsonLineObject.getString("bid_id");
                    String text = "" + jsonLineObject.getString("bid_text");
                    String amount = "" + jsonLineObject.getString("bid_amount");
                    String reference = "" + jsonLineObject.getString("bid_refid");
                    String date = "" + jsonLineObject.getString("bid_date");
                    String time = "" + jsonLineObject.getString("bid_time");
                    String datetime = "" + jsonLineObject.getString("bid_datetime");
                    historyItems2.add(new BidItem(id, text, amount, reference, date, time, datetime));
                }
                RecyclerView recyclerView2 = this.starlineBidHistory.historyRecyclerView;
                if (recyclerView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bidhistoryrv");
                    throw null;
                }
                // A new layout manager and a new adapter are installed on each successful reply,
                // instead of notifying an existing adapter of the changes.
                recyclerView2.setLayoutManager(new LinearLayoutManager(starlineBidHistory));
                StarlineBidHistory sb5 = this.starlineBidHistory;
                ArrayList<BidItem> historyItems3 = sb5.historyItems;
                if (historyItems3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("starlinebidhistorylist");
                    throw null;
                }
                sb5.historyAdapter = new BidHistoryAdapter(historyItems3);
                StarlineBidHistory sb6 = this.starlineBidHistory;
                RecyclerView recyclerView3 = sb6.historyRecyclerView;
                if (recyclerView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bidhistoryrv");
                    throw null;
                }
                BidHistoryAdapter adapter = sb6.historyAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("starlineBidHistoryAdapter");
                    throw null;
                }
                recyclerView3.setAdapter(adapter);
                ArrayList<BidItem> arrayList = this.starlineBidHistory.historyItems;
                if (arrayList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("starlinebidhistorylist");
                    throw null;
                } else if (String.valueOf(arrayList.size()).equals("0")) {
                    ImageView imageView = this.starlineBidHistory.emptyImage;
                    if (imageView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("emptyimg");
                        throw null;
                    }
                    imageView.setVisibility(View.VISIBLE);
                    RecyclerView recyclerView4 = this.starlineBidHistory.historyRecyclerView;
                    if (recyclerView4 != null) {
                        recyclerView = recyclerView4;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("bidhistoryrv");
                        throw null;
                    }
                    recyclerView.setVisibility(View.GONE);
                } else {
                    ImageView imageView2 = this.starlineBidHistory.emptyImage;
                    if (imageView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("emptyimg");
                        throw null;
                    }
                    imageView2.setVisibility(View.GONE);
                    RecyclerView recyclerView5 = this.starlineBidHistory.historyRecyclerView;
                    if (recyclerView5 != null) {
                        recyclerView = recyclerView5;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("bidhistoryrv");
                        throw null;
                    }
                    recyclerView.setVisibility(View.VISIBLE);
                }
                View progressBar3 = this.starlineBidHistory.progressBar;
                if (progressBar3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressbar");
                    throw null;
                }
                progressBar3.setVisibility(View.GONE);
                return;
            }
            // Reached for every status value other than "success". The reply's own message field
            // is not read; the same fixed text is always shown.
            this.starlineBidHistory.showError("User not Register");
            View progressBar = this.starlineBidHistory.progressBar;
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("progressbar");
                throw null;
            }
        } catch (JSONException | IOException e) {
            this.starlineBidHistory.showError("Catch");
            // historyAdapter stays null until a successful reply has created one, so on a first
            // failed parse there is nothing to notify. Later, the notify redraws the existing
            // adapter after an exception.
            if (this.starlineBidHistory.historyAdapter != null) {
                this.starlineBidHistory.historyAdapter.notifyDataSetChanged();
            }
            View progressBar4 = this.starlineBidHistory.progressBar;
            if (progressBar4 != null) {
                progressBar4.setVisibility(View.GONE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("progressbar");
                throw null;
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable th) {
        // Called when no HTTP reply arrives at all. The Throwable is not used; only a fixed
        // message is shown and the bar is hidden.
        this.starlineBidHistory.showError("Fail");
        View progressBar = this.starlineBidHistory.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("progressbar");
            throw null;
        }
    }
}
