/*
 * Parses the win history reply into WinItem objects in the activity's shared wins list. It then
 * attaches a new vertical layout and adapter over that list and switches the empty image against
 * the list. A non-success status leaves the old list untouched. A parse error inside the loop can
 * leave the list cleared or partly filled without the adapter being replaced.
 */
package app.bid2;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalmenix.pm.Game.MainWinHistory;

import org.json.JSONArray;
import org.json.JSONObject;

import app.listing.WinHistoryAdapter;
import model.WinItem;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the main market's win history reply: the list is replaced by the wins between the
 * chosen dates, or the empty image shows when there are none. The spinner hides in every case.
 */
public final class WinHistoryResponseCallback implements Callback<ResponseBody> {
    public final MainWinHistory history;

    public WinHistoryResponseCallback(MainWinHistory history) {
        this.history = history;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        history.progressBar.setVisibility(View.GONE);
        if (response.code() != 200) {
            history.showMessage("Response 200 Error");
            return;
        }
        if (response.body() == null) {
            history.showMessage("Response Body Error");
            return;
        }
        try {
            JSONObject json = new JSONObject(response.body().string());
            // A missing status or message key throws JSONException, which the catch below turns
            // into "Catch".
            if (!json.getString("status").equals("success")) {
                history.showMessage(json.getString("message"));
                return;
            }
            JSONArray data = json.getJSONArray("data");
            // The list is cleared only after status and data are read, so a reply without a data
            // array keeps the previous wins.
            history.wins.clear();
            for (int i = 0; i < data.length(); i++) {
                JSONObject win = data.getJSONObject(i);
                // All seven keys are required. One missing key stops the loop and leaves the
                // earlier items added.
                history.wins.add(new WinItem(win.getString("win_id"), win.getString("win_message"),
                        win.getString("win_amount"), win.getString("win_referenceno"), win.getString("win_date"),
                        win.getString("win_time"), win.getString("win_datetime")));
            }
            history.recyclerView.setLayoutManager(new LinearLayoutManager(history, LinearLayoutManager.VERTICAL, false));
            history.adapter = new WinHistoryAdapter(history.wins);
            history.recyclerView.setAdapter(history.adapter);
            // With zero wins the image shows and the list hides; with one or more it is the
            // reverse.
            boolean empty = history.wins.isEmpty();
            history.emptyImage.setVisibility(empty ? View.VISIBLE : View.GONE);
            history.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        } catch (Exception e) {
            history.showMessage("Catch");
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        history.progressBar.setVisibility(View.GONE);
        history.showMessage("Fail");
    }
}
