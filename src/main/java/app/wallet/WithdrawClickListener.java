/*
 * Routes clicks on the withdraw screen by the action code given at construction: 0 closes the
 * Withdraw_Cash activity, 1 builds and shows a bottom sheet for a phone number, and any other
 * value validates and submits a withdrawal. The submit path branches on the label of the radio
 * button that WithdrawMethodCheckListener stored in withdrawCash.radioButton. It checks the
 * matching saved detail, then the amount field. Each branch writes a PaymentType string into the
 * "login" preferences before it either flags an empty amount or calls submitWithdraw, hides the
 * keyboard and clears the field. All state lives on the activity's public fields.
 */
package app.wallet;

import android.content.Context;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalmenix.pm.R;
import com.dalmenix.pm.Wallet.Withdraw_Cash;

import prefs.PrefsHelper;

import kotlin.jvm.internal.Intrinsics;

public final class WithdrawClickListener implements View.OnClickListener {
    /**
     * Fixed at construction: 0 finishes, 1 opens the phone sheet, any other value submits.
     */
    public final int action;
    /**
     * Host activity whose public view fields and helper methods every branch uses.
     */
    public final Withdraw_Cash withdrawCash;

    @Override
    public final void onClick(View view) {
        int action = this.action;
        if (action != 0) {
            if (action != 1) {
                Withdraw_Cash withdrawCash = this.withdrawCash;
                // Null here means no option was ever checked, which throws
                // UninitializedPropertyAccessException instead of showing an error.
                TextView methodView = withdrawCash.radioButton;
                String paymentType = "";
                if (methodView != null) {
                    // Matching uses the exact visible label. A label that equals none of "UPI ID
                    // Transfer", "Phone Number" or "Bank Transfer" falls through every test and
                    // ends at a bare return with no feedback.
                    if (Intrinsics.areEqual(methodView.getText().toString(), "UPI ID Transfer")) {
                        TextView upiView = withdrawCash.savedUpiId;
                        if (upiView != null) {
                            // Empty means zero characters; a value of only spaces counts as
                            // filled.
                            if ((upiView.getText().toString().length() == 0 ? 1 : 0) != 0) {
                                withdrawCash.showError("Enter UPI ID");
                                return;
                            }
                            EditText amountField = withdrawCash.amountInput;
                            if (amountField != null) {
                                // With a saved UPI ID but no amount, PaymentType is still recorded
                                // as "upi" before the amount field is flagged, so the preference
                                // tracks the chosen method even though nothing is sent.
                                if (Intrinsics.areEqual(amountField.getText().toString(), "")) {
                                    SharedPreferences.Editor edit = withdrawCash.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                                    edit.putString("PaymentType", "upi");
                                    edit.apply();
                                    EditText focusField = withdrawCash.amountInput;
                                    if (focusField != null) {
                                        // Focus moves to the amount field first, so the error
                                        // shows where the user will type.
                                        focusField.requestFocus();
                                        EditText errorField = withdrawCash.amountInput;
                                        if (errorField != null) {
                                            errorField.setError("Enter Amount");
                                            return;
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("withdrawamount");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("withdrawamount");
                                        throw null;
                                    }
                                } else {
                                    EditText submitField = withdrawCash.amountInput;
                                    if (submitField != null) {
                                        // The chosen method is where the request goes.
                                        withdrawCash.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("PaymentType", "upi").apply();
                                        // apply() updates the in-memory preferences at once, so
                                        // any read of PaymentType from here on sees "upi" even
                                        // while the disk write is pending. The amount goes as raw
                                        // text; any non-empty string, such as "0", reaches
                                        // submitWithdraw unchanged.
                                        withdrawCash.submitWithdraw(submitField.getText().toString());
                                        TextView submitView = withdrawCash.submitButton;
                                        if (submitView != null) {
                                            // hideKeyboard is given the submit button. The field
                                            // is then cleared, so a second tap takes the
                                            // empty-amount branch instead of resending the same
                                            // value.
                                            withdrawCash.hideKeyboard(submitView);
                                            EditText clearField = withdrawCash.amountInput;
                                            if (clearField != null) {
                                                clearField.setText("");
                                                return;
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("withdrawamount");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("submitbtn");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("withdrawamount");
                                        throw null;
                                    }
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("withdrawamount");
                                throw null;
                            }
                        } else {
                            // A null saved-detail view field throws with that property's name; an
                            // on-screen error is shown only when the view exists but is empty.
                            Intrinsics.throwUninitializedPropertyAccessException("savedupiid");
                            throw null;
                        }
                    } else {
                        TextView phoneMethodView = withdrawCash.radioButton;
                        if (phoneMethodView != null) {
                            // Reached only when the label is not "UPI ID Transfer". This branch
                            // has the same steps as the UPI one, but PaymentType comes from saved
                            // values.
                            if (Intrinsics.areEqual(phoneMethodView.getText().toString(), "Phone Number")) {
                                TextView phoneView = withdrawCash.savedPhone;
                                if (phoneView != null) {
                                    if ((phoneView.getText().toString().length() == 0 ? 1 : 0) != 0) {
                                        withdrawCash.showError("Enter Phone Number");
                                        return;
                                    }
                                    EditText amountField = withdrawCash.amountInput;
                                    if (amountField != null) {
                                        if (Intrinsics.areEqual(amountField.getText().toString(), "")) {
                                            SharedPreferences sharedPreferences = withdrawCash.getSharedPreferences("login", Context.MODE_PRIVATE);
                                            // On an empty amount, PaymentType comes from the
                                            // "PhoneWithdrtype" key. If the key is absent or holds
                                            // null, paymentType keeps its initial "", and an empty
                                            // string is stored.
                                            if (sharedPreferences.contains("PhoneWithdrtype")) {
                                                String savedType = sharedPreferences.getString("PhoneWithdrtype", "");
                                                if (savedType != null) {
                                                    paymentType = savedType;
                                                }
                                            }
                                            SharedPreferences.Editor edit = withdrawCash.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                                            edit.putString("PaymentType", paymentType);
                                            edit.apply();
                                            EditText focusField = withdrawCash.amountInput;
                                            if (focusField != null) {
                                                focusField.requestFocus();
                                                EditText errorField = withdrawCash.amountInput;
                                                if (errorField != null) {
                                                    errorField.setError("Enter Amount");
                                                    return;
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("withdrawamount");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("withdrawamount");
                                                throw null;
                                            }
                                        } else {
                                            EditText submitField = withdrawCash.amountInput;
                                            if (submitField != null) {
                                                // The chosen method is where the request goes.
                                                withdrawCash.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("PaymentType", PrefsHelper.getPhoneAppType(withdrawCash)).apply();
                                                // Here PaymentType comes from
                                                // PrefsHelper.getPhoneAppType, not from the
                                                // "PhoneWithdrtype" key read on the empty-amount
                                                // branch, so the two branches read different sources
                                                // for the same method.
                                                withdrawCash.submitWithdraw(submitField.getText().toString());
                                                TextView submitView = withdrawCash.submitButton;
                                                if (submitView != null) {
                                                    // The same order as the UPI path: submit, hide the
                                                    // keyboard, then clear the amount.
                                                    withdrawCash.hideKeyboard(submitView);
                                                    EditText clearField = withdrawCash.amountInput;
                                                    if (clearField != null) {
                                                        clearField.setText("");
                                                        return;
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("withdrawamount");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("submitbtn");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("withdrawamount");
                                                throw null;
                                            }
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("withdrawamount");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("savedphone");
                                    throw null;
                                }
                            } else {
                                TextView bankMethodView = withdrawCash.radioButton;
                                if (bankMethodView != null) {
                                    // Last recognised label; any other text, including an empty
                                    // one, leaves through the plain return below.
                                    if (Intrinsics.areEqual(bankMethodView.getText().toString(), "Bank Transfer")) {
                                        TextView bankView = withdrawCash.savedBankDetails;
                                        if (bankView != null) {
                                            // equals("") is the same test as the length checks on
                                            // the other two paths.
                                            if (bankView.getText().toString().equals("")) {
                                                withdrawCash.showError("Enter Bank Details");
                                                return;
                                            }
                                            EditText amountField = withdrawCash.amountInput;
                                            if (amountField != null) {
                                                if (Intrinsics.areEqual(amountField.getText().toString(), "")) {
                                                    SharedPreferences.Editor edit = withdrawCash.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                                                    // Records "bank" even though no request is made, as
                                                    // the other empty-amount branches also do.
                                                    edit.putString("PaymentType", "bank");
                                                    edit.apply();
                                                    EditText focusField = withdrawCash.amountInput;
                                                    if (focusField != null) {
                                                        focusField.requestFocus();
                                                        EditText errorField = withdrawCash.amountInput;
                                                        if (errorField != null) {
                                                            errorField.setError("Enter Amount");
                                                            return;
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("withdrawamount");
                                                            throw null;
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("withdrawamount");
                                                        throw null;
                                                    }
                                                } else {
                                                    EditText submitField = withdrawCash.amountInput;
                                                    if (submitField != null) {
                                                        // Submit happens before the field is cleared, as on
                                                        // the other paths.
                                                        // The chosen method is where the request goes.
                                                        withdrawCash.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("PaymentType", "bank").apply();
                                                        // PaymentType "bank" is a fixed value here, unlike
                                                        // the phone path, which depends on saved
                                                        // preferences.
                                                        withdrawCash.submitWithdraw(submitField.getText().toString());
                                                        TextView submitView = withdrawCash.submitButton;
                                                        if (submitView != null) {
                                                            withdrawCash.hideKeyboard(submitView);
                                                            EditText clearField = withdrawCash.amountInput;
                                                            if (clearField != null) {
                                                                clearField.setText("");
                                                                return;
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException("withdrawamount");
                                                                throw null;
                                                            }
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("submitbtn");
                                                            throw null;
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("withdrawamount");
                                                        throw null;
                                                    }
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("withdrawamount");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("savedbankdetails");
                                            throw null;
                                        }
                                    } else {
                                        return;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("radioButton");
                                    throw null;
                                }
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("radioButton");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("radioButton");
                    throw null;
                }
            } else {
                // Each tap builds a new BottomSheetDialog and overwrites addPhoneNumberSheet, so
                // the field always refers to the sheet being set up now; any earlier sheet is not
                // dismissed here.
                Withdraw_Cash withdrawCash = this.withdrawCash;
                (withdrawCash.addPhoneNumberSheet = new BottomSheetDialog(withdrawCash))
                        .setContentView(R.layout.bottomsheet_addphonenumber);
                Dialog sheet = withdrawCash.addPhoneNumberSheet;
                if (sheet == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomsheet_addphonenumber");
                    throw null;
                }
                // These lookups search the content view set just above, so setContentView has to
                // come first; each later read of addPhoneNumberSheet repeats the null check on the
                // field just assigned.
                EditText phoneField = (EditText) sheet.findViewById(R.id.phonenumber);
                Dialog sheetForSave = withdrawCash.addPhoneNumberSheet;
                if (sheetForSave == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomsheet_addphonenumber");
                    throw null;
                }
                View saveView = (TextView) sheetForSave.findViewById(R.id.savephonenumber);
                Dialog sheetForType = withdrawCash.addPhoneNumberSheet;
                if (sheetForType == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomsheet_addphonenumber");
                    throw null;
                }
                Spinner spinner = (Spinner) sheetForType.findViewById(R.id.paymenttype);
                Dialog sheetForHint = withdrawCash.addPhoneNumberSheet;
                if (sheetForHint == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomsheet_addphonenumber");
                    throw null;
                }
                View hintView = (TextView) sheetForHint.findViewById(R.id.paymenttypehint);
                Dialog sheetForClose = withdrawCash.addPhoneNumberSheet;
                if (sheetForClose == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomsheet_addphonenumber");
                    throw null;
                }
                View closeView = (ImageView) sheetForClose.findViewById(R.id.closebt);
                // The close button is wired only if the layout has it. The spinner, hint and save
                // view must exist, because the checks below throw without them.
                if (closeView != null) {
                    closeView.setOnClickListener(new SheetClickListener(withdrawCash, 2));
                }
                if (phoneField != null) {
                    SharedPreferences sharedPreferences = withdrawCash.getSharedPreferences("login", Context.MODE_PRIVATE);
                    String savedPhone;
                    // The field is prefilled with the saved "PhoneWithdraw" value when the key
                    // exists and is non-null, otherwise with "". When the key is absent, the check
                    // short-circuits, so getString never runs.
                    if (!sharedPreferences.contains("PhoneWithdraw")
                            || (savedPhone = sharedPreferences.getString("PhoneWithdraw", "")) == null) {
                        savedPhone = "";
                    }
                    phoneField.setText(savedPhone);
                }
                // The adapter lists whatever getPaymentMethods returns. Closed, the spinner uses
                // dropdown_item; open, it uses the platform's simple dropdown layout.
                ArrayAdapter adapter = new ArrayAdapter<>(withdrawCash, R.layout.dropdown_item, withdrawCash.getPaymentMethods());
                // checkNotNull throws NullPointerException here if the layout has no paymenttype
                // spinner.
                Intrinsics.checkNotNull(spinner);
                spinner.setOnItemSelectedListener(new EmptyItemSelectedListener());
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(adapter);
                // Preselect the saved payment app: 0 = Google Pay, 1 = PhonePe, 2 = Paytm
                if (PrefsHelper.getPhoneAppType(withdrawCash).equals("googlepay")) {
                    spinner.setSelection(0);
                } else if (PrefsHelper.getPhoneAppType(withdrawCash).equals("phonepe")) {
                    spinner.setSelection(1);
                } else if (PrefsHelper.getPhoneAppType(withdrawCash).equals("paytm")) {
                    spinner.setSelection(2);
                }
                boolean isEmpty = spinner.equals("");
                Intrinsics.checkNotNull(hintView);
                // INVISIBLE hides the hint but keeps its space.
                hintView.setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);
                Intrinsics.checkNotNull(saveView);
                // The save handler receives the phone field (null if the layout lacks it), the
                // activity and the spinner.
                saveView.setOnClickListener(new PhoneSaveClickListener(phoneField, withdrawCash, spinner));
                Dialog sheetToShow = withdrawCash.addPhoneNumberSheet;
                if (sheetToShow == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomsheet_addphonenumber");
                    throw null;
                }
                // The sheet is shown only after every view in it is wired, so a tap cannot reach a
                // control without its listener.
                sheetToShow.show();
            }
        } else {
            Withdraw_Cash withdrawCash = this.withdrawCash;
            // Action 0 only closes the activity; no preference is written.
            withdrawCash.finish();
        }
    }

    /**
     * Arguments come in the opposite order to the fields: activity first, then the action code.
     */
    public WithdrawClickListener(Withdraw_Cash withdrawCash, int action) {
        this.action = action;
        this.withdrawCash = withdrawCash;
    }
}
