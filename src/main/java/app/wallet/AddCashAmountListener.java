/*
 * Handles clicks on the amount controls of the add-cash screen. Action 0 writes enteredAmount,
 * minAmount and maxAmount into the Add_Cash activity, then checks the typed amount against those
 * limits. When the amount fits, action 0 hands the typed text to launchUpiPayment. Actions 1 and
 * 2, and any other code, fill the field with a preset amount.
 */
package app.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalmenix.pm.Wallet.Add_Cash;

import util.BidInputUtils;
import kotlin.jvm.internal.Intrinsics;

public final class AddCashAmountListener implements View.OnClickListener {
    /**
     * Code 0 validates, 1 and 2 set presets, and every other value sets the 50000 preset.
     */
    public final int action;
    public final Add_Cash addCash;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                EditText amountEdit = addCash.addAmountEdit;
                if (amountEdit == null) {
                    // The Intrinsics call throws, naming the unset property, so each throw null
                    // after such a call is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("addamount");
                    throw null;
                }
                // Parsing happens only for non-empty text. The empty case is handled below before
                // any comparison, so the limits are never compared for it.
                if (!Intrinsics.areEqual(amountEdit.getText().toString(), "")) {
                    EditText amountEdit2 = addCash.addAmountEdit;
                    if (amountEdit2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("addamount");
                        throw null;
                    }
                    addCash.enteredAmount = BidInputUtils.textToInt(amountEdit2);
                    String str = addCash.minDeposit;
                    if (str == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mindeposite");
                        throw null;
                    }
                    // minDeposit and maxDeposit are strings. Integer.parseInt throws
                    // NumberFormatException for text that is not a whole number, and nothing in
                    // this method catches it.
                    addCash.minAmount = Integer.parseInt(str);
                    String str2 = addCash.maxDeposit;
                    if (str2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("maxdeposite");
                        throw null;
                    }
                    addCash.maxAmount = Integer.parseInt(str2);
                }
                EditText amountEdit3 = addCash.addAmountEdit;
                if (amountEdit3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("addamount");
                    throw null;
                }
                // An empty field gets focus and an inline error on the field itself rather than a
                // showMessage call.
                if (Intrinsics.areEqual(amountEdit3.getText().toString(), "")) {
                    TextView textView = addCash.addAmountEdit;
                    if (textView != null) {
                        textView.requestFocus();
                        TextView errorView = addCash.addAmountEdit;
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
                    int i2 = addCash.enteredAmount;
                    // Both bounds are inclusive. With min 500 and max 50000, an entry of 300 gives
                    // the minimum message, 500 and 50000 launch the payment, and 50001 gives the
                    // maximum message.
                    if (i2 < addCash.minAmount) {
                        TextView textView2 = addCash.addAmountEdit;
                        if (textView2 != null) {
                            textView2.requestFocus();
                            addCash.showMessage("Minimum deposit is " + addCash.minAmount + " points");
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("addamount");
                        throw null;
                    } else if (i2 <= addCash.maxAmount) {
                        EditText amountEdit4 = addCash.addAmountEdit;
                        if (amountEdit4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("addamount");
                            throw null;
                        }
                        // The raw field text is passed on, not the parsed enteredAmount.
                        addCash.launchUpiPayment(amountEdit4.getText().toString());
                        return;
                    } else {
                        TextView textView3 = addCash.addAmountEdit;
                        if (textView3 != null) {
                            textView3.requestFocus();
                            addCash.showMessage("Maximum deposit is " + addCash.maxAmount + " points");
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("addamount");
                        throw null;
                    }
                }
            case 1:
                TextView textView4 = addCash.addAmountEdit;
                if (textView4 != null) {
                    textView4.setText("5000");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("addamount");
                    throw null;
                }
            case 2:
                TextView textView5 = addCash.addAmountEdit;
                if (textView5 != null) {
                    textView5.setText("20000");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("addamount");
                    throw null;
                }
            // Covers every code other than 0, 1 and 2.
            default:
                TextView textView6 = addCash.addAmountEdit;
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
