/*
 * Option 0 opens the activity's date picker for the start-date field, and any other value runs the
 * bid-history search. The search reads the start and end text, shows the progress bar, builds a
 * Retrofit client from the stored base URL and enqueues getBidHistory with a JSON body of stored
 * keys, the user id and the date range. BidHistoryResponseCallback later fills the list and hides
 * the bar.
 */
package app.bid2;

import android.view.View;
import android.widget.EditText;

import com.dalmenix.pm.Game.MainBidHistory;

import retrofit2.converter.gson.GsonConverterFactory;
import core.ApiService;
import com.google.gson.JsonObject;
import retrofit2.Retrofit;
import prefs.PrefsHelper;
import kotlin.jvm.internal.Intrinsics;

public final class MainBidHistorySearchClickListener implements View.OnClickListener {
    public final int option;
    public final MainBidHistory activity;

    public MainBidHistorySearchClickListener(final MainBidHistory activity, final int option) {
        this.option = option;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (this.option) {
            case 0: {
                MainBidHistory history = this.activity;
                EditText start = history.start;
                if (start == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("start");
                    throw null;
                }
                history.showDatePicker(start);
                return;
            }
            default: {
                MainBidHistory history = this.activity;
                EditText start = history.start;
                if (start == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("start");
                    throw null;
                }
                // The field texts are sent as they are, with no format or order check, so empty
                // fields go out as empty strings.
                String from = start.getText().toString();
                EditText end = history.end;
                if (end == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("end");
                    throw null;
                }
                String to = end.getText().toString();
                View progressBar = history.progressBar;
                if (progressBar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressbar");
                    throw null;
                }
                // The bar is shown before the request starts, and BidHistoryResponseCallback hides
                // it on each path that finishes normally.
                progressBar.setVisibility(View.VISIBLE);
                // A new Retrofit client is built on every search. The trailing "/" on the base URL
                // is needed because Retrofit rejects a base URL that does not end in "/".
                Retrofit.Builder builder = new Retrofit.Builder();
                builder.baseUrl(PrefsHelper.getBaseUrl(history) + "/appapi/api/");
                builder.addConverterFactory(GsonConverterFactory.create());
                ApiService service = builder.build().create(ApiService.class);
                JsonObject params = new JsonObject();
                params.addProperty("apikey", PrefsHelper.getApiKey(history));
                params.addProperty("appkey", PrefsHelper.getAppKey(history));
                params.addProperty("mid", PrefsHelper.getMid(history));
                params.addProperty("userid", PrefsHelper.getUserId(history));
                params.addProperty("from", from);
                params.addProperty("to", to);
                // enqueue returns at once and the reply arrives later on the callback. Each tap
                // sends its own request, and each successful reply clears and refills the same
                // list.
                service.getBidHistory(params).enqueue(new BidHistoryResponseCallback(history));
                return;
            }
        }
    }
}
