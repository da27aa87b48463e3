/*
 * Runs one of three confirm actions chosen by the type fixed at construction, and the two
 * constructor objects mean different things per type: 0 takes the dashboard and its logout dialog
 * and clears the stored login, 1 takes the add-cash screen and its dialog and starts a UPI payment
 * for the entered amount, and any other value takes the UPI input field and the withdraw screen
 * and saves the entered UPI ID. Objects of the wrong kinds for the type fail with
 * ClassCastException on click.
 */
package app.dashboard.handlers;

import android.content.Context;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalmenix.pm.Dashboard.DemoDashboard;
import com.dalmenix.pm.Login.LoginActivity;
import com.dalmenix.pm.Wallet.Add_Cash;
import com.dalmenix.pm.Wallet.Withdraw_Cash;

import androidx.appcompat.app.AppCompatDialog;
import prefs.PrefsHelper;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements View.OnClickListener {
    public final int actionType;
    /**
     * Second constructor argument: a dialog for types 0 and 1, the withdraw screen otherwise.
     */
    public final Object owner;
    /**
     * First constructor argument: an activity for types 0 and 1, the UPI input field otherwise.
     */
    public final KeyEvent.Callback target;

    public DialogClickListener(KeyEvent.Callback callback, Object obj, int actionType) {
        this.actionType = actionType;
        this.target = callback;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        int action = this.actionType;
        Object obj = this.owner;
        KeyEvent.Callback callback = this.target;
        switch (action) {
            case 0:
                DemoDashboard demoDashboard = (DemoDashboard) callback;
                AppCompatDialog dialog = (androidx.appcompat.app.AlertDialog) obj;
                // AppKey and Userid are blanked, not removed, through two separate editors; apply
                // updates memory at once and writes to disk in the background.
                SharedPreferences.Editor edit = demoDashboard.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                edit.putString("AppKey", "");
                edit.apply();
                SharedPreferences.Editor edit2 = demoDashboard.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                edit2.putString("Userid", "");
                edit2.apply();
                dialog.dismiss();
                // finish removes the dashboard, so back does not return to it after logout.
                demoDashboard.startActivity(new Intent(demoDashboard, LoginActivity.class));
                demoDashboard.finish();
                return;
            case 1:
                Add_Cash add_Cash = (Add_Cash) callback;
                // This is the framework AlertDialog, unlike the AppCompat dialog cast for type 0.
                AlertDialog alertDialog = (AlertDialog) obj;
                EditText editText = add_Cash.addAmountEdit;
                if (editText != null) {
                    // The amount text goes unchecked to launchUpiPayment, even when empty; the
                    // dialog closes only after that call returns.
                    add_Cash.launchUpiPayment(editText.getText().toString());
                    alertDialog.dismiss();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("addamount");
                throw null;
            default:
                EditText editText2 = (EditText) callback;
                Withdraw_Cash withdraw_Cash = (Withdraw_Cash) obj;
                Intrinsics.checkNotNull(editText2);
                // Empty input shows an error on the field and returns with the sheet still open.
                if (editText2.getText().toString().length() == 0) {
                    editText2.setError("Enter UPI ID");
                    return;
                }
                PrefsHelper.setUpiId(withdraw_Cash, editText2.getText().toString());
                TextView textView = withdraw_Cash.savedUpiId;
                String str2 = "upiupdate";
                if (textView != null) {
                    textView.setText(PrefsHelper.getUpiId(withdraw_Cash));
                    // The label follows what PrefsHelper gives back after saving: empty yields
                    // "Update", anything else "Edit".
                    if (PrefsHelper.getUpiId(withdraw_Cash).equals("")) {
                        TextView textView2 = withdraw_Cash.upiUpdateButton;
                        if (textView2 != null) {
                            textView2.setText("Update");
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException(str2);
                            throw null;
                        }
                    } else {
                        TextView textView3 = withdraw_Cash.upiUpdateButton;
                        if (textView3 != null) {
                            textView3.setText("Edit");
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException(str2);
                            throw null;
                        }
                    }
                    // The field text is also stored as the "upi" account detail before the sheet
                    // closes.
                    withdraw_Cash.saveAccountDetail("upi", "" + editText2.getText());
                    AppCompatDialog dialogHandle = withdraw_Cash.upiSheet;
                    if (dialogHandle != null) {
                        dialogHandle.dismiss();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("bottomsheet_addupi");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("savedupiid");
                    throw null;
                }
        }
    }
}
