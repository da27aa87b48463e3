/*
 * Handles the server's reply to a win-history search on a StarlineWinHistory screen and shows the
 * result there. It turns each entry of the JSON "data" array into a WinItem and shows the items in
 * the screen's RecyclerView. It refills winItems in place, puts a new WinHistoryAdapter over that
 * list, and switches between the empty image and the list by item count. Every outcome, including
 * onFailure, hides the progress bar that WinHistoryClickListener showed before enqueuing the call.
 * If a view or the list it needs is null, it throws UninitializedPropertyAccessException instead.
 */
package app.starline.bid;

import java.io.IOException;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmenix.pm.Starline.StarlineWinHistory;

import okhttp3.ResponseBody;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.listing.WinHistoryAdapter;
import model.WinItem;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class WinHistoryCallback implements Callback<ResponseBody> {
    /**
     * Screen whose views, win list and adapter this callback reads and replaces on every path.
     */
    public final StarlineWinHistory starlineWinHistory;


    public WinHistoryCallback(StarlineWinHistory starlineWinHistory) {
        this.starlineWinHistory = starlineWinHistory;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Any status other than 200 stops here without reading the body.
        if (response.code() != 200) {
            StarlineWinHistory sw = this.starlineWinHistory;
            sw.showError("Response 200 Error");
            View progressBar = sw.progressBar;
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("progressbar");
            throw null;
        }
        // A 200 reply with no body is reported with its own message.
        Object obj = response.body();
        if (obj == null) {
            StarlineWinHistory sw2 = this.starlineWinHistory;
            sw2.showError("Response Body Error");
            View progressBar2 = sw2.progressBar;
            if (progressBar2 != null) {
                progressBar2.setVisibility(View.GONE);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("progressbar");
            throw null;
        }
        try {
            Intrinsics.checkNotNull(obj);
            // string() reads the whole body and can throw IOException, which is caught below
            // together with JSON errors.
            String responseData = ((ResponseBody) obj).string();
            JSONObject jsonResponse = new JSONObject(responseData);
            // A missing "status" key throws JSONException into the catch. Any value other than
            // "success" shows the server's "message" below.
            if (Intrinsics.areEqual(jsonResponse.getString("status"), "success")) {
                StarlineWinHistory sb3 = this.starlineWinHistory;
                JSONArray jsonArray = jsonResponse.getJSONArray("data");
                Intrinsics.checkNotNullExpressionValue(jsonArray, "json.getJSONArray(\"data\")");
                ArrayList<WinItem> historyItems = sb3.winItems;
                RecyclerView recyclerView = null;
                if (historyItems == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("starlinewinhistorylist");
                    throw null;
                }
                // The list is cleared before parsing, so each search replaces the previous
                // results. An exception midway leaves only the entries read so far.
                historyItems.clear();
                int count = jsonArray.length();
                // Each entry needs all seven win_ keys; getString throws JSONException on a
                // missing one and stops the loop. An empty "data" array leaves the list empty.
                for (int i = 0; i < count; i++) {
                    JSONObject jsonLineObject = jsonArray.getJSONObject(i);
                    StarlineWinHistory sb4 = this.starlineWinHistory;
                    ArrayList<WinItem> historyItems2 = sb4.winItems;
                    if (historyItems2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("starlinewinhistorylist");
                        throw null;
                    }
                    String id = "" + jsonLineObject.getString("win_id");
                    String text = "" + jsonLineObject.getString("win_message");
                    String amount = "" + jsonLineObject.getString("win_amount");
                    String reference = "" + jsonLineObject.getString("win_referenceno");
                    String date = "" + jsonLineObject.getString("win_date");
                    String time = "" + jsonLineObject.getString("win_time");
                    String datetime = "" + jsonLineObject.getString("win_datetime");
                    historyItems2.add(new WinItem(id, text, amount, reference, date, time, datetime));
                }
                RecyclerView recyclerView2 = this.starlineWinHistory.winRecyclerView;
                if (recyclerView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("winhistoryrv");
                    throw null;
                }
                // Each successful reply installs a new layout manager and adapter, instead of
                // notifying the existing adapter.
                recyclerView2.setLayoutManager(new LinearLayoutManager(starlineWinHistory));
                StarlineWinHistory sb5 = this.starlineWinHistory;
                ArrayList<WinItem> historyItems3 = sb5.winItems;
                if (historyItems3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("starlinewinhistorylist");
                    throw null;
                }
                sb5.winAdapter = new WinHistoryAdapter(historyItems3);
                StarlineWinHistory sb6 = this.starlineWinHistory;
                RecyclerView recyclerView3 = sb6.winRecyclerView;
                if (recyclerView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("winhistoryrv");
                    throw null;
                }
                WinHistoryAdapter adapter = sb6.winAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("starlineWinHistoryAdapter");
                    throw null;
                }
                recyclerView3.setAdapter(adapter);
                ArrayList<WinItem> arrayList = this.starlineWinHistory.winItems;
                if (arrayList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("starlinewinhistorylist");
                    throw null;
                } else if (String.valueOf(arrayList.size()).equals("0")) {
                    ImageView imageView = this.starlineWinHistory.emptyImage;
                    if (imageView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("emptyimg");
                        throw null;
                    }
                    imageView.setVisibility(View.VISIBLE);
                    RecyclerView recyclerView4 = this.starlineWinHistory.winRecyclerView;
                    if (recyclerView4 != null) {
                        recyclerView = recyclerView4;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("winhistoryrv");
                        throw null;
                    }
                    recyclerView.setVisibility(View.GONE);
                } else {
                    ImageView imageView2 = this.starlineWinHistory.emptyImage;
                    if (imageView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("emptyimg");
                        throw null;
                    }
                    imageView2.setVisibility(View.GONE);
                    RecyclerView recyclerView5 = this.starlineWinHistory.winRecyclerView;
                    if (recyclerView5 != null) {
                        recyclerView = recyclerView5;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("winhistoryrv");
                        throw null;
                    }
                    recyclerView.setVisibility(View.VISIBLE);
                }
                View progressBar3 = this.starlineWinHistory.progressBar;
                if (progressBar3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressbar");
                    throw null;
                }
                progressBar3.setVisibility(View.GONE);
                return;
            }

            StarlineWinHistory sb = this.starlineWinHistory;
            // Unlike the bid history, a refusal here shows the server's own "message". If that key
            // is missing, getString throws JSONException and the catch shows "Catch" instead.
            String string = jsonResponse.getString("message");
            Intrinsics.checkNotNullExpressionValue(string, "json.getString(\"message\")");
            sb.showError(string);

            View progressBar = starlineWinHistory.progressBar;
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("progressbar");
                throw null;
            }
        } catch (JSONException | IOException e) {
            // Unlike the bid history, no adapter is notified here, so the list keeps showing
            // whatever it was last drawn with.
            this.starlineWinHistory.showError("Catch");
            View progressBar4 = this.starlineWinHistory.progressBar;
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
        // Called when no HTTP reply arrives; the Throwable is not used.
        this.starlineWinHistory.showError("Fail");
        View progressBar = this.starlineWinHistory.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("progressbar");
            throw null;
        }
    }
}
