package app.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalmenix.pm.Wallet.Add_Cash;

import util.BidInputUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Amount buttons of Add_Cash. Action 0 validates the typed amount and starts the UPI payment. 1
 * and 2 fill 5000 and 20000, and any other value fills 50000.
 */
public final class AddCashAmountListener implements View.OnClickListener {
    public final int action;
    public final Add_Cash addCash;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Add_Cash cash = this.addCash;
                EditText amountEdit = cash.addAmountEdit;
                if (amountEdit == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("addamount");
                    throw null;
                }
                // The amount and both limits are parsed only for non-empty input. minDeposit and
                // maxDeposit must hold integer text, or Integer.parseInt throws
                // NumberFormatException, which is not caught here.
                if (!Intrinsics.areEqual(amountEdit.getText().toString(), "")) {
                    EditText amountEdit2 = cash.addAmountEdit;
                    if (amountEdit2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("addamount");
                        throw null;
                    }
                    cash.enteredAmount = BidInputUtils.textToInt(amountEdit2);
                    String str = cash.minDeposit;
                    if (str == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mindeposite");
                        throw null;
                    }
                    cash.minAmount = Integer.parseInt(str);
                    String str2 = cash.maxDeposit;
                    if (str2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("maxdeposite");
                        throw null;
                    }
                    cash.maxAmount = Integer.parseInt(str2);
                }
                EditText amountEdit3 = cash.addAmountEdit;
                if (amountEdit3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("addamount");
                    throw null;
                }
                // Empty input shows an inline error on the field and stops. enteredAmount,
                // minAmount and maxAmount keep their previous values.
                if (Intrinsics.areEqual(amountEdit3.getText().toString(), "")) {
                    TextView textView = cash.addAmountEdit;
                    if (textView != null) {
                        textView.requestFocus();
                        TextView errorView = cash.addAmountEdit;
                        if (errorView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("addamount");
                            throw null;
                        }
                        errorView.setError("Enter Amount");
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("addamount");
                    throw null;
                } else {
                    int i2 = cash.enteredAmount;
                    // Both bounds are inclusive. With min 100 and max 5000, both 100 and 5000 go
                    // on to payment, while 99 and 5001 only get a message.
                    if (i2 < cash.minAmount) {
                        TextView textView2 = cash.addAmountEdit;
                        if (textView2 != null) {
                            textView2.requestFocus();
                            cash.showMessage("Minimum deposit is " + cash.minAmount + " points");
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("addamount");
                        throw null;
                    } else if (i2 <= cash.maxAmount) {
                        EditText amountEdit4 = cash.addAmountEdit;
                        if (amountEdit4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("addamount");
                            throw null;
                        }
                        // The raw field text is passed, not the parsed enteredAmount, so the
                        // payment receives exactly what the user typed.
                        cash.launchUpiPayment(amountEdit4.getText().toString());
                        return;
                    } else {
                        TextView textView3 = cash.addAmountEdit;
                        if (textView3 != null) {
                            textView3.requestFocus();
                            cash.showMessage("Maximum deposit is " + cash.maxAmount + " points");
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("addamount");
                        throw null;
                    }
                }
            case 1:
                Add_Cash cash2 = this.addCash;
                TextView textView4 = cash2.addAmountEdit;
                if (textView4 != null) {
                    textView4.setText("5000");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("addamount");
                    throw null;
                }
            case 2:
                Add_Cash cash3 = this.addCash;
                TextView textView5 = cash3.addAmountEdit;
                if (textView5 != null) {
                    textView5.setText("20000");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("addamount");
                    throw null;
                }
            default:
                Add_Cash cash4 = this.addCash;
                TextView textView6 = cash4.addAmountEdit;
                if (textView6 != null) {
                    textView6.setText("50000");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("addamount");
                    throw null;
                }
        }
    }

    public AddCashAmountListener(Add_Cash add_Cash, int i) {
        this.action = i;
        this.addCash = add_Cash;
    }
}
