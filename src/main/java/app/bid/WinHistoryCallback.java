package app.bid;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.GaliWinHistoryAdapter;

import com.dalmenix.pm.GaliDesawar.GaliDesawarWinHistory;

import g3.GaliWinHistoryItem;

import h5.ResponseBody;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import v4.Intrinsics;
import w5.Call;
import w5.Callback;
import w5.Response;

/**
 * On a "success" reply, replaces the activity's list with the "data" array, rebuilds the adapter
 * and switches between list and empty image. Every other outcome shows a short message and hides
 * the progress bar (8 is View.GONE).
 */
public final class WinHistoryCallback implements Callback<ResponseBody> {
    public final GaliDesawarWinHistory history;

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Intrinsics.f(call, "call");
        Intrinsics.f(t, "t");
        // Reached when the call itself fails, so no body or status is available.
        history.showMessage("Fail");
        View progressbar = history.progressbar;
        if (progressbar != null) {
            progressbar.setVisibility(8);
        } else {
            Intrinsics.k("progressbar");
            throw null;
        }
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        Intrinsics.f(call, "call");
        Intrinsics.f(response, "response");
        View progressbar;
        // Only a value of exactly 200 is parsed. Anything else shows "Response 200 Error" without
        // reading the body.
        if (response.a.f == 200) {
            if (response.b != null) {
                try {
                    Object body = response.b;
                    Intrinsics.c(body);
                    String bodyText = ((ResponseBody) body).m();
                    JSONObject json = new JSONObject(bodyText);
                    // A body that is not JSON, or one with no "status" key, throws JSONException
                    // and ends in the "Catch" branch.
                    String status = json.getString("status");
                    // Every status other than "success" is shown as "User not Register", whatever
                    // the server sent.
                    if (Intrinsics.a(status, "success")) {
                        JSONArray jsonArray = json.getJSONArray("data");
                        Intrinsics.e(jsonArray, "json.getJSONArray(\"data\")");
                        ArrayList<GaliWinHistoryItem> historyList = history.galiwinhistorylist;
                        if (historyList == null) {
                            Intrinsics.k("galiwinhistorylist");
                            throw null;
                        } else {
                            // Cleared first so a repeated search replaces the rows instead of
                            // appending. If a later entry throws, the list stays partly filled and
                            // the old adapter is left on the RecyclerView.
                            historyList.clear();
                            int length = jsonArray.length();

                            for (int i = 0; i < length; ++i) {
                                JSONObject responseObj = jsonArray.getJSONObject(i);
                                historyList = history.galiwinhistorylist;
                                if (historyList != null) {
                                    // Each of the seven keys must be present in every entry, or
                                    // the whole reply goes to the catch branch. The JSON key
                                    // "win_referenceno" feeds win_refno.
                                    String win_id = "" + responseObj.getString("win_id");
                                    String win_message = "" + responseObj.getString("win_message");
                                    String win_amount = "" + responseObj.getString("win_amount");
                                    String win_refno = "" + responseObj.getString("win_referenceno");
                                    String win_date = "" + responseObj.getString("win_date");
                                    String win_time = "" + responseObj.getString("win_time");
                                    String win_datetime = "" + responseObj.getString("win_datetime");
                                    // The argument order is id, message, amount, reference number,
                                    // date, time, datetime.
                                    historyList.add(new GaliWinHistoryItem(win_id, win_message, win_amount, win_refno, win_date, win_time, win_datetime));
                                } else {
                                    Intrinsics.k("galiwinhistorylist");
                                    throw null;
                                }
                            }

                            RecyclerView recyclerView = history.winhistoryrv;
                            if (recyclerView != null) {
                                // A new layout manager and adapter are set on every successful
                                // reply, not just the first.
                                recyclerView.setLayoutManager(new LinearLayoutManager(history));
                                ArrayList<GaliWinHistoryItem> adapterList = history.galiwinhistorylist;
                                if (adapterList != null) {
                                    history.galiWinHistoryAdapter = new GaliWinHistoryAdapter(adapterList);
                                    RecyclerView adapterTarget = history.winhistoryrv;
                                    if (adapterTarget != null) {
                                        GaliWinHistoryAdapter adapter = history.galiWinHistoryAdapter;
                                        if (adapter != null) {
                                            adapterTarget.setAdapter(adapter);
                                            // Runs after the adapter is set so visibility matches
                                            // the list just loaded, even when "data" is an empty
                                            // array.
                                            updateEmptyView();
                                            progressbar = history.progressbar;
                                            if (progressbar != null) {
                                                progressbar.setVisibility(8);
                                            } else {
                                                Intrinsics.k("progressbar");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.k("galiWinHistoryAdapter");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.k("winhistoryrv");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.k("galiwinhistorylist");
                                    throw null;
                                }
                            } else {
                                Intrinsics.k("winhistoryrv");
                                throw null;
                            }
                        }
                    } else {
                        history.showMessage("User not Register");
                        progressbar = history.progressbar;
                        if (progressbar != null) {
                            progressbar.setVisibility(8);
                        } else {
                            Intrinsics.k("progressbar");
                            throw null;
                        }
                    }
                } catch (JSONException e) {
                    // Covers malformed JSON, missing keys and values of the wrong type anywhere in
                    // the success path.
                    history.showMessage("Catch");
                    progressbar = history.progressbar;
                    if (progressbar != null) {
                        progressbar.setVisibility(8);
                    } else {
                        Intrinsics.k("progressbar");
                        throw null;
                    }
                }
            } else {
                // A 200 reply whose response.b is null.
                history.showMessage("Response Body Error");
                progressbar = history.progressbar;
                if (progressbar != null) {
                    progressbar.setVisibility(8);
                } else {
                    Intrinsics.k("progressbar");
                    throw null;
                }
            }
        } else {
            history.showMessage("Response 200 Error");
            progressbar = history.progressbar;
            if (progressbar != null) {
                progressbar.setVisibility(8);
            } else {
                Intrinsics.k("progressbar");
                throw null;
            }
        }
    }

    // Shows the empty image when there is no history, otherwise the list.
    private void updateEmptyView() {
        ArrayList<GaliWinHistoryItem> historyList = history.galiwinhistorylist;
        if (historyList != null) {
            // The string comparison is true exactly when the list has no items.
            if (String.valueOf(historyList.size()).equals("0")) {
                ImageView emptyImage = history.emptyimg;
                if (emptyImage != null) {
                    emptyImage.setVisibility(0);
                } else {
                    Intrinsics.k("emptyimg");
                    throw null;
                }

                RecyclerView recyclerView = history.winhistoryrv;
                if (recyclerView != null) {
                    recyclerView.setVisibility(8);
                    // These returns skip the throw below, which is reached only when winhistoryrv
                    // is null in either branch.
                    return;
                }
            } else {
                ImageView emptyImage = history.emptyimg;
                if (emptyImage != null) {
                    emptyImage.setVisibility(8);
                } else {
                    Intrinsics.k("emptyimg");
                    throw null;
                }

                RecyclerView recyclerView = history.winhistoryrv;
                if (recyclerView != null) {
                    recyclerView.setVisibility(0);
                    return;
                }
            }

            Intrinsics.k("winhistoryrv");
            throw null;
        } else {
            Intrinsics.k("galiwinhistorylist");
            throw null;
        }
    }

    public WinHistoryCallback(GaliDesawarWinHistory history) {
        this.history = history;
    }
}
