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

/**
 * Validates the bank-details sheet, stores the values locally, posts them to the server and closes
 * the sheet.
 */
public final class BankSaveClickListener implements View.OnClickListener {
    public final EditText accountNumberField;
    public final EditText confirmAccountNumberField;
    public final EditText accountHolderField;
    public final EditText ifscCodeField;
    public final EditText bankNameField;
    public final Withdraw_Cash withdrawCash;

    public BankSaveClickListener(EditText editText, EditText editText2, EditText editText3, EditText editText4, EditText editText5, Withdraw_Cash withdraw_cash) {
        this.accountNumberField = editText;
        this.confirmAccountNumberField = editText2;
        this.accountHolderField = editText3;
        this.ifscCodeField = editText4;
        this.bankNameField = editText5;
        this.withdrawCash = withdraw_cash;
    }

    @Override
    public final void onClick(View p0) {
        EditText editText = this.accountNumberField;
        EditText editText2 = this.confirmAccountNumberField;
        EditText editText3 = this.accountHolderField;
        EditText editText4 = this.ifscCodeField;
        EditText editText5 = this.bankNameField;
        Intrinsics.checkNotNull(editText);
        // Fields are checked in screen order. Only the first empty one gets an error, and nothing
        // is saved. Whitespace counts as content.
        if (editText.getText().toString().length() == 0) {
            editText.setError("Enter Account Number");
        } else {
            Intrinsics.checkNotNull(editText2);
            if (editText2.getText().toString().length() == 0) {
                editText2.setError("Confirm Account Number");
            } else {
                Intrinsics.checkNotNull(editText3);
                if (editText3.getText().toString().length() == 0) {
                    editText3.setError("Enter Account Holder Number");
                } else {
                    Intrinsics.checkNotNull(editText4);
                    if (editText4.getText().toString().length() == 0) {
                        editText4.setError("Enter IFSC Code");
                    } else {
                        Intrinsics.checkNotNull(editText5);
                        if (editText5.getText().toString().length() == 0) {
                            editText5.setError("Enter Bank Name");
                        } else {
                            // An exact string match with no trimming, so "1234 " and "1234" do not
                            // match.
                            if (Intrinsics.areEqual(editText.getText().toString(), editText2.getText().toString())) {
                                // Preferences are written before the request is sent. The local
                                // details change even if the server later rejects them, and
                                // BankUpdateCallback only reports the outcome.
                                PrefsHelper.setBankAccountNumber(withdrawCash, editText.getText().toString());
                                PrefsHelper.setBankAccountHolderName(withdrawCash, editText3.getText().toString());
                                PrefsHelper.setBankAccountIfscCode(withdrawCash, editText4.getText().toString());
                                PrefsHelper.setBankName(withdrawCash, editText5.getText().toString());
                                TextView textView = withdrawCash.savedBankDetails;
                                if (textView == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("savedbankdetails");
                                    throw null;
                                }
                                // The summary label is rebuilt from preferences, so it shows the
                                // values just stored.
                                textView.setText(PrefsHelper.getBankDetails(withdrawCash));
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
                                // The "" + form turns each Editable into a plain String for the
                                // request.
                                String string = "" + ((Object) editText.getText());
                                String string2 = "" + ((Object) editText3.getText());
                                String string3 = "" + ((Object) editText4.getText());
                                String string4 = "" + ((Object) editText5.getText());
                                Retrofit.Builder builder = new Retrofit.Builder();
                                // The suffix keeps a trailing slash. For example, a stored base of
                                // "host" gives "host/appapi/api/".
                                builder.baseUrl(PrefsHelper.getBaseUrl(withdrawCash) + "/appapi/api/");
                                builder.addConverterFactory(GsonConverterFactory.create());
                                ApiService apiService = builder.build().create(ApiService.class);
                                JsonObject params = new JsonObject();
                                params.addProperty("apikey", PrefsHelper.getApiKey(withdrawCash));
                                params.addProperty("appkey", PrefsHelper.getAppKey(withdrawCash));
                                params.addProperty("userid", PrefsHelper.getUserId(withdrawCash));
                                params.addProperty("account_number", string);
                                // Names differ between layers. "account_name" carries the holder
                                // name, while the bank name is sent as "bank_name" and stored
                                // locally under "BankAccountName".
                                params.addProperty("account_name", string2);
                                params.addProperty("ifsc_code", string3);
                                params.addProperty("bank_name", string4);
                                // The request runs asynchronously, and the sheet is dismissed
                                // right away, before any response arrives.
                                apiService.updateBankDetails(params).enqueue(new BankUpdateCallback(withdrawCash));
                                AppCompatDialog dialogHandle = withdrawCash.sheetTwo;
                                if (dialogHandle != null) {
                                    dialogHandle.dismiss();
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("bottomsheet_addbankdetails");
                                    throw null;
                                }
                            }
                            // Focus ends on the confirm field because the second requestFocus
                            // wins. A duration of 0 is Toast.LENGTH_SHORT.
                            editText3.requestFocus();
                            editText2.requestFocus();
                            Toast.makeText(withdrawCash, "Account Number Not matching", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }
            }
        }
    }
}
