/*
 * One click-handler class serves two buttons on the OTP screen, chosen by the action code passed
 * at construction. Code 0 opens a WhatsApp send link whose number is read from "Whatsapp" in the
 * "login" preferences, falling back to an empty number. Any other code restarts the 60-second
 * ResendTimer and posts a resend-OTP request. That request's appkey, mid and phone come from
 * PrefsHelper, and OtpSendCallback handles the reply.
 */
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

import retrofit2.Retrofit;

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
                Intent intent = new Intent(Intent.ACTION_VIEW);
                StringBuilder builder = BidInputUtils.newBuilder("http://api.whatsapp.com/send?phone=");
                SharedPreferences sharedPreferences = ctx.getSharedPreferences("login", Context.MODE_PRIVATE);
                // Both a missing key and a stored null leave the number empty, so the link then
                // carries no phone at all.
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
                // The old timer is cancelled before it is replaced, so it stops writing into the
                // same timer view. start() returns the timer itself, so the field holds the
                // running instance.
                this.screen.countdown.cancel();
                this.screen.countdown = (new ResendTimer(this.screen)).start();
                Retrofit.Builder apiBuilder = new Retrofit.Builder();
                // Retrofit requires a base URL ending in a slash; the appended suffix supplies it.
                apiBuilder.baseUrl(PrefsHelper.getBaseUrl(this.screen) + "/appapi/api/");
                apiBuilder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
                ApiService client = apiBuilder.build().create(ApiService.class);
                com.google.gson.JsonObject params = new com.google.gson.JsonObject();
                params.addProperty("appkey", PrefsHelper.getAppKey(this.screen));
                params.addProperty("mid", PrefsHelper.getMid(this.screen));
                params.addProperty("phone", PrefsHelper.getPhone(this.screen));
                // enqueue returns immediately. OtpSendCallback runs later, when the reply or
                // failure arrives.
                client.resendOtp(params).enqueue(new OtpSendCallback(this.screen));
                return;
            }
        }
    }
}
