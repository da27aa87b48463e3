package app.auth;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.dalmenix.pm.Login.ForgotPass_OTP;
import com.dalmenix.pm.Login.Forgot_Password;

import h5.c0_2;

import org.json.JSONException;
import org.json.JSONObject;

import v4.g_2;

import w5.b0_2;
import w5.b_2;

/**
 * Handles the request-OTP reply. The phone is saved and the OTP screen opened only when status and
 * otpsent.status are both success.
 */
public final class OtpRequestCallback implements w5.d<c0_2> {

    public final Forgot_Password screen;
    public final String phone;

    public OtpRequestCallback(Forgot_Password screen, String phone) {
        this.screen = screen;
        this.phone = phone;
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

            // Re-parsed from its string form, so otpsent may be a JSON object or a string holding
            // one.
            Object otpsent = jsonObject.get("otpsent");
            String otpsentString = otpsent.toString();
            JSONObject otpsentObject = new JSONObject(otpsentString);
            String res = otpsentObject.getString("status");

            // A non-success nested status ends with no message, and this screen stays open.
            if (g_2.a(res, "success")) {

                Context ctx = screen;
                String phoneNumber = "" + phone;
                g_2.f(ctx, "context");
                g_2.f(phoneNumber, "phone");

                // apply() updates the in-memory prefs at once and writes to disk later, so the
                // next screen sees "Phone" immediately.
                SharedPreferences sharedPreferences = ctx.getSharedPreferences("login", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("Phone", phoneNumber);
                editor.apply();


                Intent i = new Intent(screen, ForgotPass_OTP.class);
                screen.startActivity(i);
                screen.finish();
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
