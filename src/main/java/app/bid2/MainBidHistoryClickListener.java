/*
 * Handles two buttons on MainBidHistory: option 0 closes the activity, and any other value opens
 * the activity's date picker for the end-date field. MainBidHistorySearchClickListener handles the
 * start-date field and the search itself.
 */
package app.bid2;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.dalmenix.pm.Game.MainBidHistory;

import kotlin.jvm.internal.Intrinsics;

public final class MainBidHistoryClickListener implements View.OnClickListener {
    public final int option;
    public final MainBidHistory activity;

    public MainBidHistoryClickListener(final MainBidHistory activity, final int option) {
        this.option = option;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (this.option) {
            case 0: {
                Activity history = this.activity;
                history.finish();
                return;
            }
            default: {
                MainBidHistory history = this.activity;
                // end must be initialised before this click, or an
                // UninitializedPropertyAccessException naming it is thrown.
                EditText end = history.end;
                if (end == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("end");
                    throw null;
                }
                history.showDatePicker(end);
                return;
            }
        }
    }
}
