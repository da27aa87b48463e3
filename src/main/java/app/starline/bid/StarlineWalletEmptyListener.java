/*
 * Starts a ready-made Intent from the StarlineAddBid screen when clicked. StarlineBidClickListener
 * builds it as an Add_Cash intent and sets this listener on the add-points view when the wallet
 * text is empty or its balance is zero or below.
 */
package app.starline.bid;

import android.content.Intent;
import android.view.View;

import com.dalmenix.pm.Starline.StarlineAddBid;

public final class StarlineWalletEmptyListener implements View.OnClickListener {
    public final StarlineAddBid starlineAddBid;
    public final int mode;
    /**
     * The caller's intent, started as given on every click.
     */
    public final Intent intent;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            // Each case starts the intent. The mode changes nothing.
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

    public StarlineWalletEmptyListener(StarlineAddBid starlineAddBid, Intent intent, int i) {
        this.mode = i;
        this.starlineAddBid = starlineAddBid;
        this.intent = intent;
    }
}
