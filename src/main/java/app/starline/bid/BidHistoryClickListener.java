package app.starline.bid;

import android.view.View;
import android.widget.EditText;

import com.dalmenix.pm.Starline.StarlineBidHistory;

import t2.o_2;

import w5.d0_2;

import util.PrefsHelper;
import core.ApiService;
import v4.Intrinsics;

/**
 * Click handler for StarlineBidHistory. clickId 0 opens the date picker for the start field; any
 * other value fetches the history for the entered range.
 */
public final class BidHistoryClickListener implements View.OnClickListener {
    public final int clickId;
    public final StarlineBidHistory starlineBidHistory;

    public BidHistoryClickListener(StarlineBidHistory starlineBidHistory, int clickId) {
        this.clickId = clickId;
        this.starlineBidHistory = starlineBidHistory;
    }

    @Override
    public void onClick(View view) {

        if (clickId == 0) {
            Intrinsics.f(starlineBidHistory, "this$0");
            EditText startDateEdit = starlineBidHistory.startDateEdit;
            if (startDateEdit == null) {
                Intrinsics.k("start");
                throw null;
            }
            starlineBidHistory.showDatePicker(startDateEdit);
        } else {
            StarlineBidHistory sb = starlineBidHistory;
            Intrinsics.f(sb, "this$0");
            EditText startDateEdit2 = sb.startDateEdit;
            if (startDateEdit2 == null) {
                Intrinsics.k("start");
                throw null;
            }
            // Both dates are sent exactly as typed. Nothing here checks their format, emptiness or
            // order.
            String startDate = startDateEdit2.getText().toString();
            EditText endDateEdit = sb.endDateEdit;
            if (endDateEdit == null) {
                Intrinsics.k("end");
                throw null;
            }
            String endDate = endDateEdit.getText().toString();
            View progressBar = sb.progressBar;
            if (progressBar == null) {
                Intrinsics.k("progressbar");
                throw null;
            } else {
                // 0 is View.VISIBLE. BidHistoryCallback hides the bar again on every outcome,
                // including failure.
                progressBar.setVisibility(0);
                String baseUrl = PrefsHelper.getBaseUrl(sb) + "/appapi/api/";
                // A new client is built on each fetch, against the stored base URL plus
                // "/appapi/api/".
                d0_2.a_2 builder = new d0_2.a_2();
                builder.b(baseUrl);
                builder.a(x5.a_2.c());
                Object apiService = builder.c().b();
                o_2 requestParams = new o_2();
                requestParams.c("apikey", PrefsHelper.getApiKey(sb));
                requestParams.c("appkey", PrefsHelper.getAppKey(sb));
                requestParams.c("mid", PrefsHelper.getMid(sb));
                requestParams.c("userid", PrefsHelper.getUserId(sb));
                requestParams.c("from", startDate);
                requestParams.c("to", endDate);
                ((ApiService) apiService).getStarlineBidHistory(requestParams).enqueue(new BidHistoryCallback(sb));
            }
        }
    }
}
