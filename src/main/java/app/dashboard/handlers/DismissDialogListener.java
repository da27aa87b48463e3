package app.dashboard.handlers;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dalmenix.pm.Dashboard.DemoDashboard;

import androidx.appcompat.app.AppCompatDialog;
import kotlin.jvm.internal.Intrinsics;

/**
 * Both branches only dismiss the dialog, so type has no effect on behavior and any value works. A
 * null dialog fails the parameter check.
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
                Intrinsics.checkNotNullParameter(dialogHandle, "$alertDialog");
                dialogHandle.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(dialogHandle, "$alertDialog");
                dialogHandle.dismiss();
                return;
        }
    }
}
