package app.dashboard.handlers;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dalmenix.pm.Dashboard.DemoDashboard;

import androidx.appcompat.app.AppCompatDialog;
/**
 * Both branches only dismiss the dialog, so type has no effect on behavior and any value works.
 */
public final class DismissDialogListener implements View.OnClickListener {
    public final AlertDialog alertDialog;
    public final int type;

    public DismissDialogListener(AlertDialog dialog, int type) {
        this.type = type;
        this.alertDialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.type;
        AppCompatDialog dialogHandle = this.alertDialog;
        switch (action) {
            case 0:
                dialogHandle.dismiss();
                return;
            default:
                dialogHandle.dismiss();
                return;
        }
    }
}
