package app.auth;

import android.content.Intent;

import com.dalmenix.pm.Login.ChangePassword;
import com.dalmenix.pm.Login.LoginActivity;

import h5.c0_2;

import org.json.JSONException;
import org.json.JSONObject;

import v4.g_2;

import w5.b0_2;
import w5.b_2;

/**
 * Handles the change-password reply. Only a success status opens login and closes this screen.
 * Every other outcome shows a message and stays here.
 */
public final class ChangePasswordCallback implements w5.d<c0_2> {

    public final ChangePassword activity;

    public ChangePasswordCallback(ChangePassword activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2<c0_2> call, b0_2<c0_2> response) {
        g_2.f(call, "call");
        g_2.f(response, "response");

        // Any value other than 200 stops here, before the body is touched.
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

            if (g_2.a(status, "success")) {

                Intent i = new Intent(activity, LoginActivity.class);
                activity.startActivity(i);
                activity.finish();

            } else {
                String message = jsonObject.getString("message");
                activity.showMessage(message);
            }

        } catch (JSONException e) {
            // Malformed JSON, or a missing status or message key, all show this same text.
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
