/*
 * Handles the reply to the withdrawal history request. On success it rebuilds the host's
 * withdrawItems list from the JSON data array. It then binds the list to the withdrawal
 * RecyclerView through a new WalletListAdapter and a vertical LinearLayoutManager. Each step where
 * the reply can fail shows its own numbered error text through showError, so the text tells which
 * check stopped it.
 */
package app.wallet;

import java.io.IOException;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmenix.pm.Wallet.Withdraw_Cash;
import okhttp3.ResponseBody;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import app.history.WalletListAdapter;
import model.WalletEntry;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

public final class WithdrawListCallback implements Callback<ResponseBody> {
    public final Withdraw_Cash withdrawCash;

    public WithdrawListCallback(Withdraw_Cash withdrawCash) {
        this.withdrawCash = withdrawCash;
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        // Error texts map to steps: Error1 is a network failure, Error2 a non-200 code, Error3 a
        // null body, Error4 a read or parse failure, and Error a status other than success.
        this.withdrawCash.showError("Error1");
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.code() == 200) {
            if (response.body() != null) {
                try {
                    Object obj = response.body();
                    Intrinsics.checkNotNull(obj);
                    String string = ((ResponseBody) obj).string();
                    JSONObject json = new JSONObject(string);
                    if (Intrinsics.areEqual(json.getString("status"), "success")) {

                        // data must be a JSON array here; an object or a missing key throws
                        // JSONException and shows "Error4".
                        JSONArray data = json.getJSONArray("data");
                        Intrinsics.checkNotNullExpressionValue(data, "json.getJSONArray(\"data\")");
                        ArrayList<WalletEntry> items = this.withdrawCash.withdrawItems;
                        if (items == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("withdrawallist");
                            throw null;
                        }
                        // The list is cleared before filling, so each reply replaces the old
                        // entries instead of adding to them. If parsing fails partway, the list
                        // holds only the entries read before the failure.
                        items.clear();
                        int i = 0;
                        int size = data.length();
                        while (i < size) {
                            JSONObject item = data.getJSONObject(i);
                            ArrayList<WalletEntry> list = this.withdrawCash.withdrawItems;
                            if (list == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("withdrawallist");
                                throw null;
                            }
                            // Each value becomes text by concatenation, so a JSON null becomes
                            // "null" and a number becomes its decimal text. A missing key throws
                            // and stops the loop.
                            String id = "" + item.get("id");
                            String withdrawalId = "" + item.get("withdrawal_id");
                            String amount = "" + item.get("withdraw_amount");
                            String withdrawStatus = "" + item.get("withdraw_status");
                            String note = "" + item.get("payment_note");
                            String date = "" + item.get("withdraw_date");
                            String time = "" + item.get("withdraw_time");
                            // Values are passed in this order: id, withdrawal id, amount, status,
                            // note, date, time.
                            list.add(new WalletEntry(id, withdrawalId, amount, withdrawStatus, note, date, time));
                            ArrayList<WalletEntry> current = this.withdrawCash.withdrawItems;
                            if (current == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("withdrawallist");
                                throw null;
                            }
                            if (Integer.valueOf(current.size()).equals("")) {
                                View view = this.withdrawCash.headerText;
                                if (view == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("withdrawheadertxt");
                                    throw null;
                                }
                                view.getVisibility();
                            }
                            i++;
                        }
                        RecyclerView recyclerView = this.withdrawCash.withdrawRecyclerView;
                        if (recyclerView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("withdrawrv");
                            throw null;
                        }
                        // 1 is the vertical orientation constant and false keeps normal order. A
                        // new layout manager is set on every successful reply.
                        recyclerView.setLayoutManager(new LinearLayoutManager(this.withdrawCash, 1, false));
                        Withdraw_Cash withdrawCash = this.withdrawCash;
                        ArrayList<WalletEntry> entries = withdrawCash.withdrawItems;
                        if (entries == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("withdrawallist");
                            throw null;
                        }
                        // A new adapter is made on every reply over the same host list, and it is
                        // stored on the host before being attached.
                        withdrawCash.withdrawAdapter = new WalletListAdapter(entries);
                        RecyclerView recyclerView2 = this.withdrawCash.withdrawRecyclerView;
                        if (recyclerView2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("withdrawrv");
                            throw null;
                        }
                        WalletListAdapter adapter = this.withdrawCash.withdrawAdapter;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("withdrawalListAdapter");
                            throw null;
                        }
                        recyclerView2.setAdapter(adapter);
                        return;
                    } else {
                        // A status other than success shows plain "Error" and leaves the
                        // RecyclerView as it was.
                        this.withdrawCash.showError("Error");
                    }
                } catch (JSONException | IOException e) {
                    this.withdrawCash.showError("Error4");
                }
            } else {
                this.withdrawCash.showError("Error3");
            }
        } else {
            this.withdrawCash.showError("Error2");
        }
    }
}
