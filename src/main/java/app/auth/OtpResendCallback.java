/*
 * Handles the reply to an OTP resend request started from OtpClickListener. A failure at the
 * network, status-code, body or JSON stage ends in a short toast. Only a top-level status of
 * success whose nested otpsent object also reports success swaps the resend button for the verify
 * button on the activity.
 */
package app.auth;

import java.io.IOException;
import android.view.View;
import android.widget.Toast;

import com.dalmenix.pm.Login.OTP_Activity;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public final class OtpResendCallback implements retrofit2.Callback<ResponseBody> {
    public final OTP_Activity activity;

    public OtpResendCallback(OTP_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
        Toast.makeText(this.activity, "FailVerify", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
        // Any code other than 200, including other 2xx codes, is treated as an error.
        if (response.code() != 200) {
            Toast.makeText(this.activity, "Response 200 Error", Toast.LENGTH_SHORT).show();
            return;
        }
        if (response.body() == null) {
            Toast.makeText(this.activity, "Response Body Error", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            Object body = response.body();
            kotlin.jvm.internal.Intrinsics.checkNotNull(body);
            // string() reads the whole body and can throw IOException, which is caught below
            // together with JSON errors.
            JSONObject json = new JSONObject(((ResponseBody) body).string());
            // A missing status key throws JSONException and ends in the "Catch" toast rather than
            // this message.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(json.getString("status"), "success")) {
                Toast.makeText(this.activity, "User not Register", Toast.LENGTH_SHORT).show();
                return;
            }
            // otpsent is turned into text and parsed again, which accepts both a nested object and
            // a JSON string holding one.
            String otpSentText = json.get("otpsent").toString();
            // If the nested status is anything but success, no message is shown and the buttons
            // stay as they were.
            if (kotlin.jvm.internal.Intrinsics.areEqual(new JSONObject(otpSentText).getString("status"), "success")) {
                View view = this.activity.resendButton;
                if (view == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("resend_otp");
                    throw null;
                }
                view.setVisibility(View.GONE);
                View view2 = this.activity.verifyButton;
                if (view2 != null) {
                    view2.setVisibility(android.view.View.VISIBLE);
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("verify_otp");
                    throw null;
                }
            }
        } catch (JSONException | IOException e) {
            Toast.makeText(this.activity, "Catch", Toast.LENGTH_SHORT).show();
        }
    }
}
