/*
 * Receives the transaction history response for AllHistoryFragment and turns it into the rows the
 * fragment's list shows. A 200 reply whose JSON status is "success" clears the fragment's
 * historyList and refills it with one Transaction per element of "data". It then installs a new
 * layout manager and a new AllHistoryAdapter over that list on allRecyclerView. The fragment must
 * have set historyList and allRecyclerView before the reply arrives.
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

import app.history.AllHistoryAdapter;
import model.Transaction;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

public final class AllHistoryCallback implements Callback<ResponseBody> {
    /**
     * The fragment's public fields are read and replaced here, and the callback holds the fragment
     * for the life of the request.
     */
    public final AllHistoryFragment fragment;

    public AllHistoryCallback(AllHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Any other code, or a 200 with a null body, leaves the list and views as they were.
        if (response.code() == 200 && response.body() != null) {
            try {
                Object body = response.body();
                Intrinsics.checkNotNull(body);
                // string() reads the whole body into memory and can be consumed only once. An
                // IOException here lands in the catch below.
                String result = ((ResponseBody) body).string();
                JSONObject json = new JSONObject(result);
                if (Intrinsics.areEqual(json.getString("status"), "success")) {
                    JSONArray jsonArray = json.getJSONArray("data");
                    Intrinsics.checkNotNullExpressionValue(jsonArray, "json.getJSONArray(\"data\")");
                    ArrayList<Transaction> arrayList = this.fragment.historyList;
                    if (arrayList != null) {
                        // Clearing first means a later reply replaces rather than appends: ten
                        // records followed by a reply with four leave four rows.
                        arrayList.clear();
                        int length = jsonArray.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            ArrayList<Transaction> arrayList2 = this.fragment.historyList;
                            if (arrayList2 != null) {
                                // Every element must carry all eight keys. A missing key makes
                                // getString throw JSONException, which keeps the rows added before
                                // it and skips the adapter setup.
                                arrayList2.add(new Transaction(jsonObject.getString("id"), jsonObject.getString("amount"), jsonObject.getString("trxn_type"), jsonObject.getString("trxn_status"), jsonObject.getString("trxn_note"), jsonObject.getString("txn_ref"), jsonObject.getString("bid_date"), jsonObject.getString("bid_time")));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("historylist");
                                throw null;
                            }
                        }
                        RecyclerView recyclerView = this.fragment.allRecyclerView;
                        if (recyclerView != null) {
                            // The list's own context serves the layout manager, which holds if the fragment is no
                            // longer attached when the response arrives. The layout manager and
                            // adapter are replaced on every successful response.
                            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                            AllHistoryFragment allHistoryFragment = this.fragment;
                            ArrayList<Transaction> arrayList3 = allHistoryFragment.historyList;
                            if (arrayList3 != null) {
                                // The new adapter is stored on the fragment before it is attached,
                                // so the catch block can reach it on a later reply.
                                allHistoryFragment.allHistoryAdapter = new AllHistoryAdapter(arrayList3);
                                RecyclerView recyclerView2 = this.fragment.allRecyclerView;
                                if (recyclerView2 != null) {
                                    AllHistoryAdapter allHistoryAdapter = this.fragment.allHistoryAdapter;
                                    if (allHistoryAdapter != null) {
                                        recyclerView2.setAdapter(allHistoryAdapter);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("allHistoryAdapter");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("allrv");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("historylist");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("allrv");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("historylist");
                        throw null;
                    }
                }
            } catch (JSONException | IOException e) {
                // a malformed response may have cleared the list: the shown rows follow it
                if (this.fragment.allHistoryAdapter != null) {
                    this.fragment.allHistoryAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Network failures are ignored. The list keeps what an earlier reply gave it, or stays empty
     * on first load.
     */
    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable throwable) {
    }
}
