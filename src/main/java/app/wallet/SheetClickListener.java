/*
 * Handles the open and close buttons of the wallet screen's bottom sheets, choosing its work from
 * the action code given at construction. Opening builds a fresh BottomSheetDialog and stores it on
 * the Withdraw_Cash host. It then fills the sheet's fields from the "login" SharedPreferences,
 * wires the close button to a new SheetClickListener with a close code and the save button to the
 * matching save listener, and shows the sheet. Closing dismisses whichever sheet the host holds at
 * that moment in the field for that code. The save listeners dismiss these same host fields after
 * saving, so the fields are state shared with them.
 */
package app.wallet;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.dashboard.handlers.DialogClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalmenix.pm.R;
import com.dalmenix.pm.Wallet.Withdraw_Cash;
import androidx.appcompat.app.AppCompatDialog;
import kotlin.jvm.internal.Intrinsics;

public final class SheetClickListener implements View.OnClickListener {
    // 0: open UPI sheet, 1: open bank details sheet, 2/3/other: close phone/UPI/bank sheet
    public final int action;
    /**
     * Host activity. It is the Context for the dialogs and preferences, and it holds the sheet
     * fields read and written here.
     */
    public final Withdraw_Cash withdrawCash;

    public SheetClickListener(Withdraw_Cash withdrawCash, int action) {
        this.action = action;
        this.withdrawCash = withdrawCash;
    }

