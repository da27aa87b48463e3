/*
 * Keeps Withdraw_Cash.radioButton pointing at the option just checked in a RadioGroup;
 * WithdrawClickListener later matches its label to choose the withdraw path. The label is also
 * shown in a short toast.
 */
package app.wallet;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.dalmenix.pm.Wallet.Withdraw_Cash;

public final class WithdrawMethodCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final Withdraw_Cash withdrawCash;

    public WithdrawMethodCheckListener(Withdraw_Cash withdrawCash) {
        this.withdrawCash = withdrawCash;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        Withdraw_Cash withdrawCash = this.withdrawCash;
        withdrawCash.radioButton = (RadioButton) withdrawCash.findViewById(checkedId);
        Toast.makeText(withdrawCash, "" + ((RadioButton) withdrawCash.findViewById(checkedId)).getText(), Toast.LENGTH_SHORT).show();
    }
}
