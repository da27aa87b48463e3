/*
 * Handles clicks on the win-history screen; clickId picks the action. With 0 it opens the date
 * picker on the start-date field; with any other value it runs the search. The search reads both
 * date fields as typed, shows the progress bar, builds an ApiService against the stored base URL
 * plus "/appapi/api/", and enqueues a JSON request. WinHistoryCallback then handles the reply
 * asynchronously and hides the bar again.
 */
package app.starline.bid;

import android.view.View;
import android.widget.EditText;

import com.dalmenix.pm.Starline.StarlineWinHistory;

import com.google.gson.JsonObject;

import retrofit2.Retrofit;

import prefs.PrefsHelper;
import core.ApiService;
import kotlin.jvm.internal.Intrinsics;

public final class WinHistoryClickListener implements View.OnClickListener {
    /**
     * 0 opens the date picker; every other value, not only 1, starts the search.
     */
    public final int clickId;
    public final StarlineWinHistory starlineWinHistory;

    public WinHistoryClickListener(StarlineWinHistory starlineWinHistory, int clickId) {
        this.clickId = clickId;
        this.starlineWinHistory = starlineWinHistory;
    }

    @Override
    public void onClick(View view) {

        if (clickId == 0) {
            StarlineWinHistory sw = starlineWinHistory;
            EditText startDateEdit = sw.startDateEdit;
            if (startDateEdit == null) {
                Intrinsics.throwUninitializedPropertyAccessException("start");
                throw null;
            }
            sw.showDatePicker(startDateEdit);
        } else {
            StarlineWinHistory sw2 = starlineWinHistory;
            EditText startDateEdit2 = sw2.startDateEdit;
            if (startDateEdit2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("start");
                throw null;
            }
            // The dates are sent exactly as typed, with no format check. An empty field sends an
            // empty string as "from" or "to".
            String startDate = startDateEdit2.getText().toString();
            EditText endDateEdit = sw2.endDateEdit;
            if (endDateEdit == null) {
                Intrinsics.throwUninitializedPropertyAccessException("end");
                throw null;
            }
            String endDate = endDateEdit.getText().toString();
            View progressBar = sw2.progressBar;
            if (progressBar == null) {
                Intrinsics.throwUninitializedPropertyAccessException("progressbar");
                throw null;
            } else {
                // WinHistoryCallback hides the bar again on every outcome, including failure.
                progressBar.setVisibility(View.VISIBLE);
                // The base URL is read again on each click, and a new Retrofit instance is built
                // from it every time.
                String baseUrl = PrefsHelper.getBaseUrl(sw2) + "/appapi/api/";
                Retrofit.Builder builder = new Retrofit.Builder();
                builder.baseUrl(baseUrl);
                builder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
                Object apiService = builder.build().create(ApiService.class);
                // The request body has the same keys as the bid-history search and differs only in
                // the endpoint it is sent to.
                JsonObject requestParams = new JsonObject();
                requestParams.addProperty("apikey", PrefsHelper.getApiKey(sw2));
                requestParams.addProperty("appkey", PrefsHelper.getAppKey(sw2));
                requestParams.addProperty("mid", PrefsHelper.getMid(sw2));
                requestParams.addProperty("userid", PrefsHelper.getUserId(sw2));
                requestParams.addProperty("from", startDate);
                requestParams.addProperty("to", endDate);
                ((ApiService) apiService).getStarlineWinHistory(requestParams).enqueue(new WinHistoryCallback(sw2));
            }
        }
    }
}
