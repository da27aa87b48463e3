package app.auth;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.dalmenix.pm.Login.OTP_Activity;

import w5.d0_2;
import r3.ApiService;
import r.PrefsHelper;
import a.BidInputUtils;

public final class OtpClickListener implements View.OnClickListener {
    public final int action;
    public final OTP_Activity activity;

    public OtpClickListener(OTP_Activity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // Opens a WhatsApp chat with the number stored at startup
                Context context = this.activity;
                Intent intent = new Intent("android.intent.action.VIEW");
                StringBuilder builder = BidInputUtils.builderFrom("http://api.whatsapp.com/send?phone=");
                SharedPreferences sharedPreferences = context.getSharedPreferences("login", 0);
                String whatsapp = "";
                if (sharedPreferences.contains("Whatsapp")) {
                    String string = sharedPreferences.getString("Whatsapp", "");
                    if (string != null) {
                        whatsapp = string;
                    }
                }
                intent.setData(Uri.parse(builder.append(whatsapp).toString()));
                context.startActivity(intent);
                return;
            }
            default: {
                // Restarts the countdown and asks the server to send the OTP again
                OTP_Activity activity = this.activity;
                new OtpCountdownTimer(activity).start();
                d0_2.a_2 retrofitBuilder = new d0_2.a_2();
                retrofitBuilder.b(PrefsHelper.getBaseUrl(activity) + "/appapi/api/");
                retrofitBuilder.a(x5.a_2.c());
                ApiService service = (ApiService) retrofitBuilder.c().b();
                t2.o_2 params = new t2.o_2();
                params.c("appkey", PrefsHelper.getAppKey(activity));
                params.c("mid", PrefsHelper.getMid(activity));
                params.c("phone", PrefsHelper.getPhone(activity));
                service.resendOtp(params).m(new OtpResendCallback(activity));
                return;
            }
        }
    }
}
