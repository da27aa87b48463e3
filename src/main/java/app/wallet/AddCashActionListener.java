/*
 * Handles clicks on the add-cash screen, with the action code fixed at construction choosing what
 * happens. Code 0 opens a WhatsApp send link built from a stored number. Codes 1 to 3 fill the
 * amount field with a preset value. Any other code closes the screen.
 */
package app.wallet;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.pm.Wallet.Add_Cash;

import util.BidInputUtils;
import kotlin.jvm.internal.Intrinsics;

public final class AddCashActionListener implements View.OnClickListener {
    /**
     * Set by the creator, this code picks the switch branch and never changes.
     */
    public final int action;
    public final Add_Cash addCash;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Intent intent = new Intent(Intent.ACTION_VIEW);
                StringBuilder builder = BidInputUtils.newBuilder("http://api.whatsapp.com/send?phone=");
                // The number comes from the private "login" preferences. When the "Whatsapp" key
                // is absent, or its stored value is null, an empty string is appended, so the link
                // ends right after "phone=".
                SharedPreferences prefs = addCash.getSharedPreferences("login", Context.MODE_PRIVATE);
                String number = prefs.contains("Whatsapp") ? prefs.getString("Whatsapp", "") : "";
                intent.setData(Uri.parse(builder.append(number == null ? "" : number).toString()));
                addCash.startActivity(intent);
                return;
            case 1:
                TextView textView = addCash.addAmountEdit;
                if (textView != null) {
                    textView.setText("1000");
                    return;
                } else {
                    // Intrinsics.throwUninitializedPropertyAccessException always throws. The
                    // throw null after it is never reached; it only ends the branch for Java's
                    // flow rules.
                    Intrinsics.throwUninitializedPropertyAccessException("addamount");
                    throw null;
                }
            case 2:
                TextView textView2 = addCash.addAmountEdit;
                if (textView2 != null) {
                    textView2.setText("10000");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("addamount");
                    throw null;
                }
            case 3:
                TextView textView3 = addCash.addAmountEdit;
                if (textView3 != null) {
                    textView3.setText("30000");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("addamount");
                    throw null;
                }
            // Any code outside 0 to 3, such as 4 or -1, finishes the activity.
            default:
                addCash.finish();
                return;
        }
    }

    public AddCashActionListener(Add_Cash add_Cash, int i) {
        this.action = i;
        this.addCash = add_Cash;
    }
}
