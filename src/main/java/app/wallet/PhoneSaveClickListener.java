/*
 * Saves the phone number and operator chosen in the phone sheet when its save button is clicked.
 * It stores both through PrefsHelper, shows the number and an Update or Edit label on the
 * Withdraw_Cash screen, passes both values to saveAccountDetail and closes the sheet. An empty
 * number only sets an error on the field, and nothing is saved.
 */
package app.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalmenix.pm.Wallet.Withdraw_Cash;
import androidx.appcompat.app.AppCompatDialog;
import prefs.PrefsHelper;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneSaveClickListener implements View.OnClickListener {

    public final EditText phoneField;
    public final Withdraw_Cash withdrawCash;
    /**
     * The selected item is stored and sent as text. With nothing selected, getSelectedItem returns
     * null and the toString call throws.
     */
    public final Spinner operatorSpinner;

    public PhoneSaveClickListener(EditText editText, Withdraw_Cash withdrawCash, Spinner spinner) {
        this.phoneField = editText;
        this.withdrawCash = withdrawCash;
        this.operatorSpinner = spinner;
    }

    @Override
    public final void onClick(View p0) {
        Spinner operatorSpinner = this.operatorSpinner;
        Intrinsics.checkNotNull(phoneField);
        // Only a length of 0 is rejected. The success path returns after dismissing the sheet, so
        // the error at the end is reached only for an empty field.
        if (!(phoneField.getText().toString().length() == 0)) {
            PrefsHelper.setSavedPhone(withdrawCash, phoneField.getText().toString());
            TextView textView = withdrawCash.savedPhone;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("savedphone");
                throw null;
            }
            textView.setText(PrefsHelper.getSavedPhone(withdrawCash));
            // The label follows what PrefsHelper.getSavedPhone returns after the write above: an
            // empty string gives "Update" and anything else gives "Edit".
            if (PrefsHelper.getSavedPhone(withdrawCash).equals("")) {
                TextView textView2 = withdrawCash.phoneUpdateButton;
                if (textView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("phoneupdate");
                    throw null;
                }
                textView2.setText("Update");
            } else {
                TextView textView3 = withdrawCash.phoneUpdateButton;
                if (textView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("phoneupdate");
                    throw null;
                }
                textView3.setText("Edit");
            }
            PrefsHelper.setPhoneAppType(withdrawCash, operatorSpinner.getSelectedItem().toString());
            // Both values reach saveAccountDetail as strings built by concatenation, the same text
            // that was just stored.
            withdrawCash.saveAccountDetail("" + operatorSpinner.getSelectedItem(), "" + phoneField.getText());
            AppCompatDialog dialogHandle = withdrawCash.addPhoneNumberSheet;
            if (dialogHandle != null) {
                dialogHandle.dismiss();
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("bottomsheet_addphonenumber");
                throw null;
            }
        }
        phoneField.setError("Enter Phone");
    }
}
