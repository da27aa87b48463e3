/*
 * Handles wallet screen clicks: action 0 closes the screen, 1 opens Wallet_History, and any other
 * value opens Withdraw_Cash.
 */
package app.wallet;

import android.content.Intent;
import android.view.View;

import com.dalmenix.pm.Wallet.Wallet;
import com.dalmenix.pm.Wallet.Wallet_History;
import com.dalmenix.pm.Wallet.Withdraw_Cash;

public final class WalletClickListener implements View.OnClickListener {
    public final int action;
    public final Wallet wallet;

    @Override
    public final void onClick(View view) {
        // The default branch takes every code except 0 and 1, for example 2 or -1, so any unknown
        // code leads to the withdrawal screen.
        switch (this.action) {
            case 0:
                wallet.finish();
                return;
            case 1:
                Intent intent = new Intent(wallet, Wallet_History.class);
                wallet.startActivity(intent);
                return;
            default:
                Intent intent2 = new Intent(wallet, Withdraw_Cash.class);
                wallet.startActivity(intent2);
                return;
        }
    }

    public WalletClickListener(Wallet wallet, int i) {
        this.action = i;
        this.wallet = wallet;
    }
}
