/*
 * Handles two clicks on the Starline screen, chosen by the mode given at construction: mode 0
 * opens StarlineBidHistory from the Starline activity, and every other mode finishes that
 * activity.
 */
package app.starline.bid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dalmenix.pm.Starline.Starline;
import com.dalmenix.pm.Starline.StarlineBidHistory;

public final class StarlineHistoryClickListener implements View.OnClickListener {
    public final Starline starline;
    /**
     * 0 opens the bid history; any other value closes the screen.
     */
    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                final Starline activity = starline;
                final int i = Starline.DEFAULT_VALUE;
                activity.startActivity(new Intent((Context) activity, StarlineBidHistory.class));
                return;
            }
            default: {
                Activity activity = starline;
                int i = Starline.DEFAULT_VALUE;
                activity.finish();
                return;
            }
        }
    }

    /**
     * Stores both arguments unchecked; a null screen fails on click.
     */
    public StarlineHistoryClickListener(Starline starline, int i) {
        this.mode = i;
        this.starline = starline;
    }
}
