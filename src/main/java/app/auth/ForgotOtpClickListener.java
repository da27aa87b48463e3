package app.auth;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.dalmenix.pm.Login.ForgotPass_OTP;

import core.ApiService;

import prefs.PrefsHelper;

import util.BidInputUtils;

import w5.d0_2;

/**
 * Click handler for the OTP screen. The action is fixed at construction, and any value other than
 * 0 resends.
 */
public final class ForgotOtpClickListener implements View.OnClickListener {

    // 0: contact support on WhatsApp, otherwise resend the OTP
    public final int action;
    public final ForgotPass_OTP screen;

    public ForgotOtpClickListener(ForgotPass_OTP screen, int action) {
        super();
        this.action = action;
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                Context ctx = this.screen;
                Intent intent = new Intent("android.intent.action.VIEW");
                StringBuilder builder = BidInputUtils.newBuilder("http://api.whatsapp.com/send?phone=");
                SharedPreferences sharedPreferences = ctx.getSharedPreferences("login", 0);
                String whatsapp = "";
                // A missing or null stored number leaves whatsapp empty, so the URL ends at
                // phone=.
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
            // The countdown starts before the request is sent, so it runs even when the request
            // fails.
            default: {
                (new ResendTimer(this.screen)).start();
                d0_2.a_2 apiBuilder = new d0_2.a_2();
                apiBuilder.b(PrefsHelper.getBaseUrl(this.screen) + "/appapi/api/");
                apiBuilder.a(x5.a_2.c());
                ApiService client = (ApiService) apiBuilder.c().b();
                t2.o_2 params = new t2.o_2();
                params.c("appkey", PrefsHelper.getAppKey(this.screen));
                params.c("mid", PrefsHelper.getMid(this.screen));
                params.c("phone", PrefsHelper.getPhone(this.screen));
                // Sends the phone saved in prefs, not typed input. On success, OtpSendCallback
                // hides resend and shows verify.
                client.resendOtp(params).m(new OtpSendCallback(this.screen));
                return;
            }
        }
    }
}
