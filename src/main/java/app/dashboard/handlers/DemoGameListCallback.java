/*
 * Turns the demo game-list response into GameItem rows and shows them in the demo dashboard's
 * RecyclerView. On HTTP 200 with status "success", the dashboard's shared list is cleared and
 * refilled from the data array. A new LinearLayoutManager and a new DemoDashboardAdapter over that
 * same list are then attached. A non-success status toasts the server's message, and every other
 * failure toasts "Fail".
 */
package app.dashboard.handlers;

import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalmenix.pm.Dashboard.DemoDashboard;

import model.GameItem;

import app.dashboard.DemoDashboardAdapter;

import okhttp3.ResponseBody;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Parses the demo game list and feeds DemoDashboardAdapter.
 */
public final class DemoGameListCallback implements Callback<ResponseBody> {

    public final DemoDashboard dashboard;

    public DemoGameListCallback(DemoDashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.code() == 200) {
            if (response.body() != null) {
                try {
                    String responseData = response.body().string();
                    JSONObject json = new JSONObject(responseData);
                    String status = json.getString("status");
                    if (status.equals("success")) {
                        JSONArray data = json.getJSONArray("data");
                        // Clearing first makes a repeat call replace the rows rather than append
                        // duplicates; if parsing fails partway, the list keeps only the rows added
                        // before the failure.
                        dashboard.demodashboardlist.clear();
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject row1 = data.getJSONObject(i);
                            // Each value is read with get and prefixed with "", so any JSON type
                            // becomes its string form; a numeric gameid of 5 becomes "5". A
                            // missing key throws JSONException and aborts the loop.
                            dashboard.demodashboardlist.add(new GameItem("" + row1.get("gameid"),
                                    "" + row1.get("name"),
                                    "" + row1.get("name_hindi"),
                                    "" + row1.get("open_time"),
                                    "" + row1.get("opentime_label"),
                                    "" + row1.get("close_time"),
                                    "" + row1.get("closetime_label"),
                                    "" + row1.get("game_status"),
                                    "" + row1.get("market_status"),
                                    "" + row1.get("result"),
                                    "" + row1.get("open_result_status"),
                                    "" + row1.get("close_result_status"),
                                    "" + row1.get("chart_url")));
                        }
                        // A fresh layout manager and adapter are created on every successful
                        // response, and the adapter wraps the list object that was just refilled.
                        dashboard.demorv.setLayoutManager(new LinearLayoutManager(dashboard));
                        dashboard.demoDashboardAdapter = new DemoDashboardAdapter(dashboard, dashboard.demodashboardlist);
                        dashboard.demorv.setAdapter(dashboard.demoDashboardAdapter);

                    } else {
                        // If the message key is absent, getString throws JSONException, so the
                        // catch runs and "Fail" is shown instead.
                        Toast.makeText(dashboard, json.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (IOException | JSONException e1) {
                    Toast.makeText(dashboard, "Fail", Toast.LENGTH_SHORT).show();
                    // The adapter is null until a response has succeeded once; when it exists, the
                    // refresh makes it show whatever the partly refilled list now holds.
                    if (dashboard.demoDashboardAdapter != null) {
                        dashboard.demoDashboardAdapter.notifyDataSetChanged();
                    }
                }
            } else { Toast.makeText(dashboard, "Fail", Toast.LENGTH_SHORT).show(); }
        } else { Toast.makeText(dashboard, "Fail", Toast.LENGTH_SHORT).show(); }
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(dashboard, "Fail", Toast.LENGTH_SHORT).show();
    }
}
