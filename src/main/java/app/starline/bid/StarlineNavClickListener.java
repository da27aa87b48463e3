/*
 * Handles two navigation clicks from the Starline screen, chosen by the mode given at
 * construction: mode 0 opens StarlineWinHistory, and every other mode opens WebViewActivity,
 * passing the screen's gameTitle field under the chart_url extra.
 */
package app.starline.bid;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dalmenix.pm.Starline.Starline;
import com.dalmenix.pm.Starline.StarlineWinHistory;
import com.dalmenix.pm.Utils.WebViewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class StarlineNavClickListener implements View.OnClickListener {
    public final Starline starline;
    /**
     * 0 for win history, any other value for the chart.
     */
    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                final Starline activity = starline;
                final int i = Starline.DEFAULT_VALUE;
                activity.startActivity(new Intent((Context) activity, StarlineWinHistory.class));
                return;
            }
            default: {
                final Starline activity = starline;
                final int i = Starline.DEFAULT_VALUE;
                Intent intent = new Intent((Context) activity,  WebViewActivity.class);
                // This value is passed as the chart URL; if it is null, the uninitialized-property
                // exception naming url is thrown and nothing starts.
                String chartUrl = activity.gameTitle;
                if (chartUrl != null) {
                    intent.putExtra("chart_url", chartUrl);
                    activity.startActivity(intent);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("url");
                throw null;
            }
        }
    }

    public StarlineNavClickListener(Starline starline, int i) {
        this.mode = i;
        this.starline = starline;
    }
}
