/*
 * Handles clicks on the bid-history screen; clickId picks the action. With 0 it opens the date
 * picker on the start-date field; with any other value it runs the search. The search reads both
 * date fields as typed, shows the progress bar, builds an ApiService against the stored base URL
 * plus "/appapi/api/", and enqueues a JSON request. BidHistoryCallback then handles the reply
 * asynchronously and hides the bar again.
 */
package app.starline.bid;

import android.view.View;
import android.widget.EditText;

import com.dalmenix.pm.Starline.StarlineBidHistory;

import com.google.gson.JsonObject;

import retrofit2.Retrofit;

import prefs.PrefsHelper;
import core.ApiService;
import kotlin.jvm.internal.Intrinsics;

public final class BidHistoryClickListener implements View.OnClickListener {
    /**
     * 0 opens the date picker; every other value, not only 1, starts the search.
     */
    public final int clickId;
    public final StarlineBidHistory starlineBidHistory;

    public BidHistoryClickListener(StarlineBidHistory starlineBidHistory, int clickId) {
        this.clickId = clickId;
        this.starlineBidHistory = starlineBidHistory;
    }

    @Override
    public void onClick(View view) {

        if (clickId == 0) {
            EditText startDateEdit = starlineBidHistory.startDateEdit;
            if (startDateEdit == null) {
                Intrinsics.throwUninitializedPropertyAccessException("start");
                throw null;
            }
            starlineBidHistory.showDatePicker(startDateEdit);
        } else {
            StarlineBidHistory sb = starlineBidHistory;
            EditText startDateEdit2 = sb.startDateEdit;
            if (startDateEdit2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("start");
                throw null;
            }
            // The dates are sent exactly as the fields show them, with no format check. An empty
            // field sends an empty string.
            String startDate = startDateEdit2.getText().toString();
            EditText endDateEdit = sb.endDateEdit;
            if (endDateEdit == null) {
                Intrinsics.throwUninitializedPropertyAccessException("end");
                throw null;
            }
            String endDate = endDateEdit.getText().toString();
            View progressBar = sb.progressBar;
            if (progressBar == null) {
                Intrinsics.throwUninitializedPropertyAccessException("progressbar");
                throw null;
            } else {
                // BidHistoryCallback hides the bar again on every outcome, including failure.
                progressBar.setVisibility(View.VISIBLE);
                // The stored base URL is read again on every click, and a new Retrofit instance is
                // built from it each time.
                String baseUrl = PrefsHelper.getBaseUrl(sb) + "/appapi/api/";
                Retrofit.Builder builder = new Retrofit.Builder();
                builder.baseUrl(baseUrl);
                builder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
                Object apiService = builder.build().create(ApiService.class);
                // The request body combines four stored credentials and ids with the two dates,
                // under the keys the server expects: "from" and "to" carry the date range.
                JsonObject requestParams = new JsonObject();
                requestParams.addProperty("apikey", PrefsHelper.getApiKey(sb));
                requestParams.addProperty("appkey", PrefsHelper.getAppKey(sb));
                requestParams.addProperty("mid", PrefsHelper.getMid(sb));
                requestParams.addProperty("userid", PrefsHelper.getUserId(sb));
                requestParams.addProperty("from", startDate);
                requestParams.addProperty("to", endDate);
                ((ApiService) apiService).getStarlineBidHistory(requestParams).enqueue(new BidHistoryCallback(sb));
            }
        }
    }
}
