package app.auth;

import android.view.View;

import com.dalmenix.pm.Login.ForgotPass_OTP;

import h5.c0_2;

import org.json.JSONException;
import org.json.JSONObject;

import v4.g_2;

import w5.b0_2;
import w5.b_2;

/**
 * Handles the resend-OTP reply. Both the top-level status and the nested otpsent status must be
 * success before the buttons change.
 */
public final class OtpSendCallback implements w5.d<c0_2> {

    public final ForgotPass_OTP screen;

    public OtpSendCallback(ForgotPass_OTP screen) {
        this.screen = screen;
    }

    @Override
    public void a(b_2<c0_2> call, b0_2<c0_2> response) {
        g_2.f(call, "call");
        g_2.f(response, "response");

        if (response.a.f != 200) {
            screen.showMessage("Response 200 Error");
            return;
        }

        if (response.b == null) {
            screen.showMessage("Response Body Error");
            return;
        }

        try {
            // read body (ensure not null)
            c0_2 body = (c0_2) response.b;
            g_2.c(body);
            String jsonData = body.m();

            JSONObject jsonObject = new JSONObject(jsonData);
            String status = jsonObject.getString("status");

            if (!g_2.a(status, "success")) {
                String message = jsonObject.getString("message");
                screen.showMessage(message);
                return;
            }

            // otpsent is re-parsed from its string form, so it may arrive as a JSON object or as a
            // string holding one.
            Object otpsent = jsonObject.get("otpsent");
            String otpsentString = otpsent.toString();
            JSONObject otpsentObject = new JSONObject(otpsentString);
            String res = otpsentObject.getString("status");

            // A non-success nested status ends silently, with no message and no button change.
            if (g_2.a(res, "success")) {
                View view = screen.resendButton;
                if (view == null) {
                    g_2.k("resend_otp");
                }

                // Hides resend and shows verify. ResendTimer's onFinish makes resend visible
                // again.
                view.setVisibility(View.GONE);
                view = screen.verifyButton;
                if (view == null) {
                    g_2.k("verify_otp");
                }

                view.setVisibility(View.VISIBLE);
            }

        } catch (JSONException e) {
            screen.showMessage("Catch");
        }
    }

    @Override
    public void b(b_2<c0_2> call, Throwable t) {
        g_2.f(call, "call");
        g_2.f(t, "t");
        screen.showMessage("Fail");
    }
}
