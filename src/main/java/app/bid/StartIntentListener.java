/*
 * Starts the stored Intent from the stored GaliDesawarAddBid on each click. All three mode
 * branches make the same call, so the mode does not change the result.
 */
package app.bid;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.dalmenix.pm.GaliDesawar.GaliDesawarAddBid;

/**
     * Starts the given intent from GaliDesawarAddBid.
     */
    public final class StartIntentListener implements View.OnClickListener {
        private final int mode;
        private final @NonNull GaliDesawarAddBid activity;
        /**
         * The same Intent instance is passed to startActivity on every click.
         */
        private final Intent intent;

        public StartIntentListener(@NonNull GaliDesawarAddBid activity, Intent intent, int mode) {
            this.mode = mode;
            this.activity = activity;
            this.intent = intent;
        }

        @Override public void onClick(View v) {
            switch (mode) {
                case 0:
                    activity.startActivity(intent);
                    break;
                case 1:
                    activity.startActivity(intent);
                    break;
                default:
                    activity.startActivity(intent);
                    break;
            }
        }
    }
