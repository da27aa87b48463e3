/*
 * Handles clicks on the GaliDesawar screen with one of three actions, fixed by the mode at
 * construction. Mode 0 opens the win history, mode 1 closes the screen, and any other mode opens
 * WebViewActivity with the activity's chart URL. Each click acts on the activity passed in;
 * nothing else is stored.
 */
package app.bid;

import android.content.Intent;
import android.view.View;

import com.dalmenix.pm.GaliDesawar.GaliDesawar;
import com.dalmenix.pm.GaliDesawar.GaliDesawarWinHistory;
import com.dalmenix.pm.Utils.WebViewActivity;

        public final class GaliDesawarClickListener implements View.OnClickListener {

            /**
             * Read on every click and never changed after construction.
             */
            private final int mode;
            // 0: Winning History
            // 1: Finish Activity
            // other: Open Chart WebView

            private final GaliDesawar activity;

            public GaliDesawarClickListener(
                    GaliDesawar activity,
                    int mode
            ) {
                this.activity = activity;
                this.mode = mode;
            }

            @Override
            public void onClick(View v) {
                switch (mode) {

                    /* --------------------------------------------------
                     * Winning history
                     * -------------------------------------------------- */
                    case 0:
                        // The history screen is started without extras.
                        activity.startActivity(
                                new Intent(activity, GaliDesawarWinHistory.class)
                        );
                        break;

                    /* --------------------------------------------------
                     * Close activity
                     * -------------------------------------------------- */
                    case 1:
                        // Closes the GaliDesawar activity that owns this listener.
                        activity.finish();
                        break;

                    /* --------------------------------------------------
                     * Open chart WebView
                     * -------------------------------------------------- */
                    default:
                        Intent intent =
                                new Intent(activity, WebViewActivity.class);

                        // The URL is read from activity.url at click time, so a value set after
                        // construction is still used; WebViewActivity must read the same
                        // "chart_url" key.
                        intent.putExtra(
                                "chart_url",
                                activity.url
                        );

                        activity.startActivity(intent);
                        break;
                }
            }
        }
