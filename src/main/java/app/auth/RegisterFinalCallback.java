/*
 * Handles the reply to the last registration attempt in the retry chain, queued by
 * RegisterSecondRetryCallback. Unlike the earlier links, it does not resend on a non-200 code but
 * shows an error message, so the chain ends here. A 200 reply with a successful status and otpsent
 * block either verifies the returned code in place or opens the OTP screen, depending on
 * verify_otp. Other statuses show the server's message.
 */
package app.auth;

import java.io.IOException;
import android.content.Intent;

import com.dalmenix.pm.Login.OTP_Activity;
import com.dalmenix.pm.Login.RegisterActivity;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public final class RegisterFinalCallback implements retrofit2.Callback<ResponseBody> {
    public final RegisterActivity activity;
    /**
     * Only the phone is kept because no further request is built from the credentials.
     */
    public final String phone;

    public RegisterFinalCallback(RegisterActivity registerActivity, String phone) {
        this.activity = registerActivity;
        this.phone = phone;
    }

    @Override
    public final void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
        this.activity.showMessage("Fail");
    }

    @Override
    public final void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
        // A non-200 code here only shows a message, since no handler follows this one.
        if (response.code() != 200) {
            this.activity.showMessage("Response 200 Error");
            return;
        }
        if (response.body() == null) {
            this.activity.showMessage("Response Body Error");
            return;
        }
        try {
            Object body = response.body();
            kotlin.jvm.internal.Intrinsics.checkNotNull(body);
            JSONObject json = new JSONObject(((ResponseBody) body).string());
            if (kotlin.jvm.internal.Intrinsics.areEqual(json.getString("status"), "success")) {
                // otpsent is stringified and reparsed, so both a nested object and a JSON string
                // holding one are accepted.
                String otpSentText = json.get("otpsent").toString();
                JSONObject otpSent = new JSONObject(otpSentText);
                if (kotlin.jvm.internal.Intrinsics.areEqual(otpSent.getString("status"), "success")) {
                    String otpCode = otpSent.getString("otpcode");
                    // Exactly "0" passes the code and phone to verifyOtp. Anything else hands over
                    // to OTP_Activity and finishes the registration screen.
                    if (json.getString("verify_otp").equals("0")) {
                        this.activity.verifyOtp(otpCode, this.phone);
                        return;
                    } else {
                        this.activity.startActivity(new Intent(this.activity, OTP_Activity.class));
                        this.activity.finish();
                        return;
                    }
                }
                // An otpsent status other than success returns without any message.
                return;
            }
            RegisterActivity registerActivity = this.activity;
            String message = json.getString("message");
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "json.getString(\"message\")");
            registerActivity.showMessage(message);
        } catch (JSONException | IOException e) {
            // This text differs from the other callbacks' catch messages, which shows which
            // attempt failed to parse.
            this.activity.showMessage("Catch3");
        }
    }
}
