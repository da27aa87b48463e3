/*
 * Handles two buttons on MainWinHistory: option 0 closes the activity, and any other value opens
 * the activity's date picker for the end-date field. MainWinHistorySearchClickListener handles the
 * start-date field and the search itself.
 */
package app.bid2;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.dalmenix.pm.Game.MainWinHistory;

import kotlin.jvm.internal.Intrinsics;

public final class MainWinHistoryClickListener implements View.OnClickListener {
    public final int option;
    public final MainWinHistory activity;

    public MainWinHistoryClickListener(final MainWinHistory activity, final int option) {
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
                MainWinHistory history = this.activity;
                // end must be set before this click, or an UninitializedPropertyAccessException
                // naming it is thrown.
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
