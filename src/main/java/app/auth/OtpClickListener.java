/*
 * Handles two kinds of taps on the OTP screen, chosen by the action code given at construction.
 * Code 0 opens a WhatsApp chat link, and every other code restarts the sixty-second countdown and
 * posts a resend request. The resend path replaces the activity's shared countdown field. It hands
 * the server reply to OtpResendCallback, which then updates the same activity's buttons.
 */
package app.auth;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.dalmenix.pm.Login.OTP_Activity;

import retrofit2.Retrofit;
import core.ApiService;
import prefs.PrefsHelper;
import util.BidInputUtils;

public final class OtpClickListener implements View.OnClickListener {
    public final int action;
    public final OTP_Activity activity;

    public OtpClickListener(OTP_Activity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is special; any other value, including negative ones, falls through to the resend
        // branch.
        switch (this.action) {
            case 0: {
                // Opens a WhatsApp chat with the number stored at startup
                Context context = this.activity;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                StringBuilder builder = BidInputUtils.newBuilder("http://api.whatsapp.com/send?phone=");
                SharedPreferences sharedPreferences = context.getSharedPreferences("login", Context.MODE_PRIVATE);
                String whatsapp = "";
                // If no number was saved (SplashConfigCallback stores it at startup), the link
                // still opens, with an empty value after the phone parameter.
                if (sharedPreferences.contains("Whatsapp")) {
                    String string = sharedPreferences.getString("Whatsapp", "");
                    if (string != null) {
                        whatsapp = string;
                    }
                }
                // The stored number is appended to the builder made from the send-URL prefix, then
                // parsed into the intent's data URI.
                intent.setData(Uri.parse(builder.append(whatsapp).toString()));
                context.startActivity(intent);
                return;
            }
            default: {
                // Restarts the countdown and asks the server to send the OTP again
                OTP_Activity activity = this.activity;
                // Cancelling the old timer first keeps two timers from writing to the same text
                // view. The replacement is stored back in the field so the next tap can cancel it
                // in turn.
                activity.countdown.cancel();
                activity.countdown = new OtpCountdownTimer(activity).start();
                Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                // The base URL is read from preferences on each tap, so a value rewritten at
                // startup takes effect without rebuilding anything.
                retrofitBuilder.baseUrl(PrefsHelper.getBaseUrl(activity) + "/appapi/api/");
                retrofitBuilder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
                ApiService service = retrofitBuilder.build().create(ApiService.class);
                com.google.gson.JsonObject params = new com.google.gson.JsonObject();
                params.addProperty("appkey", PrefsHelper.getAppKey(activity));
                params.addProperty("mid", PrefsHelper.getMid(activity));
                params.addProperty("phone", PrefsHelper.getPhone(activity));
                // The request runs asynchronously; the countdown has already restarted before any
                // reply arrives.
                service.resendOtp(params).enqueue(new OtpResendCallback(activity));
                return;
            }
        }
    }
}
