/*
 * Handles the two click actions on the GaliDesawarBidHistory screen, chosen by mode. Mode 0 opens
 * the date picker for the start field. Any other mode reads the start and end fields, shows the
 * progress bar and sends a JSON request to the history endpoint under the base URL stored in
 * preferences. The reply goes to BidHistoryResponseCallback, which fills the list and hides the
 * progress bar again.
 */
package app.bid;

import android.view.View;
import android.widget.EditText;

import core.ApiService;
import prefs.PrefsHelper;

import com.google.gson.JsonObject;
import com.dalmenix.pm.GaliDesawar.GaliDesawarBidHistory;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class BidHistoryClickListener implements View.OnClickListener {

    /**
     * The screen that supplies the date fields, progress bar and stored credentials; the same
     * instance is handed to the response callback.
     */
    public final GaliDesawarBidHistory history;
    // 0 opens the start date picker, anything else loads the history
    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                GaliDesawarBidHistory bidHistory = history;
                EditText startDate = bidHistory.startDateInput;
                // A null field throws UninitializedPropertyAccessException naming the property;
                // the throw null after it is never reached and only ends the branch for Java's
                // flow checks.
                if (startDate == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("start");
                    throw null;
                }
                bidHistory.showDatePicker(startDate);
                break;
            }
            default: {
                GaliDesawarBidHistory bidHistory = history;
                EditText startDate = bidHistory.startDateInput;
                if (startDate == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("start");
                    throw null;
                }
                // Both dates are sent as their text stands, with no format check here; an empty
                // field sends an empty string.
                String from = startDate.getText().toString();
                EditText endDate = bidHistory.endDateInput;
                if (endDate == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("end");
                    throw null;
                }
                String to = endDate.getText().toString();
                View progressView = bidHistory.progressBar;
                if (progressView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressbar");
                    throw null;
                }
                // The progress bar is shown before the request starts; BidHistoryResponseCallback
                // hides it again on every outcome.
                progressView.setVisibility(View.VISIBLE);

                // A new Retrofit client is built on each click; the "/appapi/api/" suffix is
                // appended to the stored base URL, which must give a URL ending in "/" as Retrofit
                // requires.
                Retrofit.Builder builder = new Retrofit.Builder();
                builder.baseUrl(PrefsHelper.getBaseUrl(bidHistory) + "/appapi/api/");
                builder.addConverterFactory(GsonConverterFactory.create());
                ApiService apiService = builder.build().create(ApiService.class);

                JsonObject params = new JsonObject();
                params.addProperty("apikey", PrefsHelper.getApiKey(bidHistory));
                params.addProperty("appkey", PrefsHelper.getAppKey(bidHistory));
                params.addProperty("mid", PrefsHelper.getMid(bidHistory));
                params.addProperty("userid", PrefsHelper.getUserId(bidHistory));
                params.addProperty("from", from);
                params.addProperty("to", to);

                Call<ResponseBody> call = apiService.getGaliBidHistory(params);
                // enqueue returns at once; the result arrives later on the callback.
                call.enqueue(new BidHistoryResponseCallback(bidHistory));
                break;
            }
        }
    }

    public BidHistoryClickListener(GaliDesawarBidHistory history, int mode) {
        this.mode = mode;
        this.history = history;
    }
}
