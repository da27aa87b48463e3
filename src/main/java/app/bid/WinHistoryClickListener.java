package app.bid;

import android.view.View;
import android.widget.EditText;

import com.dalmenix.pm.GaliDesawar.GaliDesawarWinHistory;

import r.PrefsHelper;
import r3.ApiService;
import t2.RequestParams;
import v4.Intrinsics;
import w5.Retrofit;
import x5.ApiClientFactory;

/**
 * Serves two buttons of GaliDesawarWinHistory: mode 0 opens the date picker for the start field,
 * and any other mode runs the win-history search.
 */
public final class WinHistoryClickListener implements View.OnClickListener {
    public final int mode;

    public final GaliDesawarWinHistory history;

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                EditText start = history.start;
                if (start == null) {
                    Intrinsics.k("start");
                    throw null;
                }
                history.pickDate(start);
                break;
            }
            default: {
                EditText start = history.start;
                if (start == null) {
                    Intrinsics.k("start");
                    throw null;
                }
                // From and to are sent exactly as typed, so an empty field sends an empty string.
                String from = start.getText().toString();
                EditText end = history.end;
                if (end == null) {
                    Intrinsics.k("end");
                    throw null;
                }
                String to = end.getText().toString();
                View progressbar = history.progressbar;
                if (progressbar == null) {
                    Intrinsics.k("progressbar");
                    throw null;
                }
                // 0 is View.VISIBLE. WinHistoryCallback hides the bar again (8) on every outcome
                // it handles.
                progressbar.setVisibility(0);
                Retrofit.Builder builder = new Retrofit.Builder();
                // A new Retrofit client is built on every click, so base URL changes in
                // preferences apply to the next search.
                builder.baseUrl(PrefsHelper.getBaseUrl(history) + "/appapi/api/");
                builder.a(ApiClientFactory.c());
                ApiService service = (ApiService) builder.c().b();
                RequestParams params = new RequestParams();
                params.put("apikey", PrefsHelper.getApiKey(history));
                params.put("appkey", PrefsHelper.getAppKey(history));
                params.put("mid", PrefsHelper.getMid(history));
                params.put("userid", PrefsHelper.getUserId(history));
                params.put("from", from);
                params.put("to", to);
                // Asynchronous: this returns at once, and WinHistoryCallback fills the list and
                // updates the views later.
                service.getWinHistory(params).enqueue(new WinHistoryCallback(history));
                break;
            }
        }
    }

    public WinHistoryClickListener(GaliDesawarWinHistory history, int mode) {
        this.mode = mode;
        this.history = history;
    }
}
