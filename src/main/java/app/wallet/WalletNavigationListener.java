/*
 * Opens the Add_Cash screen from the wallet screen when clicked.
 */
package app.wallet;

import android.content.Intent;
import android.view.View;

import com.dalmenix.pm.Wallet.Add_Cash;
import com.dalmenix.pm.Wallet.Wallet;

public final class WalletNavigationListener implements View.OnClickListener {
    public final int action;
    public final Wallet wallet;

    @Override
    public final void onClick(View view) {
        // Both branches start the same Add_Cash activity, so the stored action code does not
        // change the result: 0, 1 or any other value opens it alike.
        switch (this.action) {
            case 0:
                Intent intent = new Intent(wallet, Add_Cash.class);
                wallet.startActivity(intent);
                return;
            default:
                Intent intent2 = new Intent(wallet, Add_Cash.class);
                wallet.startActivity(intent2);
                return;
        }
    }

    public WalletNavigationListener(Wallet wallet, int i) {
        this.action = i;
        this.wallet = wallet;
    }
}
