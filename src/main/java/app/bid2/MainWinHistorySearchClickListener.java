/*
 * Option 0 opens the activity's date picker for the start-date field, and any other value runs the
 * win-history search. The search reads the start and end text, shows the progress bar, builds a
 * Retrofit client from the stored base URL and enqueues getWinHistory with a JSON body of stored
 * keys, the user id and the date range. The reply goes to a WinHistoryResponseCallback built
 * around the same activity.
 */
package app.bid2;

import android.view.View;
import android.widget.EditText;

import com.dalmenix.pm.Game.MainWinHistory;

import retrofit2.converter.gson.GsonConverterFactory;
import core.ApiService;
import com.google.gson.JsonObject;
import retrofit2.Retrofit;
import prefs.PrefsHelper;
import kotlin.jvm.internal.Intrinsics;

public final class MainWinHistorySearchClickListener implements View.OnClickListener {
    public final int option;
    public final MainWinHistory activity;

    public MainWinHistorySearchClickListener(final MainWinHistory activity, final int option) {
        this.option = option;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (this.option) {
            case 0: {
                MainWinHistory history = this.activity;
                EditText start = history.start;
                if (start == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("start");
                    throw null;
                }
                history.showDatePicker(start);
                return;
            }
            default: {
                MainWinHistory history = this.activity;
                EditText start = history.start;
                if (start == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("start");
                    throw null;
                }
                // Whatever text the fields hold is sent without checks, including empty strings
                // when no date was picked.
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
                // The bar becomes visible before the request is queued, so it stays up until the
                // reply or failure is handled.
                progressBar.setVisibility(View.VISIBLE);
                // A fresh Retrofit client is built on every tap. The base URL must end in "/", as
                // Retrofit requires, which the appended path guarantees.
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
                // The request body matches the bid-history search field for field, and only the
                // endpoint and callback differ. enqueue returns at once without waiting for the
                // reply.
                service.getWinHistory(params).enqueue(new WinHistoryResponseCallback(history));
                return;
            }
        }
    }
}
