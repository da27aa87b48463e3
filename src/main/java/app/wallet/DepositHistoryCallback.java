/*
 * Turns the reply to the transaction-history request that DepositHistoryFragment starts into rows
 * on that fragment's list. It reads and writes the fragment's public fields directly, so the
 * fragment must set historyList and recyclerView before enqueuing the call. On a 200 reply whose
 * JSON status is "success", it clears the list and appends one Transaction per entry of "data". It
 * then installs a vertical LinearLayoutManager and a new CreditHistoryAdapter over that list. A
 * non-200 reply, another status and a network failure each leave the list and view as they were.
 */
package app.wallet;

import java.io.IOException;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import okhttp3.ResponseBody;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.history.CreditHistoryAdapter;

import model.Transaction;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DepositHistoryCallback implements Callback<ResponseBody> {
    /**
     * Host fragment; its public fields are the only link between this callback and the screen.
     */
    public final DepositHistoryFragment fragment;

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Both checks must pass; a 200 with no body, or a code such as 404, skips all work without
        // any message.
        if (response.code() == 200 && response.body() != null) {
            try {
                ResponseBody responseBody = response.body();
                Intrinsics.checkNotNull(responseBody);
                // string() reads the whole body in one go and can throw IOException; OkHttp lets a
                // body be read only once, so the text is kept in this local.
                String string = responseBody.string();
                JSONObject json = new JSONObject(string);
                // A missing "status" or "data" key throws JSONException and goes to the catch; a
                // status such as "failed" leaves the earlier rows untouched.
                if (Intrinsics.areEqual(json.getString("status"), "success")) {
                    JSONArray data = json.getJSONArray("data");
                    Intrinsics.checkNotNullExpressionValue(data, "json.getJSONArray(\"data\")");
                    ArrayList<Transaction> historyList = this.fragment.historyList;
                    // These null checks throw Kotlin's UninitializedPropertyAccessException if the
                    // fragment never set the field; the throw null after each is never reached.
                    if (historyList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("historylist");
                        throw null;
                    }
                    // Clearing before filling makes a repeated reply replace the rows instead of
                    // appending duplicates.
                    historyList.clear();
                    int length = data.length();
                    // Every entry must carry all eight keys, because getString throws on a missing
                    // one; if the entry at index 1 lacks "trxn_note", the loop stops with only the
                    // index-0 row added and the catch runs.
                    for (int i = 0; i < length; i++) {
                        JSONObject item = data.getJSONObject(i);
                        ArrayList<Transaction> rows = this.fragment.historyList;
                        if (rows == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("historylist");
                            throw null;
                        }
                        // The constructor takes these values by position (id, amount, type,
                        // status, note, ref, date, time), so swapping two lines would silently
                        // swap the fields.
                        String id = "" + item.getString("id");
                        String amount = "" + item.getString("amount");
                        String type = "" + item.getString("trxn_type");
                        String status = "" + item.getString("trxn_status");
                        String note = "" + item.getString("trxn_note");
                        String ref = "" + item.getString("txn_ref");
                        String date = "" + item.getString("bid_date");
                        String time = "" + item.getString("bid_time");
                        rows.add(new Transaction(id, amount, type, status, note, ref, date, time));
                    }
                    DepositHistoryFragment hostFragment = this.fragment;
                    RecyclerView recyclerView = hostFragment.recyclerView;
                    if (recyclerView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("allrv");
                        throw null;
                    }
                    hostFragment.getContext();
                    // A fresh layout manager is set on every successful reply, built from the
                    // RecyclerView's own context.
                    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                    DepositHistoryFragment adapterFragment = this.fragment;
                    ArrayList<Transaction> adapterItems = adapterFragment.historyList;
                    if (adapterItems == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("historylist");
                        throw null;
                    }
                    // The adapter is built after the loop, so it wraps the finished list; it is
                    // stored on the fragment so that the catch below can reach it on a later
                    // reply.
                    adapterFragment.depositHistoryAdapter = new CreditHistoryAdapter(adapterItems);
                    DepositHistoryFragment targetFragment = this.fragment;
                    RecyclerView targetView = targetFragment.recyclerView;
                    if (targetView != null) {
                        CreditHistoryAdapter adapter = targetFragment.depositHistoryAdapter;
                        if (adapter != null) {
                            targetView.setAdapter(adapter);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("depositeHistoryAdapter");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("allrv");
                        throw null;
                    }
                }
            } catch (JSONException | IOException ignored) {
                // After a read or parse failure the adapter is refreshed only if an earlier reply
                // created it; on the first load it is still null and nothing shows. A refresh here
                // shows whatever the partly rebuilt list now holds.
                if (this.fragment.depositHistoryAdapter != null) {
                    this.fragment.depositHistoryAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    public DepositHistoryCallback(DepositHistoryFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Network errors have no effect: no message appears, and on a first load the list stays empty.
     */
    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
    }
}
