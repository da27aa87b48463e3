/*
 * Launches a stored intent from a bid activity when a view is clicked. The activity, the intent
 * and the case number are set once in the constructor and never change.
 */
package app.bid2;

import android.content.Intent;
import android.view.View;

import com.dalmenix.pm.Game.AddMarketBid;

public final class IntentLaunchClickListener implements View.OnClickListener {
    public final int caseId;
    public final Intent intent;
    public final AddMarketBid bidActivity;

    @Override
    public final  void onClick(View v) {
        // Cases 0 to 5 and the default all make the same startActivity call, so the value of
        // caseId does not change what a click does.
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
     * The intent is started as given on every click, so a listener reused across clicks launches
     * it each time.
     */
    public IntentLaunchClickListener(AddMarketBid bid2, Intent intent, int n) {
        this.caseId = n;
        this.bidActivity = bid2;
        this.intent = intent;
    }
}
