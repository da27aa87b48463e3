package com.google.android.material.datepicker;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dalmenix.pm.Login.ChangePassword;
import com.dalmenix.pm.Login.OTP_Activity;
import com.google.gson.JsonObject;

import app.auth.OtpCallback;
import core.ApiService;
import prefs.PrefsHelper;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The app's own click handler of several screens (it only sits in this package); the index picks the action. */
public final class SwitchClickListener implements View.OnClickListener {

    private final int index;
    private final Object target;

    public SwitchClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    static ApiService service(android.content.Context ctx) {
        return new Retrofit.Builder()
                .baseUrl(PrefsHelper.getBaseUrl(ctx) + "/appapi/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 5: {
                // ChangePassword: WhatsApp support
                ChangePassword screen = (ChangePassword) target;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                String whatsapp = screen.getSharedPreferences("login", 0).getString("Whatsapp", "");
                intent.setData(Uri.parse("http://api.whatsapp.com/send?phone=" + whatsapp));
                screen.startActivity(intent);
                return;
            }
            case 6: {
                // OTP_Activity: verify the registration code
                OTP_Activity screen = (OTP_Activity) target;
                String otp = screen.otpInput.getText().toString();
                if (otp.isEmpty()) {
                    screen.otpInput.setError("Enter OTP");
                    return;
                }
                JsonObject params = new JsonObject();
                params.addProperty("appkey", PrefsHelper.getAppKey(screen));
                params.addProperty("mid", PrefsHelper.getMid(screen));
                params.addProperty("phone", PrefsHelper.getPhone(screen));
                params.addProperty("otpcode", otp);
                service(screen).submitOtp(params).enqueue(new OtpCallback(screen));
                return;
            }
            default:
        }
    }
}
