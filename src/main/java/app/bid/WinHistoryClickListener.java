/*
 * Handles clicks on the win-history screen in one of two ways, chosen by mode at construction.
 * Mode 0 opens the screen's date picker for the start field. Any other mode reads the start and
 * end texts, shows progressBar, builds a Retrofit service from the saved base URL, and sends the
 * stored credentials plus the date range through getGaliWinHistory. The reply arrives later in a
 * new WinHistoryCallback, which fills the list and hides the bar.
 */
package app.bid;

import android.view.View;
import android.widget.EditText;

import com.dalmenix.pm.GaliDesawar.GaliDesawarWinHistory;

import prefs.PrefsHelper;
import core.ApiService;
import com.google.gson.JsonObject;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class WinHistoryClickListener implements View.OnClickListener {
    /**
     * 0 picks the start date, and every other value, not just 1, sends the request.
     */
    public final int mode;

    public final GaliDesawarWinHistory history;

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                EditText start = history.start;
                if (start == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("start");
                    throw null;
                }
                history.pickDate(start);
                break;
            }
            default: {
                EditText start = history.start;
                if (start == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("start");
                    throw null;
                }
                // Both texts are sent exactly as typed, with no format check and no check that
                // from comes before to; an empty field sends an empty string.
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
                // WinHistoryCallback hides the bar again on every outcome it handles.
                progressBar.setVisibility(View.VISIBLE);
                // A new Retrofit and ApiService are built on every click, so a base URL changed in
                // preferences applies to the next request. The "/appapi/api/" suffix supplies the
                // trailing slash that Retrofit requires of a base URL.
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
                service.getGaliWinHistory(params).enqueue(new WinHistoryCallback(history));
                break;
            }
        }
    }

    public WinHistoryClickListener(GaliDesawarWinHistory history, int mode) {
        this.mode = mode;
        this.history = history;
    }
}
