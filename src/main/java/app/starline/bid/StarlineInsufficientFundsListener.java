/*
 * Starts a ready-made Intent from the StarlineAddBid screen when clicked. StarlineBidClickListener
 * builds it as an Add_Cash intent and sets this listener on the add-points view when the wallet
 * balance is below the entered points.
 */
package app.starline.bid;

import android.content.Intent;
import android.view.View;

import com.dalmenix.pm.Starline.StarlineAddBid;

public final class StarlineInsufficientFundsListener implements View.OnClickListener {
    public final StarlineAddBid starlineAddBid;
    public final int mode;
    /**
     * Started unchanged on each click, so repeated clicks launch it again each time.
     */
    public final Intent intent;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            // Every case starts the intent. The mode has no effect on the result.
            case 0: {
                starlineAddBid.startActivity(intent);
                return;
            }
            case 1: {
                starlineAddBid.startActivity(intent);
                return;
            }
            case 2: {
                starlineAddBid.startActivity(intent);
                return;
            }
            default: {
                starlineAddBid.startActivity(intent);
                return;
            }
        }
    }

    public StarlineInsufficientFundsListener(StarlineAddBid starlineAddBid, Intent intent, int i) {
        this.mode = i;
        this.starlineAddBid = starlineAddBid;
        this.intent = intent;
    }
}
