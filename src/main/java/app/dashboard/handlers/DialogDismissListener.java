package app.dashboard.handlers;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Dismisses one of the popup dialogs (delete-account / logout) when the "No"
 * button is tapped.
 */
public final class DialogDismissListener implements View.OnClickListener {

    /**
     * Both branches dismiss the dialog, so the id passed in (0 from logout, 1 from delete-account)
     * does not change the outcome.
     */
    public final int actionId;
    public final AlertDialog dialog;

    public DialogDismissListener(AlertDialog dialog, int actionId) {
        this.dialog = dialog;
        this.actionId = actionId;
    }

    @Override
    public final void onClick(View v) {
        switch (actionId) {
            case 0:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }

    }


}