    @Override
    public final void onClick(View p0) {
        int i = this.action;
        // Both case 0 and case 1 use savedText as the fallback text. Only one case runs per click,
        // so it is always "" when a case starts, and an absent key or a null value leaves the field
        // empty.
        String savedText = "";
        switch (i) {
            case 0:

                // A new sheet is built on every click and replaces upiSheet. The close button
                // (action 3) dismisses whatever upiSheet holds at that moment, so it targets the
                // latest sheet.
                BottomSheetDialog upiSheet = new BottomSheetDialog(withdrawCash);
                // The host field is set before the content and the listeners, so the close and
                // save listeners created below reach this sheet through it.
                withdrawCash.upiSheet = upiSheet;
                // Content is set before any lookup. findViewById on the dialog returns null for an
                // id missing from this layout.
                upiSheet.setContentView(R.layout.bottomsheet_addupi);
                // Each lookup reads upiSheet from the host again; it was just assigned, so these
                // null checks do not fire here.
                AppCompatDialog dialogHandle = withdrawCash.upiSheet;
                if (dialogHandle == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomsheet_addupi");
                    throw null;
                }
                EditText upiIdField = dialogHandle.findViewById(R.id.upiid);
                AppCompatDialog dialogHandle2 = withdrawCash.upiSheet;
                if (dialogHandle2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomsheet_addupi");
                    throw null;
                }
                TextView saveUpiButton = dialogHandle2.findViewById(R.id.saveupiid);
                AppCompatDialog dialogHandle3 = withdrawCash.upiSheet;
                if (dialogHandle3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomsheet_addupi");
                    throw null;
                }
                ImageView closeButton = dialogHandle3.findViewById(R.id.closebt);
                // A layout without the close id leaves the sheet with no close handler, but the
                // sheet still opens.
                if (closeButton != null)
                    closeButton.setOnClickListener(new SheetClickListener(withdrawCash, 3));
                if (upiIdField != null) {
                    // The "login" preferences file is read on every open, so the field shows the
                    // last stored UPI id, or stays empty when none is stored.
                    SharedPreferences sharedPreferences = withdrawCash.getSharedPreferences("login", Context.MODE_PRIVATE);
                    if (sharedPreferences.contains("UpiId")) {
                        String savedUpiId = sharedPreferences.getString("UpiId", "");
                        if (savedUpiId != null)
                            savedText = savedUpiId;
                    }
                    upiIdField.setText(savedText);
                }
                // Unlike the other views, the save button must exist. A null one throws here and
                // the sheet is never shown, although it is already stored on the host.
                Intrinsics.checkNotNull(saveUpiButton);
                // upiIdField may be null here, and DialogClickListener receives it as is.
                saveUpiButton.setOnClickListener(new DialogClickListener(upiIdField, withdrawCash, 2));
                Dialog dialog = withdrawCash.upiSheet;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomsheet_addupi");
                    throw null;
                }
                // show is the last step, so the sheet appears only after its field is filled and
                // both buttons are wired.
                dialog.show();


                break;
            case 1:

                // Same rebuild-and-replace rule as the UPI sheet, applied to bankDetailsSheet.
                BottomSheetDialog bankDetailsSheet = new BottomSheetDialog(withdrawCash);
                withdrawCash.bankDetailsSheet = bankDetailsSheet;
                bankDetailsSheet.setContentView(R.layout.bottomsheet_addbankdetails);
                // As in case 0, each lookup reads bankDetailsSheet from the host again. It was
                // just assigned, so these checks do not fire.
                AppCompatDialog dialogHandle4 = withdrawCash.bankDetailsSheet;
                if (dialogHandle4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomsheet_addbankdetails");
                    throw null;
                }
                EditText accountNumberField = dialogHandle4.findViewById(R.id.accountnumber);
                AppCompatDialog dialogHandle5 = withdrawCash.bankDetailsSheet;
                if (dialogHandle5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomsheet_addbankdetails");
                    throw null;
                }
                EditText confirmAccountNumberField = dialogHandle5.findViewById(R.id.confirmaccountnumber);
                AppCompatDialog dialogHandle6 = withdrawCash.bankDetailsSheet;
                if (dialogHandle6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomsheet_addbankdetails");
                    throw null;
                }
                EditText holderNameField = dialogHandle6.findViewById(R.id.accountname);
                AppCompatDialog dialogHandle7 = withdrawCash.bankDetailsSheet;
                if (dialogHandle7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomsheet_addbankdetails");
                    throw null;
                }
                EditText ifscCodeField = dialogHandle7.findViewById(R.id.accountifsccode);
                AppCompatDialog dialogHandle8 = withdrawCash.bankDetailsSheet;
                if (dialogHandle8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomsheet_addbankdetails");
                    throw null;
                }
                EditText bankNameField = dialogHandle8.findViewById(R.id.bankname);
                AppCompatDialog dialogHandle9 = withdrawCash.bankDetailsSheet;
                if (dialogHandle9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomsheet_addbankdetails");
                    throw null;
                }
                TextView saveBankButton = dialogHandle9.findViewById(R.id.savebankdetails);
                AppCompatDialog dialogHandle10 = withdrawCash.bankDetailsSheet;
                if (dialogHandle10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomsheet_addbankdetails");
                    throw null;
                }
                ImageView imageView2 = dialogHandle10.findViewById(R.id.closebt);
                // Code 4 has no case of its own and reaches default, which dismisses
                // bankDetailsSheet.
                if (imageView2 != null)
                    imageView2.setOnClickListener(new SheetClickListener(withdrawCash, 4));
                // Each field is filled from its own preference key when that key exists. Both
                // account fields read the same stored account number, so a reopened sheet starts
                // with matching values that pass the equality check in BankSaveClickListener.
                if (accountNumberField != null) {
                    SharedPreferences sharedPreferences2 = withdrawCash.getSharedPreferences("login", Context.MODE_PRIVATE);
                    String accountNumber = "";
                    if (sharedPreferences2.contains("BankAccountNumber")) {
                        String saved = sharedPreferences2.getString("BankAccountNumber", "");
                        if (saved != null)
                            accountNumber = saved;
                    }
                    accountNumberField.setText(accountNumber);
                }
                if (confirmAccountNumberField != null) {
                    SharedPreferences sharedPreferences3 = withdrawCash.getSharedPreferences("login", Context.MODE_PRIVATE);
                    String confirmAccountNumber = "";
                    if (sharedPreferences3.contains("BankAccountNumber")) {
                        String saved = sharedPreferences3.getString("BankAccountNumber", "");
                        if (saved != null)
                            confirmAccountNumber = saved;
                    }
                    confirmAccountNumberField.setText(confirmAccountNumber);
                }
                if (holderNameField != null) {
                    SharedPreferences sharedPreferences4 = withdrawCash.getSharedPreferences("login", Context.MODE_PRIVATE);
                    String holderName = "";
                    if (sharedPreferences4.contains("BankAccountHolderName")) {
                        String saved = sharedPreferences4.getString("BankAccountHolderName", "");
                        if (saved != null)
                            holderName = saved;
                    }
                    holderNameField.setText(holderName);
                }
                if (ifscCodeField != null) {
                    SharedPreferences sharedPreferences5 = withdrawCash.getSharedPreferences("login", Context.MODE_PRIVATE);
                    String ifscCode = "";
                    if (sharedPreferences5.contains("BankAccountIFSCCode")) {
                        String saved = sharedPreferences5.getString("BankAccountIFSCCode", "");
                        if (saved != null)
                            ifscCode = saved;
                    }
                    ifscCodeField.setText(ifscCode);
                }
                if (bankNameField != null) {
                    SharedPreferences sharedPreferences6 = withdrawCash.getSharedPreferences("login", Context.MODE_PRIVATE);
                    if (sharedPreferences6.contains("BankAccountName")) {
                        String saved = sharedPreferences6.getString("BankAccountName", "");
                        if (saved != null)
                            savedText = saved;
                    }
                    bankNameField.setText(savedText);
                }
                Intrinsics.checkNotNull(saveBankButton);
                // The save listener receives the views found above, nulls included, and reads
                // their text only when clicked, so edits made after opening are what gets saved.
                saveBankButton.setOnClickListener(new BankSaveClickListener(accountNumberField, confirmAccountNumberField, holderNameField, ifscCodeField, bankNameField, withdrawCash));
                Dialog bottomSheetDialog = withdrawCash.bankDetailsSheet;
                if (bottomSheetDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomsheet_addbankdetails");
                    throw null;
                }
                bottomSheetDialog.show();


                break;
            case 2:

                // addPhoneNumberSheet is never assigned in this class, so the phone sheet must already exist
                // before action 2 can fire.
                AppCompatDialog dialogHandle11 = withdrawCash.addPhoneNumberSheet;
                if (dialogHandle11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomsheet_addphonenumber");
                    throw null;
                }
                // dismiss only hides the sheet and the host keeps the reference, so a later code 2
                // click dismisses the same dialog again.
                dialogHandle11.dismiss();

                break;
            case 3:

                AppCompatDialog dialogHandle12 = withdrawCash.upiSheet;
                if (dialogHandle12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomsheet_addupi");
                    throw null;
                }
                dialogHandle12.dismiss();


                break;
            default:

                // Reached by code 4 from the bank sheet's close button and by any unlisted code.
                // It throws if no bank sheet has been opened yet on the host.
                AppCompatDialog dialogHandle13 = withdrawCash.bankDetailsSheet;
                if (dialogHandle13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomsheet_addbankdetails");
                    throw null;
                }
                dialogHandle13.dismiss();


                break;
        }

    }
}
