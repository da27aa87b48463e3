package app.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalmenix.pm.Login.LoginActivity;

import h5.c0_2;

import org.json.JSONException;
import org.json.JSONObject;

import v4.g_2;

import w5.b0_2;
import w5.b_2;

/**
 * Handles a login reply. On success, appkey is kept both on the activity and under "AppKey" in
 * prefs. On failure, the server message is shown.
 */
public final class LoginCallback implements w5.d<c0_2> {

    public final LoginActivity activity;

    public LoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2<c0_2> call, b0_2<c0_2> response) {
        g_2.f(call, "call");
        g_2.f(response, "response");

        if (response.a.f != 200) {
            activity.showMessage("Response 200 Error");
            return;
        }

        if (response.b == null) {
            activity.showMessage("Response Body Error");
            return;
        }

        try {
            c0_2 body = (c0_2) response.b;
            g_2.c(body);
            String jsonData = body.m();

            JSONObject jsonObject = new JSONObject(jsonData);
            String status = jsonObject.getString("status");

            // Success neither navigates nor shows a message, so the screen stays as it is.
            if (g_2.a(status, "success")) {

                // Set session key
                activity.sessionKey = jsonObject.getString("appkey");

                // Persist app key to SharedPreferences
                Context ctx = activity;
                String value = jsonObject.getString("appkey");
                g_2.e(value, "json.getString(\"appkey\")");
                g_2.f(ctx, "context");
                SharedPreferences pref = ctx.getSharedPreferences("login", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putString("AppKey", value);
                editor.apply();

            } else {
                String message = jsonObject.getString("message");
                activity.showMessage(message);
            }

        } catch (JSONException e) {
            // A missing appkey throws at the first read, so neither sessionKey nor the stored pref
            // changes.
            activity.showMessage("Catch");
        }
    }

    @Override
    public void b(b_2<c0_2> call, Throwable t) {
        g_2.f(call, "call");
        g_2.f(t, "t");
        activity.showMessage("Fail");
    }
}
