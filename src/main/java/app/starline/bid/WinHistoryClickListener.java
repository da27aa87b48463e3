package app.starline.bid;

import android.view.View;
import android.widget.EditText;

import com.dalmenix.pm.Starline.StarlineWinHistory;

import t2.o_2;

import w5.d0_2;

import util.PrefsHelper;
import core.ApiService;
import v4.Intrinsics;

/**
 * Click handler for StarlineWinHistory. clickId 0 opens the date picker for the start field; any
 * other value fetches win history for the entered range.
 */
public final class WinHistoryClickListener implements View.OnClickListener {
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
            Intrinsics.f(sw, "this$0");
            EditText startDateEdit = sw.startDateEdit;
            if (startDateEdit == null) {
                Intrinsics.k("start");
                throw null;
            }
            sw.showDatePicker(startDateEdit);
        } else {
            StarlineWinHistory sw2 = starlineWinHistory;
            Intrinsics.f(sw2, "this$0");
            EditText startDateEdit2 = sw2.startDateEdit;
            if (startDateEdit2 == null) {
                Intrinsics.k("start");
                throw null;
            }
            // Both dates are sent exactly as typed. Nothing here checks their format, emptiness or
            // order.
            String startDate = startDateEdit2.getText().toString();
            EditText endDateEdit = sw2.endDateEdit;
            if (endDateEdit == null) {
                Intrinsics.k("end");
                throw null;
            }
            String endDate = endDateEdit.getText().toString();
            View progressBar = sw2.progressBar;
            if (progressBar == null) {
                Intrinsics.k("progressbar");
                throw null;
            } else {
                // 0 is View.VISIBLE. WinHistoryCallback hides the bar again on every outcome,
                // including failure.
                progressBar.setVisibility(0);
                String baseUrl = PrefsHelper.getBaseUrl(sw2) + "/appapi/api/";
                // A new client is built on each fetch, against the stored base URL plus
                // "/appapi/api/".
                d0_2.a_2 builder = new d0_2.a_2();
                builder.b(baseUrl);
                builder.a(x5.a_2.c());
                Object apiService = builder.c().b();
                o_2 requestParams = new o_2();
                requestParams.c("apikey", PrefsHelper.getApiKey(sw2));
                requestParams.c("appkey", PrefsHelper.getAppKey(sw2));
                requestParams.c("mid", PrefsHelper.getMid(sw2));
                requestParams.c("userid", PrefsHelper.getUserId(sw2));
                requestParams.c("from", startDate);
                requestParams.c("to", endDate);
                ((ApiService) apiService).getStarlineWinHistory(requestParams).enqueue(new WinHistoryCallback(sw2));
            }
        }
    }
}
