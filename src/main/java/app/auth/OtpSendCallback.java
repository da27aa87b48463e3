/*
 * Handles the reply to a resend-OTP request made from the OTP screen. It gates on HTTP 200, a
 * present body and a top-level "success" status; a failed status shows the server's message. It
 * then reads the nested "otpsent" status, and only when that is also "success" does it hide the
 * resend button and show the verify button. Read or parse errors and transport failures show fixed
 * messages.
 */
package app.auth;

import java.io.IOException;
import android.view.View;

import com.dalmenix.pm.Login.ForgotPass_OTP;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;
import retrofit2.Call;

public final class OtpSendCallback implements retrofit2.Callback<ResponseBody> {

    public final ForgotPass_OTP screen;

    public OtpSendCallback(ForgotPass_OTP screen) {
        this.screen = screen;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

        if (response.code() != 200) {
            screen.showMessage("Response 200 Error");
            return;
        }

        if (response.body() == null) {
            screen.showMessage("Response Body Error");
            return;
        }

        try {
            // read body (ensure not null)
            ResponseBody body = response.body();
            Intrinsics.checkNotNull(body);
            String jsonData = body.string();

            // A body that is not a JSON object throws JSONException here, which shows "Catch".
            JSONObject jsonObject = new JSONObject(jsonData);
            String status = jsonObject.getString("status");

            if (!Intrinsics.areEqual(status, "success")) {
                String message = jsonObject.getString("message");
                screen.showMessage(message);
                return;
            }

            // Reading the value as text and parsing again handles "otpsent" given either as an
            // object or as a JSON string.
            Object otpsent = jsonObject.get("otpsent");
            String otpsentString = otpsent.toString();
            JSONObject otpsentObject = new JSONObject(otpsentString);
            String res = otpsentObject.getString("status");

            if (Intrinsics.areEqual(res, "success")) {
                View view = screen.resendButton;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("resend_otp");
                }

                // With the resend button hidden, another resend is possible only after
                // ResendTimer's onFinish makes it visible again, 60 seconds after the restart.
                view.setVisibility(View.GONE);
                view = screen.verifyButton;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("verify_otp");
                }

                // On a nested failure neither button changes, so the screen keeps its current
                // state.
                view.setVisibility(View.VISIBLE);
            }

        } catch (JSONException | IOException e) {
            screen.showMessage("Catch");
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        screen.showMessage("Fail");
    }
}
