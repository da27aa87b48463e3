/*
 * Handles the asynchronous reply to a win-history request made for a GaliDesawarWinHistory screen,
 * and writes what it learns back into that screen's fields. A 200 reply whose JSON has status
 * "success" replaces the contents of winItems with one WinItem per element of "data". It then
 * attaches a fresh vertical layout and a WinHistoryAdapter over that list, and updateEmptyView
 * chooses between the empty image and the list. Every other outcome (no reply, a non-200 code, a
 * null body, another status, a parse or read error) shows a short message instead. Each path that
 * completes hides progressBar, and any required screen field that is still null makes the callback
 * throw UninitializedPropertyAccessException.
 */
package app.bid;

import java.io.IOException;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listing.WinHistoryAdapter;

import com.dalmenix.pm.GaliDesawar.GaliDesawarWinHistory;

import model.WinItem;

import okhttp3.ResponseBody;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class WinHistoryCallback implements Callback<ResponseBody> {
    /**
     * The screen whose views and list this callback reads and updates; it is set once in the
     * constructor.
     */
    public final GaliDesawarWinHistory history;

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Called when no usable reply came back; winItems and the list views stay as they were.
        history.showMessage("Fail");
        View progressBar = history.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        } else {
            // This Kotlin runtime call throws UninitializedPropertyAccessException itself, so the
            // throw null after it is never reached; the same guard appears on every field read in
            // this class.
            Intrinsics.throwUninitializedPropertyAccessException("progressbar");
            throw null;
        }
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        View progressBar;
        // Only exactly 200 counts as success; other 2xx codes such as 204 fall to the "Response
        // 200 Error" branch.
        if (response.code() == 200) {
            if (response.body() != null) {
                try {
                    Object body = response.body();
                    Intrinsics.checkNotNull(body);
                    // OkHttp lets a response body be consumed only once, so the text is read a
                    // single time into bodyText and parsed from there.
                    String bodyText = ((ResponseBody) body).string();
                    JSONObject json = new JSONObject(bodyText);
                    // getString throws JSONException when "status" is missing, which leads to the
                    // "Catch" message. The comparison is exact and case-sensitive, so "Success" is
                    // handled like any other status.
                    String status = json.getString("status");
                    if (Intrinsics.areEqual(status, "success")) {
                        JSONArray jsonArray = json.getJSONArray("data");
                        Intrinsics.checkNotNullExpressionValue(jsonArray, "json.getJSONArray(\"data\")");
                        ArrayList<WinItem> historyList = history.winItems;
                        if (historyList == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("galiwinhistorylist");
                            throw null;
                        } else {
                            // Clearing first makes each reply replace the previous results rather
                            // than append to them; an empty "data" array leaves the list empty and
                            // later shows the empty image.
                            historyList.clear();
                            int length = jsonArray.length();

                            for (int i = 0; i < length; ++i) {
                                JSONObject responseObj = jsonArray.getJSONObject(i);
                                historyList = history.winItems;
                                if (historyList != null) {
                                    // Each of the seven keys must be present in every entry, or
                                    // the whole reply goes to the catch branch. The JSON key
                                    // "win_referenceno" feeds winRefNo.
                                    String winId = "" + responseObj.getString("win_id");
                                    String winMessage = "" + responseObj.getString("win_message");
                                    String winAmount = "" + responseObj.getString("win_amount");
                                    String winRefNo = "" + responseObj.getString("win_referenceno");
                                    String winDate = "" + responseObj.getString("win_date");
                                    String winTime = "" + responseObj.getString("win_time");
                                    String winDateTime = "" + responseObj.getString("win_datetime");
                                    // Items are added in array order, so the list shows entries in
                                    // the order the server sent them.
                                    historyList.add(new WinItem(winId, winMessage, winAmount, winRefNo, winDate, winTime, winDateTime));
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("galiwinhistorylist");
                                    throw null;
                                }
                            }

                            RecyclerView recyclerView = history.winRecyclerView;
                            if (recyclerView != null) {
                                // A new layout manager and adapter are attached on every
                                // successful reply, and the adapter is built over winItems only
                                // after the list has been filled.
                                recyclerView.setLayoutManager(new LinearLayoutManager(history));
                                ArrayList<WinItem> adapterList = history.winItems;
                                if (adapterList != null) {
                                    history.winAdapter = new WinHistoryAdapter(adapterList);
                                    RecyclerView adapterTarget = history.winRecyclerView;
                                    if (adapterTarget != null) {
                                        WinHistoryAdapter adapter = history.winAdapter;
                                        if (adapter != null) {
                                            adapterTarget.setAdapter(adapter);
                                            // Visibility is decided after the adapter is set, from
                                            // the size of the just-filled list.
                                            updateEmptyView();
                                            progressBar = history.progressBar;
                                            if (progressBar != null) {
                                                progressBar.setVisibility(View.GONE);
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("progressbar");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("galiWinHistoryAdapter");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("winhistoryrv");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("galiwinhistorylist");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("winhistoryrv");
                                throw null;
                            }
                        }
                    } else {
                        // Any status other than "success" ends here, whatever the server's reason,
                        // and the previous list contents and views are left unchanged.
                        history.showMessage("User not Register");
                        progressBar = history.progressBar;
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("progressbar");
                            throw null;
                        }
                    }
                } catch (JSONException | IOException e) {
                    history.showMessage("Catch");
                    progressBar = history.progressBar;
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("progressbar");
                        throw null;
                    }
                }
            } else {
                // A 200 reply whose response.body() is null.
                history.showMessage("Response Body Error");
                progressBar = history.progressBar;
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("progressbar");
                    throw null;
                }
            }
        } else {
            // A non-200 reply is not parsed, and the list is not touched.
            history.showMessage("Response 200 Error");
            progressBar = history.progressBar;
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("progressbar");
                throw null;
            }
        }
    }

    // Shows the empty image when there is no history, otherwise the list.
    private void updateEmptyView() {
        ArrayList<WinItem> historyList = history.winItems;
        if (historyList != null) {
            // Comparing the decimal string with "0" is the same test as size() == 0. For example,
            // 0 items gives "0" and shows the image, while 3 items gives "3" and shows the list.
            if (String.valueOf(historyList.size()).equals("0")) {
                ImageView emptyImage = history.emptyImage;
                if (emptyImage != null) {
                    emptyImage.setVisibility(View.VISIBLE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("emptyimg");
                    throw null;
                }

                RecyclerView recyclerView = history.winRecyclerView;
                if (recyclerView != null) {
                    recyclerView.setVisibility(View.GONE);
                    // These returns skip the throw below, which is reached only when winRecyclerView
                    // is null in either branch.
                    return;
                }
            } else {
                ImageView emptyImage = history.emptyImage;
                if (emptyImage != null) {
                    emptyImage.setVisibility(View.GONE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("emptyimg");
                    throw null;
                }

                RecyclerView recyclerView = history.winRecyclerView;
                if (recyclerView != null) {
                    recyclerView.setVisibility(View.VISIBLE);
                    return;
                }
            }

            Intrinsics.throwUninitializedPropertyAccessException("winhistoryrv");
            throw null;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("galiwinhistorylist");
            throw null;
        }
    }

    /**
     * The click listener creates one instance per request and binds it to the screen that sent it.
     */
    public WinHistoryCallback(GaliDesawarWinHistory history) {
        this.history = history;
    }
}
