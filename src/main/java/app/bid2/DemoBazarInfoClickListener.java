/*
 * Handles clicks on DemoMainBazar for the chart and three more game types. Option 0 opens
 * WebViewActivity with the activity's chart URL, 1 shows the jodi digit popup, 2 the double pana
 * popup, and any other value the half sangam popup. Together with DemoBazarGameInfoClickListener,
 * it covers the seven game tags used across these listeners.
 */
package app.bid2;

import android.content.Intent;
import android.view.View;

import com.dalmenix.pm.Game.DemoMainBazar;
import com.dalmenix.pm.Utils.WebViewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DemoBazarInfoClickListener implements View.OnClickListener {
    public final DemoMainBazar activity;
    public final int option;
    /**
     * option is fixed at construction, and values outside 0 to 2 select half sangam.
     */
    public DemoBazarInfoClickListener(DemoMainBazar gameDetailActivity, int i) {
        option = i;
        activity = gameDetailActivity;
    }

    public final void onClick(View view) {
        switch (option) {
            case 0:
                Intent intent = new Intent(activity, WebViewActivity.class);
                // chartUrl has to be set before the chart button is tapped. Otherwise an
                // UninitializedPropertyAccessException naming the field ends the click.
                String str = activity.chartUrl;
                if (str == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("charturl");
                    throw null;
                }
                // The URL is handed to WebViewActivity under the key "chart_url".
                intent.putExtra("chart_url", str);
                activity.startActivity(intent);
                return;
            case 1:
                // The tag passed here, "jodidigit", is the same one MainBazarGameClickListener
                // sends when it opens a real jodi bid.
                activity.showBetPopup("Jodi Digit:\n\nJodi (Pair/Bracket) is the two digit variation that you can play in matka. Jodi is the most played variation in matka.", "jodidigit");
                return;
            case 2:
                activity.showBetPopup("Double Pana:\n\nDouble Pana is a variation of 3 numbers where 2 digits are repeated\n\nPana is the core of satta matka. Everything in matka more or less revolves around pana. A Pana is a 3 digit variation that you can play in matka. Pana is also called Panel/Patti.\n", "doublepana");
                return;
            default:
                activity.showBetPopup("Half Sangam:\n\nHalf Sangam is a 4 digit variation that you can play in satta matka. Rather than being continous, it is a combination of ank and pana. There are two types of Half Sangams. For convenience, we made it industry standard to call them Half Sangam A(HSA) and Half Sangam B(HSB).\n", "halfsangam");
                return;
        }
    }
}
