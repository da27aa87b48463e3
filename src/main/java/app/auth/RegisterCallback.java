package app.auth;

import android.content.Intent;

import com.dalmenix.pm.Login.OTP_Activity;
import com.dalmenix.pm.Login.RegisterActivity;

import h5.c0_2;

import org.json.JSONException;
import org.json.JSONObject;

import w5.b0_2;
import w5.d0_2;
import r3.ApiService;
import r.PrefsHelper;

public final class RegisterCallback implements w5.d<c0_2> {
    public final RegisterActivity activity;
    public final String password;
    public final String phone;
    public final String username;

    public RegisterCallback(RegisterActivity registerActivity, String phone, String username, String password) {
        this.activity = registerActivity;
        this.phone = phone;
        this.username = username;
        this.password = password;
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
            // Retries the registration through the next endpoint
            RegisterActivity activity = this.activity;
            d0_2.a_2 retrofitBuilder = new d0_2.a_2();
            retrofitBuilder.b(PrefsHelper.getBaseUrl(activity) + "/appapi/api/");
            retrofitBuilder.a(x5.a_2.c());
            ApiService service = (ApiService) retrofitBuilder.c().b();
            t2.o_2 params = new t2.o_2();
            params.c("appkey", PrefsHelper.getAppKey(activity));
            params.c("mid", PrefsHelper.getMid(activity));
            params.c("username", this.username);
            params.c("pass", this.password);
            params.c("phone", this.phone);
            params.c("pin", "0000");
            service.registerRetry(params).m(new RegisterRetryCallback(activity, this.phone, this.username, this.password));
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
            this.activity.showMessage("Catch");
        }
    }
}
