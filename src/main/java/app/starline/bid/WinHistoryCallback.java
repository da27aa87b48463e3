package app.starline.bid;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmenix.pm.Starline.StarlineWinHistory;

import h5.ResponseBody;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.market.ui.WinHistoryAdapter;
import model.WinHistoryItem;
import v4.Intrinsics;
import w5.Call;
import w5.Callback;
import w5.Response;

/**
 * Fills StarlineWinHistory's list from the win history reply. Every exit path hides the progress
 * bar that WinHistoryClickListener showed.
 */
public final class WinHistoryCallback implements Callback<ResponseBody> {
    public final StarlineWinHistory starlineWinHistory;


    public WinHistoryCallback(StarlineWinHistory starlineWinHistory) {
        this.starlineWinHistory = starlineWinHistory;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        Intrinsics.f(call, "call");
        Intrinsics.f(response, "response");
        // A non-200 status or a null body gets a fixed message and returns before the list is
        // touched, so the rows shown earlier remain.
        if (response.a.f != 200) {
            StarlineWinHistory sw = this.starlineWinHistory;
            sw.showErrorMessage("Response 200 Error");
            View progressBar = sw.progressBar;
            if (progressBar != null) {
                progressBar.setVisibility(8);
                return;
            }
            Intrinsics.k("progressbar");
            throw null;
        }
        Object obj = response.b;
        if (obj == null) {
            StarlineWinHistory sw2 = this.starlineWinHistory;
            sw2.showErrorMessage("Response Body Error");
            View progressBar2 = sw2.progressBar;
            if (progressBar2 != null) {
                progressBar2.setVisibility(8);
                return;
            }
            Intrinsics.k("progressbar");
            throw null;
        }
        try {
            Intrinsics.c(obj);
            String responseData = ((ResponseBody) obj).m();
            JSONObject jsonResponse = new JSONObject(responseData);
            // Only the exact string "success" loads rows. Any other status shows the server's
            // "message", which must be present or JSONException follows.
            if (Intrinsics.a(jsonResponse.getString("status"), "success")) {
                StarlineWinHistory sb3 = this.starlineWinHistory;
                JSONArray jsonArray = jsonResponse.getJSONArray("data");
                Intrinsics.e(jsonArray, "json.getJSONArray(\"data\")");
                ArrayList<WinHistoryItem> historyItems = sb3.winItems;
                RecyclerView recyclerView = null;
                if (historyItems == null) {
                    Intrinsics.k("starlinewinhistorylist");
                    throw null;
                }
                // The list is cleared before refilling so repeated searches do not pile up rows. A
                // JSONException later in the loop leaves it cleared or partly filled, with no new
                // adapter attached.
                historyItems.clear();
                int count = jsonArray.length();
                for (int i = 0; i < count; i++) {
                    // All seven win_ keys must be present in every entry. One missing key throws
                    // JSONException and aborts the whole load.
                    JSONObject jsonLineObject = jsonArray.getJSONObject(i);
                    StarlineWinHistory sb4 = this.starlineWinHistory;
                    ArrayList<WinHistoryItem> historyItems2 = sb4.winItems;
                    if (historyItems2 == null) {
                        Intrinsics.k("starlinewinhistorylist");
                        throw null;
                    }
                    String id = "" + jsonLineObject.getString("win_id");
                    String text = "" + jsonLineObject.getString("win_message");
                    String amount = "" + jsonLineObject.getString("win_amount");
                    String reference = "" + jsonLineObject.getString("win_referenceno");
                    String date = "" + jsonLineObject.getString("win_date");
                    String time = "" + jsonLineObject.getString("win_time");
                    String datetime = "" + jsonLineObject.getString("win_datetime");
                    historyItems2.add(new WinHistoryItem(id, text, amount, reference, date, time, datetime));
                }
                RecyclerView recyclerView2 = this.starlineWinHistory.winRecyclerView;
                if (recyclerView2 == null) {
                    Intrinsics.k("winhistoryrv");
                    throw null;
                }
                recyclerView2.setLayoutManager(new LinearLayoutManager(1));
                StarlineWinHistory sb5 = this.starlineWinHistory;
                ArrayList<WinHistoryItem> historyItems3 = sb5.winItems;
                if (historyItems3 == null) {
                    Intrinsics.k("starlinewinhistorylist");
                    throw null;
                }
                // A new adapter is created on every successful load, over the same list instance.
                sb5.winAdapter = new WinHistoryAdapter(historyItems3);
                StarlineWinHistory sb6 = this.starlineWinHistory;
                RecyclerView recyclerView3 = sb6.winRecyclerView;
                if (recyclerView3 == null) {
                    Intrinsics.k("winhistoryrv");
                    throw null;
                }
                WinHistoryAdapter adapter = sb6.winAdapter;
                if (adapter == null) {
                    Intrinsics.k("starlineWinHistoryAdapter");
                    throw null;
                }
                recyclerView3.setAdapter(adapter);
                ArrayList<WinHistoryItem> arrayList = this.starlineWinHistory.winItems;
                if (arrayList == null) {
                    Intrinsics.k("starlinewinhistorylist");
                    throw null;
                } else if (String.valueOf(arrayList.size()).equals("0")) {
                    ImageView imageView = this.starlineWinHistory.emptyImage;
                    if (imageView == null) {
                        Intrinsics.k("emptyimg");
                        throw null;
                    }
                    imageView.setVisibility(0);
                    RecyclerView recyclerView4 = this.starlineWinHistory.winRecyclerView;
                    if (recyclerView4 != null) {
                        recyclerView = recyclerView4;
                    } else {
                        Intrinsics.k("winhistoryrv");
                        throw null;
                    }
                    recyclerView.setVisibility(8);
                } else {
                    ImageView imageView2 = this.starlineWinHistory.emptyImage;
                    if (imageView2 == null) {
                        Intrinsics.k("emptyimg");
                        throw null;
                    }
                    imageView2.setVisibility(8);
                    RecyclerView recyclerView5 = this.starlineWinHistory.winRecyclerView;
                    if (recyclerView5 != null) {
                        recyclerView = recyclerView5;
                    } else {
                        Intrinsics.k("winhistoryrv");
                        throw null;
                    }
                    recyclerView.setVisibility(0);
                }
                View progressBar3 = this.starlineWinHistory.progressBar;
                if (progressBar3 == null) {
                    Intrinsics.k("progressbar");
                    throw null;
                }
                progressBar3.setVisibility(8);
                return;
            }

            StarlineWinHistory sb = this.starlineWinHistory;
            String string = jsonResponse.getString("message");
            Intrinsics.e(string, "json.getString(\"message\")");
            sb.showErrorMessage(string);

            View progressBar = starlineWinHistory.progressBar;
            if (progressBar != null) {
                progressBar.setVisibility(8);
            } else {
                Intrinsics.k("progressbar");
                throw null;
            }
        } catch (JSONException e) {
            // Any parse failure shows the fixed text "Catch", including a missing "message" on the
            // non-success path.
            this.starlineWinHistory.showErrorMessage("Catch");
            View progressBar4 = this.starlineWinHistory.progressBar;
            if (progressBar4 != null) {
                progressBar4.setVisibility(8);
            } else {
                Intrinsics.k("progressbar");
                throw null;
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable th) {
        Intrinsics.f(call, "call");
        Intrinsics.f(th, "t");
        this.starlineWinHistory.showErrorMessage("Fail");
        View progressBar = this.starlineWinHistory.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(8);
        } else {
            Intrinsics.k("progressbar");
            throw null;
        }
    }
}
