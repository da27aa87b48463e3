package app.auth;

import android.content.Intent;

import com.dalmenix.pm.Login.OTP_Activity;
import com.dalmenix.pm.Login.RegisterActivity;

import h5.c0_2;

import org.json.JSONException;
import org.json.JSONObject;

import w5.b0_2;

public final class RegisterFinalCallback implements w5.d<c0_2> {
    public final RegisterActivity activity;
    public final String phone;

    public RegisterFinalCallback(RegisterActivity registerActivity, String phone) {
        this.activity = registerActivity;
        this.phone = phone;
    }

    @Override
    public final void b(w5.b_2<c0_2> call, Throwable t) {
        v4.g_2.f(call, "call");
        v4.g_2.f(t, "t");
        this.activity.showMessage("Fail");
    }

    @Override
    public final void a(w5.b_2<c0_2> call, b0_2<c0_2> response) {
        v4.g_2.f(call, "call");
        v4.g_2.f(response, "response");
        if (response.a.f != 200) {
            this.activity.showMessage("Response 200 Error");
            return;
        }
        if (response.b == null) {
            this.activity.showMessage("Response Body Error");
            return;
        }
        try {
            Object body = response.b;
            v4.g_2.c(body);
            JSONObject json = new JSONObject(((c0_2) body).m());
            if (v4.g_2.a(json.getString("status"), "success")) {
                String otpSentText = json.get("otpsent").toString();
                JSONObject otpSent = new JSONObject(otpSentText);
                if (v4.g_2.a(otpSent.getString("status"), "success")) {
                    String otpCode = otpSent.getString("otpcode");
                    if (json.getString("verify_otp").equals("0")) {
                        this.activity.verifyOtp(otpCode, this.phone);
                        return;
                    } else {
                        this.activity.startActivity(new Intent(this.activity, OTP_Activity.class));
                        this.activity.finish();
                        return;
                    }
                }
                return;
            }
            RegisterActivity registerActivity = this.activity;
            String message = json.getString("message");
            v4.g_2.e(message, "json.getString(\"message\")");
            registerActivity.showMessage(message);
        } catch (JSONException e) {
            this.activity.showMessage("Catch3");
        }
    }
}
