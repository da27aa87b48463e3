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

/**
 * Handles the open and close buttons of the three withdraw-detail bottom sheets on Withdraw_Cash.
 * The behaviour is fixed by action at construction.
 */
public final class SheetClickListener implements View.OnClickListener {
    // 0: open UPI sheet, 1: open bank details sheet, 2/3/other: close phone/UPI/bank sheet
    public final int action;
    public final Withdraw_Cash withdrawCash;

    public SheetClickListener(Withdraw_Cash withdrawCash, int action) {
        this.action = action;
        this.withdrawCash = withdrawCash;
    }

    @Override
    public final void onClick(View p0) {
        int i = this.action;
        // Both case 0 and case 1 use str as the fallback text. Only one case runs per click, so it
        // is always "" when a case starts, and an absent key or a null value leaves the field
        // empty.
        String str = "";
        switch (i) {
            case 0:

                // A new sheet is built on every click and replaces sheetThree. The close button
                // (action 3) dismisses whatever sheetThree holds at that moment, so it targets the
                // latest sheet.
                BottomSheetDialog sheetThree = new BottomSheetDialog(withdrawCash);
                withdrawCash.sheetThree = sheetThree;
                sheetThree.setContentView(R.layout.bottomsheet_addupi);
                AppCompatDialog dialogHandle = withdrawCash.sheetThree;
                if (dialogHandle == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomsheet_addupi");
                    throw null;
                }
                EditText editText = (EditText) dialogHandle.findViewById(R.id.upiid);
                AppCompatDialog dialogHandle2 = withdrawCash.sheetThree;
                if (dialogHandle2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomsheet_addupi");
                    throw null;
                }
                TextView textView = (TextView) dialogHandle2.findViewById(R.id.saveupiid);
                AppCompatDialog dialogHandle3 = withdrawCash.sheetThree;
                if (dialogHandle3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomsheet_addupi");
                    throw null;
                }
                ImageView imageView = (ImageView) dialogHandle3.findViewById(R.id.closebt);
                // The close button is optional in the layout. Without it, no close listener is
                // attached.
                if (imageView != null)
                    imageView.setOnClickListener(new SheetClickListener(withdrawCash, 3));
                // Prefilled from the "login" preferences. When "UpiId" is absent, the field is set
                // to an empty string.
                if (editText != null) {
                    SharedPreferences sharedPreferences = withdrawCash.getSharedPreferences("login", Context.MODE_PRIVATE);
                    if (sharedPreferences.contains("UpiId")) {
                        String savedUpiId = sharedPreferences.getString("UpiId", "");
                        if (savedUpiId != null)
                            str = savedUpiId;
                    }
                    editText.setText(str);
                }
                // The save button is required. A layout without R.id.saveupiid stops here, before
                // the sheet is shown.
                Intrinsics.checkNotNull(textView);
                // editText may be null here, and DialogClickListener receives it as is.
                textView.setOnClickListener(new DialogClickListener(editText, withdrawCash, 2));
                Dialog dialog = withdrawCash.sheetThree;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomsheet_addupi");
                    throw null;
                }
                dialog.show();


                break;
            case 1:

                // Same rebuild-and-replace rule as the UPI sheet, applied to sheetTwo.
                BottomSheetDialog sheetTwo = new BottomSheetDialog(withdrawCash);
                withdrawCash.sheetTwo = sheetTwo;
                sheetTwo.setContentView(R.layout.bottomsheet_addbankdetails);
                AppCompatDialog dialogHandle4 = withdrawCash.sheetTwo;
                if (dialogHandle4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomsheet_addbankdetails");
                    throw null;
                }
                EditText editText2 = (EditText) dialogHandle4.findViewById(R.id.accountnumber);
                AppCompatDialog dialogHandle5 = withdrawCash.sheetTwo;
                if (dialogHandle5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomsheet_addbankdetails");
                    throw null;
                }
                EditText editText3 = (EditText) dialogHandle5.findViewById(R.id.confirmaccountnumber);
                AppCompatDialog dialogHandle6 = withdrawCash.sheetTwo;
                if (dialogHandle6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomsheet_addbankdetails");
                    throw null;
                }
                EditText editText4 = (EditText) dialogHandle6.findViewById(R.id.accountname);
                AppCompatDialog dialogHandle7 = withdrawCash.sheetTwo;
                if (dialogHandle7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomsheet_addbankdetails");
                    throw null;
                }
                EditText editText5 = (EditText) dialogHandle7.findViewById(R.id.accountifsccode);
                AppCompatDialog dialogHandle8 = withdrawCash.sheetTwo;
                if (dialogHandle8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomsheet_addbankdetails");
                    throw null;
                }
                EditText editText6 = (EditText) dialogHandle8.findViewById(R.id.bankname);
                AppCompatDialog dialogHandle9 = withdrawCash.sheetTwo;
                if (dialogHandle9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomsheet_addbankdetails");
                    throw null;
                }
                TextView textView2 = (TextView) dialogHandle9.findViewById(R.id.savebankdetails);
                AppCompatDialog dialogHandle10 = withdrawCash.sheetTwo;
                if (dialogHandle10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomsheet_addbankdetails");
                    throw null;
                }
                ImageView imageView2 = (ImageView) dialogHandle10.findViewById(R.id.closebt);
                if (imageView2 != null)
                    imageView2.setOnClickListener(new SheetClickListener(withdrawCash, 4));
                if (editText2 != null) {
                    SharedPreferences sharedPreferences2 = withdrawCash.getSharedPreferences("login", Context.MODE_PRIVATE);
                    String accountNumber = "";
                    if (sharedPreferences2.contains("BankAccountNumber")) {
                        String saved = sharedPreferences2.getString("BankAccountNumber", "");
                        if (saved != null)
                            accountNumber = saved;
                    }
                    editText2.setText(accountNumber);
                }
                // The confirm field reads the same "BankAccountNumber" key as the account field.
                // Saving unchanged details therefore passes the equality check in
                // BankSaveClickListener.
                if (editText3 != null) {
                    SharedPreferences sharedPreferences3 = withdrawCash.getSharedPreferences("login", Context.MODE_PRIVATE);
                    String confirmAccountNumber = "";
                    if (sharedPreferences3.contains("BankAccountNumber")) {
                        String saved = sharedPreferences3.getString("BankAccountNumber", "");
                        if (saved != null)
                            confirmAccountNumber = saved;
                    }
                    editText3.setText(confirmAccountNumber);
                }
                if (editText4 != null) {
                    SharedPreferences sharedPreferences4 = withdrawCash.getSharedPreferences("login", Context.MODE_PRIVATE);
                    String holderName = "";
                    if (sharedPreferences4.contains("BankAccountHolderName")) {
                        String saved = sharedPreferences4.getString("BankAccountHolderName", "");
                        if (saved != null)
                            holderName = saved;
                    }
                    editText4.setText(holderName);
                }
                if (editText5 != null) {
                    SharedPreferences sharedPreferences5 = withdrawCash.getSharedPreferences("login", Context.MODE_PRIVATE);
                    String ifscCode = "";
                    if (sharedPreferences5.contains("BankAccountIFSCCode")) {
                        String saved = sharedPreferences5.getString("BankAccountIFSCCode", "");
                        if (saved != null)
                            ifscCode = saved;
                    }
                    editText5.setText(ifscCode);
                }
                // "BankAccountName" holds the bank name. The holder name is stored under
                // "BankAccountHolderName".
                if (editText6 != null) {
                    SharedPreferences sharedPreferences6 = withdrawCash.getSharedPreferences("login", Context.MODE_PRIVATE);
                    if (sharedPreferences6.contains("BankAccountName")) {
                        String saved = sharedPreferences6.getString("BankAccountName", "");
                        if (saved != null)
                            str = saved;
                    }
                    editText6.setText(str);
                }
                // The save button is required, as in the UPI sheet.
                Intrinsics.checkNotNull(textView2);
                // Argument order must match BankSaveClickListener's constructor: account, confirm,
                // holder, IFSC, bank name.
                textView2.setOnClickListener(new BankSaveClickListener(editText2, editText3, editText4, editText5, editText6, withdrawCash));
                Dialog bottomSheetDialog = withdrawCash.sheetTwo;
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
                dialogHandle11.dismiss();

                break;
            case 3:

                AppCompatDialog dialogHandle12 = withdrawCash.sheetThree;
                if (dialogHandle12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomsheet_addupi");
                    throw null;
                }
                dialogHandle12.dismiss();


                break;
            default:

                AppCompatDialog dialogHandle13 = withdrawCash.sheetTwo;
                if (dialogHandle13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomsheet_addbankdetails");
                    throw null;
                }
                dialogHandle13.dismiss();


                break;
        }

    }
}
