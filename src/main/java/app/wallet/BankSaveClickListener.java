/*
 * Validates the five bank-detail fields of the bank sheet when save is clicked. On success it
 * stores them through PrefsHelper, refreshes the saved-details text and button label on the
 * Withdraw_Cash screen, sends them to the server through Retrofit and closes the sheet. Fields are
 * checked in a fixed order and only the first empty one gets an error, so one click flags at most
 * one field. BankUpdateCallback handles the server reply and reports back through the same
 * Withdraw_Cash instance. The sheet is dismissed right after the request is queued, without
 * waiting for the reply.
 */
package app.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dalmenix.pm.Wallet.Withdraw_Cash;
import androidx.appcompat.app.AppCompatDialog;
import prefs.PrefsHelper;
import core.ApiService;
import com.google.gson.JsonObject;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class BankSaveClickListener implements View.OnClickListener {
    /**
     * The five fields are the views SheetClickListener found in the bank sheet, and any of them
     * may be null when the layout lacks the id. In that case the checkNotNull calls in onClick
     * throw when they reach that field.
     */
    public final EditText accountNumberField;
    public final EditText confirmAccountNumberField;
    public final EditText accountHolderField;
    public final EditText ifscCodeField;
    public final EditText bankNameField;
    /**
     * Host activity. It is the Context for preferences, the toast and the base URL, and it owns
     * the views and the sheet updated after a save.
     */
    public final Withdraw_Cash withdrawCash;

    public BankSaveClickListener(EditText accountNumberField, EditText confirmAccountNumberField, EditText accountHolderField, EditText ifscCodeField, EditText bankNameField, Withdraw_Cash withdrawCash) {
        this.accountNumberField = accountNumberField;
        this.confirmAccountNumberField = confirmAccountNumberField;
        this.accountHolderField = accountHolderField;
        this.ifscCodeField = ifscCodeField;
        this.bankNameField = bankNameField;
        this.withdrawCash = withdrawCash;
    }

    @Override
    public final void onClick(View p0) {
        // Each else-branch runs only once the field above it is non-empty. For example, a blank
        // account number with a filled confirm field shows only the account-number error. A length
        // of 0 is the only thing rejected, so a field of spaces passes.
        Intrinsics.checkNotNull(accountNumberField);
        if (accountNumberField.getText().toString().length() == 0) {
            accountNumberField.setError("Enter Account Number");
        } else {
            Intrinsics.checkNotNull(confirmAccountNumberField);
            if (confirmAccountNumberField.getText().toString().length() == 0) {
                confirmAccountNumberField.setError("Confirm Account Number");
            } else {
                Intrinsics.checkNotNull(accountHolderField);
                if (accountHolderField.getText().toString().length() == 0) {
                    accountHolderField.setError("Enter Account Holder Number");
                } else {
                    Intrinsics.checkNotNull(ifscCodeField);
                    if (ifscCodeField.getText().toString().length() == 0) {
                        ifscCodeField.setError("Enter IFSC Code");
                    } else {
                        Intrinsics.checkNotNull(bankNameField);
                        if (bankNameField.getText().toString().length() == 0) {
                            bankNameField.setError("Enter Bank Name");
                        } else {
                            // The two account numbers must match exactly as typed, case and spaces
                            // included. A mismatch skips to the focus and toast below without
                            // saving anything.
                            if (Intrinsics.areEqual(accountNumberField.getText().toString(), confirmAccountNumberField.getText().toString())) {
                                // Preferences are written before the server call, so the local
                                // copy changes even if the request later fails.
                                PrefsHelper.setBankAccountNumber(withdrawCash, accountNumberField.getText().toString());
                                PrefsHelper.setBankAccountHolderName(withdrawCash, accountHolderField.getText().toString());
                                PrefsHelper.setBankAccountIfscCode(withdrawCash, ifscCodeField.getText().toString());
                                PrefsHelper.setBankName(withdrawCash, bankNameField.getText().toString());
                                // The host's view fields must be set before this click. A null one
                                // throws UninitializedPropertyAccessException, and the rest of the
                                // save, the request included, is skipped.
                                TextView textView = withdrawCash.savedBankDetails;
                                if (textView == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("savedbankdetails");
                                    throw null;
                                }
                                textView.setText(PrefsHelper.getBankDetails(withdrawCash));
                                // The label depends on what PrefsHelper.getBankDetails returns
                                // after the writes above: an empty string gives "Update" and
                                // anything else gives "Edit".
                                if (PrefsHelper.getBankDetails(withdrawCash).equals("")) {
                                    TextView textView2 = withdrawCash.bankUpdateButton;
                                    if (textView2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("bankupdate");
                                        throw null;
                                    }
                                    textView2.setText("Update");
                                } else {
                                    TextView textView3 = withdrawCash.bankUpdateButton;
                                    if (textView3 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("bankupdate");
                                        throw null;
                                    }
                                    textView3.setText("Edit");
                                }
                                String accountNumber = "" + accountNumberField.getText();
                                String holderName = "" + accountHolderField.getText();
                                String ifscCode = "" + ifscCodeField.getText();
                                String bankName = "" + bankNameField.getText();
                                // A new Retrofit client is built on every save, using the base URL
                                // from preferences plus the fixed API path, with Gson to convert
                                // the JSON.
                                Retrofit.Builder builder = new Retrofit.Builder();
                                builder.baseUrl(PrefsHelper.getBaseUrl(withdrawCash) + "/appapi/api/");
                                builder.addConverterFactory(GsonConverterFactory.create());
                                ApiService apiService = builder.build().create(ApiService.class);
                                // The body carries the stored keys and user id along with the four
                                // bank values; the confirm field is not sent.
                                JsonObject params = new JsonObject();
                                params.addProperty("apikey", PrefsHelper.getApiKey(withdrawCash));
                                params.addProperty("appkey", PrefsHelper.getAppKey(withdrawCash));
                                params.addProperty("userid", PrefsHelper.getUserId(withdrawCash));
                                params.addProperty("account_number", accountNumber);
                                params.addProperty("account_name", holderName);
                                params.addProperty("ifsc_code", ifscCode);
                                params.addProperty("bank_name", bankName);
                                apiService.updateBankDetails(params).enqueue(new BankUpdateCallback(withdrawCash));
                                // The sheet is closed whatever the server replies. A null
                                // bankDetailsSheet throws only after the request has already been
                                // queued.
                                AppCompatDialog dialogHandle = withdrawCash.bankDetailsSheet;
                                if (dialogHandle != null) {
                                    dialogHandle.dismiss();
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("bottomsheet_addbankdetails");
                                    throw null;
                                }
                            }
                            // Focus ends on the confirm field because the second requestFocus
                            // wins.
                            accountHolderField.requestFocus();
                            confirmAccountNumberField.requestFocus();
                            Toast.makeText(withdrawCash, "Account Number Not matching", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }
            }
        }
    }
}
