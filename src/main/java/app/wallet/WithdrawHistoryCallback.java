/*
 * Handles the reply to the history request that WithdrawHistoryFragment starts, rebuilding that
 * fragment's Transaction list and the adapter on its RecyclerView. Like the deposit callback, it
 * works only through the fragment's public fields, which must be set before the request is
 * enqueued. Only a 200 reply with status "success" replaces the rows; each entry of "data" becomes
 * one Transaction, and a new DebitHistoryAdapter is attached over the whole list. A network
 * failure and a status other than "success" leave the screen unchanged.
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

import app.history.DebitHistoryAdapter;

import model.Transaction;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class WithdrawHistoryCallback implements Callback<ResponseBody> {
    /**
     * Host fragment; its public fields carry the list, the view and the adapter between request
     * and reply.
     */
    public final WithdrawHistoryFragment fragment;

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Any code other than 200, or a missing body, ends the callback without changing anything.
        if (response.code() == 200 && response.body() != null) {
            try {
                ResponseBody responseBody = response.body();
                Intrinsics.checkNotNull(responseBody);
                // The body can be consumed only once, and the read may throw IOException, which
                // the catch handles.
                String string = responseBody.string();
                JSONObject json = new JSONObject(string);
                // A missing "status" or "data" key throws JSONException; a status other than
                // "success" keeps the old rows.
                if (Intrinsics.areEqual(json.getString("status"), "success")) {
                    JSONArray data = json.getJSONArray("data");
                    Intrinsics.checkNotNullExpressionValue(data, "json.getJSONArray(\"data\")");
                    ArrayList<Transaction> historyList = this.fragment.historyList;
                    // A null field throws UninitializedPropertyAccessException with the property
                    // name; the throw null after it cannot run.
                    if (historyList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("historylist");
                        throw null;
                    }
                    // Clearing first means a second reply replaces the rows rather than doubling
                    // them.
                    historyList.clear();
                    int length = data.length();
                    // All eight keys are required per entry. For a three-entry array whose entry
                    // at index 2 lacks "bid_time", the rows from entries 0 and 1 are added before
                    // the catch takes over.
                    for (int i = 0; i < length; i++) {
                        JSONObject item = data.getJSONObject(i);
                        ArrayList<Transaction> rows = this.fragment.historyList;
                        if (rows == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("historylist");
                            throw null;
                        }
                        // The Transaction constructor is positional, so these locals must stay in
                        // the order id, amount, type, status, note, ref, date, time.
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
                    WithdrawHistoryFragment hostFragment = this.fragment;
                    RecyclerView recyclerView = hostFragment.recyclerView;
                    if (recyclerView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("allrv");
                        throw null;
                    }
                    hostFragment.getContext();
                    // The layout manager is replaced on each successful reply, using the
                    // RecyclerView's own context.
                    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                    WithdrawHistoryFragment adapterFragment = this.fragment;
                    ArrayList<Transaction> adapterItems = adapterFragment.historyList;
                    if (adapterItems == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("historylist");
                        throw null;
                    }
                    // Creating the adapter after the loop gives it the complete list, and storing
                    // it on the fragment lets a later failed reply refresh it.
                    adapterFragment.withdrawHistoryAdapter = new DebitHistoryAdapter(adapterItems);
                    WithdrawHistoryFragment targetFragment = this.fragment;
                    RecyclerView targetView = targetFragment.recyclerView;
                    if (targetView != null) {
                        DebitHistoryAdapter adapter = targetFragment.withdrawHistoryAdapter;
                        if (adapter != null) {
                            targetView.setAdapter(adapter);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("withdrawHistoryAdapter");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("allrv");
                        throw null;
                    }
                }
            } catch (JSONException | IOException ignored) {
                // On a failed read or parse, only an adapter left from an earlier reply is
                // refreshed; on a first load it is null and the list stays hidden. A refresh shows
                // whatever rows the loop added before the error.
                if (this.fragment.withdrawHistoryAdapter != null) {
                    this.fragment.withdrawHistoryAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    public WithdrawHistoryCallback(WithdrawHistoryFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Network errors are dropped: no message is shown and the list keeps its current rows, none on
     * a first load.
     */
    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
    }
}
