package app.auth;

import android.view.View;
import android.widget.Toast;

import com.dalmenix.pm.Login.OTP_Activity;

import h5.c0_2;

import org.json.JSONException;
import org.json.JSONObject;

import w5.b0_2;

public final class OtpResendCallback implements w5.d<c0_2> {
    public final OTP_Activity activity;

    public OtpResendCallback(OTP_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void b(w5.b_2<c0_2> call, Throwable t) {
        v4.g_2.f(call, "call");
        v4.g_2.f(t, "t");
        Toast.makeText(this.activity, "FailVerify", 0).show();
    }

    @Override
    public final void a(w5.b_2<c0_2> call, b0_2<c0_2> response) {
        v4.g_2.f(call, "call");
        v4.g_2.f(response, "response");
        if (response.a.f != 200) {
            Toast.makeText(this.activity, "Response 200 Error", 0).show();
            return;
        }
        if (response.b == null) {
            Toast.makeText(this.activity, "Response Body Error", 0).show();
            return;
        }
        try {
            Object body = response.b;
            v4.g_2.c(body);
            JSONObject json = new JSONObject(((c0_2) body).m());
            if (!v4.g_2.a(json.getString("status"), "success")) {
                Toast.makeText(this.activity, "User not Register", 0).show();
                return;
            }
            String otpSentText = json.get("otpsent").toString();
            if (v4.g_2.a(new JSONObject(otpSentText).getString("status"), "success")) {
                View view = this.activity.resendButton;
                if (view == null) {
                    v4.g_2.k("resend_otp");
                    throw null;
                }
                view.setVisibility(8);
                View view2 = this.activity.verifyButton;
                if (view2 != null) {
                    view2.setVisibility(android.view.View.VISIBLE);
                } else {
                    v4.g_2.k("verify_otp");
                    throw null;
                }
            }
        } catch (JSONException e) {
            Toast.makeText(this.activity, "Catch", 0).show();
        }
    }
}
