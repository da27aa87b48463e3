package app.starline.bid;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmenix.pm.Starline.StarlineBidHistory;

import h5.ResponseBody;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.market.ui.BidHistoryAdapter;
import model.BidHistoryItem;
import v4.Intrinsics;
import w5.Call;
import w5.Callback;
import w5.Response;

/**
 * Fills StarlineBidHistory's list from the history reply. Every exit path hides the progress bar
 * that BidHistoryClickListener showed.
 */
public final class BidHistoryCallback implements Callback<ResponseBody> {
    public final StarlineBidHistory starlineBidHistory;


    public BidHistoryCallback(StarlineBidHistory starlineBidHistory) {
        this.starlineBidHistory = starlineBidHistory;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        Intrinsics.f(call, "call");
        Intrinsics.f(response, "response");
        // A non-200 status or a null body gets a fixed message and returns before the list is
        // touched, so the rows shown earlier remain.
        if (response.a.f != 200) {
            StarlineBidHistory sb = this.starlineBidHistory;
            sb.showErrorMessage("Response 200 Error");
            View progressBar = sb.progressBar;
            if (progressBar != null) {
                progressBar.setVisibility(8);
                return;
            }
            Intrinsics.k("progressbar");
            throw null;
        }
        Object obj = response.b;
        if (obj == null) {
            StarlineBidHistory sb2 = this.starlineBidHistory;
            sb2.showErrorMessage("Response Body Error");
            View progressBar2 = sb2.progressBar;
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
            // Any status other than exactly "success" shows the fixed text "User not Register"
            // rather than the server's message.
            if (Intrinsics.a(jsonResponse.getString("status"), "success")) {
                StarlineBidHistory sb3 = this.starlineBidHistory;
                JSONArray jsonArray = jsonResponse.getJSONArray("data");
                Intrinsics.e(jsonArray, "json.getJSONArray(\"data\")");
                ArrayList<BidHistoryItem> historyItems = sb3.historyItems;
                RecyclerView recyclerView = null;
                if (historyItems == null) {
                    Intrinsics.k("starlinebidhistorylist");
                    throw null;
                }
                // The list is cleared before refilling so repeated searches do not pile up rows. A
                // JSONException later in the loop leaves it cleared or partly filled, with no new
                // adapter attached.
                historyItems.clear();
                int count = jsonArray.length();
                for (int i = 0; i < count; i++) {
                    // All seven keys must be present in every entry. One missing key throws
                    // JSONException and aborts the whole load.
                    JSONObject jsonLineObject = jsonArray.getJSONObject(i);
                    StarlineBidHistory sb4 = this.starlineBidHistory;
                    ArrayList<BidHistoryItem> historyItems2 = sb4.historyItems;
                    if (historyItems2 == null) {
                        Intrinsics.k("starlinebidhistorylist");
                        throw null;
                    }
                    String id = "" + jsonLineObject.getString("bid_id");
                    String text = "" + jsonLineObject.getString("bid_text");
                    String amount = "" + jsonLineObject.getString("bid_amount");
                    String reference = "" + jsonLineObject.getString("bid_refid");
                    String date = "" + jsonLineObject.getString("bid_date");
                    String time = "" + jsonLineObject.getString("bid_time");
                    String datetime = "" + jsonLineObject.getString("bid_datetime");
                    historyItems2.add(new BidHistoryItem(id, text, amount, reference, date, time, datetime));
                }
                RecyclerView recyclerView2 = this.starlineBidHistory.historyRecyclerView;
                if (recyclerView2 == null) {
                    Intrinsics.k("bidhistoryrv");
                    throw null;
                }
                recyclerView2.setLayoutManager(new LinearLayoutManager(1));
                StarlineBidHistory sb5 = this.starlineBidHistory;
                ArrayList<BidHistoryItem> historyItems3 = sb5.historyItems;
                if (historyItems3 == null) {
                    Intrinsics.k("starlinebidhistorylist");
                    throw null;
                }
                // A new adapter is created on every successful load, over the same list instance.
                sb5.historyAdapter = new BidHistoryAdapter(historyItems3);
                StarlineBidHistory sb6 = this.starlineBidHistory;
                RecyclerView recyclerView3 = sb6.historyRecyclerView;
                if (recyclerView3 == null) {
                    Intrinsics.k("bidhistoryrv");
                    throw null;
                }
                BidHistoryAdapter adapter = sb6.historyAdapter;
                if (adapter == null) {
                    Intrinsics.k("starlineBidHistoryAdapter");
                    throw null;
                }
                recyclerView3.setAdapter(adapter);
                ArrayList<BidHistoryItem> arrayList = this.starlineBidHistory.historyItems;
                if (arrayList == null) {
                    Intrinsics.k("starlinebidhistorylist");
                    throw null;
                } else if (String.valueOf(arrayList.size()).equals("0")) {
                    ImageView imageView = this.starlineBidHistory.emptyImage;
                    if (imageView == null) {
                        Intrinsics.k("emptyimg");
                        throw null;
                    }
                    imageView.setVisibility(0);
                    RecyclerView recyclerView4 = this.starlineBidHistory.historyRecyclerView;
                    if (recyclerView4 != null) {
                        recyclerView = recyclerView4;
                    } else {
                        Intrinsics.k("bidhistoryrv");
                        throw null;
                    }
                    recyclerView.setVisibility(8);
                } else {
                    ImageView imageView2 = this.starlineBidHistory.emptyImage;
                    if (imageView2 == null) {
                        Intrinsics.k("emptyimg");
                        throw null;
                    }
                    imageView2.setVisibility(8);
                    RecyclerView recyclerView5 = this.starlineBidHistory.historyRecyclerView;
                    if (recyclerView5 != null) {
                        recyclerView = recyclerView5;
                    } else {
                        Intrinsics.k("bidhistoryrv");
                        throw null;
                    }
                    recyclerView.setVisibility(0);
                }
                View progressBar3 = this.starlineBidHistory.progressBar;
                if (progressBar3 == null) {
                    Intrinsics.k("progressbar");
                    throw null;
                }
                progressBar3.setVisibility(8);
                return;
            }
            this.starlineBidHistory.showErrorMessage("User not Register");
            View progressBar = this.starlineBidHistory.progressBar;
            if (progressBar != null) {
                progressBar.setVisibility(8);
            } else {
                Intrinsics.k("progressbar");
                throw null;
            }
        } catch (JSONException e) {
            // Any parse failure shows the fixed text "Catch", whichever key was missing.
            this.starlineBidHistory.showErrorMessage("Catch");
            View progressBar4 = this.starlineBidHistory.progressBar;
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
        this.starlineBidHistory.showErrorMessage("Fail");
        View progressBar = this.starlineBidHistory.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(8);
        } else {
            Intrinsics.k("progressbar");
            throw null;
        }
    }
}
