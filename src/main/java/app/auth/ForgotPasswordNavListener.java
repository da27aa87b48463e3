/*
 * Click handler shared by two navigation buttons on the forgot-password screen, picked by the
 * action code. Code 0 opens a WhatsApp chat link whose number comes from "Whatsapp" in the "login"
 * preferences, or is empty when absent. Any other code opens registration and closes this screen.
 */
package app.auth;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.dalmenix.pm.Login.Forgot_Password;
import com.dalmenix.pm.Login.RegisterActivity;

import util.BidInputUtils;

public final class ForgotPasswordNavListener implements View.OnClickListener {

    // 0: contact support on WhatsApp, otherwise open registration
    public final int action;
    public final Forgot_Password screen;

    public ForgotPasswordNavListener(Forgot_Password screen, int action) {
        super();
        this.action = action;
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                Context ctx = this.screen;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                StringBuilder builder = BidInputUtils.newBuilder("http://api.whatsapp.com/send?phone=");
                SharedPreferences sharedPreferences = ctx.getSharedPreferences("login", Context.MODE_PRIVATE);
                // contains() is checked first and getString defaults to "", so a missing key and a
                // stored null both yield an empty number.
                String whatsapp = "";
                if (sharedPreferences.contains("Whatsapp")) {
                    String stored = sharedPreferences.getString("Whatsapp", "");
                    if (stored != null) {
                        whatsapp = stored;
                    }
                }
                intent.setData(Uri.parse(builder.append(whatsapp).toString()));
                ctx.startActivity(intent);
                return;
            }
            default: {
                Forgot_Password ctx = this.screen;
                Intent intent = new Intent(ctx, RegisterActivity.class);
                ctx.startActivity(intent);
                // Finishing here means Back from registration skips the forgot-password screen.
                ctx.finish();
                return;
            }
        }
    }
}
