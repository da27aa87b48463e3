/*
 * Handles a click in one of two ways, chosen by the mode given at construction. Modes 0, 1 and 2
 * cast the target to GaliDesawarAddBid and start the Intent held as payload. Any other mode casts
 * the target to MainDashboard and the payload to an AlertDialog, blanks the stored login keys,
 * dismisses the dialog and opens LoginActivity. The payload and target types are only checked by
 * the casts at click time, so the caller must pair them with the mode.
 */
package app.bid;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.annotation.NonNull;

import core.BaseActivity;

import com.dalmenix.pm.Dashboard.MainDashboard;
import com.dalmenix.pm.GaliDesawar.GaliDesawarAddBid;
import com.dalmenix.pm.Login.LoginActivity;

/**
     * Modes 0 to 2 start the given intent from GaliDesawarAddBid; any other mode logs the
     * user out of MainDashboard after dismissing the given dialog.
     */
    public final class DialogActionListener implements View.OnClickListener {
        private final int mode;
        private final @NonNull BaseActivity target;
        /**
         * An Intent for modes 0 to 2 and an AlertDialog otherwise; a mismatched payload throws
         * ClassCastException only when the view is clicked.
         */
        private final Object payload;

        public DialogActionListener(
                @NonNull BaseActivity target,
                Object payload,
                int mode
        ) {
            this.target = target;
            this.payload = payload;
            this.mode = mode;
        }

        @Override
        public void onClick(View v) {

            switch (mode) {
                /* Start activity */
                case 0: {
                    // Only Context is needed to start the intent, but the cast still requires the
                    // target to be a GaliDesawarAddBid.
                    Context bidActivity = (GaliDesawarAddBid) target;
                    Intent intent = (Intent) payload;
                    bidActivity.startActivity(intent);
                    break;
                }

                /* Start activity */
                case 1: {
                    Context bidActivity = (GaliDesawarAddBid) target;
                    Intent intent = (Intent) payload;
                    bidActivity.startActivity(intent);
                    break;
                }

                /* Start activity */
                case 2: {
                    Context bidActivity = (GaliDesawarAddBid) target;
                    Intent intent = (Intent) payload;
                    bidActivity.startActivity(intent);
                    break;
                }

                /* Clear the stored login, dismiss the dialog and open the login screen */
                default: {
                    MainDashboard dashboard = (MainDashboard) target;
                    androidx.appcompat.app.AlertDialog alertDialog = (androidx.appcompat.app.AlertDialog) payload;

                    // "AppKey" and "Userid" are set to empty strings in the private "login"
                    // preferences through two separate editors, each written with apply.
                    SharedPreferences.Editor editor =
                            dashboard.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                    editor.putString("AppKey", "");
                    editor.apply();
                    SharedPreferences.Editor editor2 =
                            dashboard.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                    editor2.putString("Userid", "");
                    editor2.apply();

                    // The dialog is dismissed before LoginActivity starts, and finish then removes
                    // the dashboard from the back stack.
                    alertDialog.dismiss();
                    dashboard.startActivity(new Intent(dashboard, LoginActivity.class));
                    dashboard.finish();
                    break;
                }
            }
        }
    }
