/*
 * On each click, the stored intent is passed to the stored activity's startActivity. The activity,
 * the intent and a case number are all final and are set only by the constructor.
 */
package app.bid2;

import android.content.Intent;
import android.view.View;

import com.dalmenix.pm.Game.AddMarketBid;

/**
 * Starts the given intent from the bid screen when the view is clicked.
 */
public final class IntentStartClickListener implements View.OnClickListener {
    public final int caseId;
    public final Intent intent;
    public final AddMarketBid bidActivity;

    @Override
    public final void onClick(View v) {
        // Cases 0 through 5 and the default branch are identical, so any caseId, including
        // negative or large values, gives the same launch.
        switch (this.caseId) {
            case 0: {
                bidActivity.startActivity(intent);
                return;
            }
            case 1: {
                bidActivity.startActivity(intent);
                return;
            }
            case 2: {
                bidActivity.startActivity(intent);
                return;
            }
            case 3: {
                bidActivity.startActivity(intent);
                return;
            }
            case 4: {
                bidActivity.startActivity(intent);
                return;
            }
            case 5: {
                bidActivity.startActivity(intent);
                return;
            }
            default: {
                bidActivity.startActivity(intent);
            }
        }
    }

    /**
     * The activity must be non-null, because onClick calls startActivity on it without a check.
     */
    public IntentStartClickListener(AddMarketBid addMarketBid, Intent intent, int n) {
        this.caseId = n;
        this.bidActivity = addMarketBid;
        this.intent = intent;
    }
}
