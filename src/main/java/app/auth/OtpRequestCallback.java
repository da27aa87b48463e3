/*
 * Handles the reply to the forgot-password OTP request. After the usual checks on HTTP code, body
 * and top-level "status", it parses a nested "otpsent" object. Only when that nested status is
 * also "success" does it save the requested phone under "Phone" in the "login" preferences, open
 * the OTP screen and finish this one. A top-level failure shows the server's message. A nested
 * failure shows nothing and leaves the user on the current screen.
 */
package app.auth;

import java.io.IOException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.dalmenix.pm.Login.ForgotPass_OTP;
import com.dalmenix.pm.Login.Forgot_Password;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;
import retrofit2.Call;

public final class OtpRequestCallback implements retrofit2.Callback<ResponseBody> {

    public final Forgot_Password screen;
    public final String phone;

    public OtpRequestCallback(Forgot_Password screen, String phone) {
        this.screen = screen;
        this.phone = phone;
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

            ResponseBody body = response.body();
            Intrinsics.checkNotNull(body);
            String jsonData = body.string();

            JSONObject jsonObject = new JSONObject(jsonData);
            String status = jsonObject.getString("status");

            // Returning early keeps the nested parsing below limited to replies the server marked
            // successful.
            if (!Intrinsics.areEqual(status, "success")) {
                String message = jsonObject.getString("message");
                screen.showMessage(message);
                return;
            }

            // get() throws when "otpsent" is absent. Converting to text and parsing again accepts
            // the value either as a nested object or as a string containing JSON.
            Object otpsent = jsonObject.get("otpsent");
            String otpsentString = otpsent.toString();
            JSONObject otpsentObject = new JSONObject(otpsentString);
            String res = otpsentObject.getString("status");

            // Both the outer and the nested status must equal "success" before anything is saved
            // or the screen changes.
            if (Intrinsics.areEqual(res, "success")) {

                Context ctx = screen;
                // The concatenation yields a non-null String, so the check that follows passes.
                String phoneNumber = "" + phone;
                Intrinsics.checkNotNullParameter(phoneNumber, "phone");

                SharedPreferences sharedPreferences = ctx.getSharedPreferences("login", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("Phone", phoneNumber);
                editor.apply();


                Intent i = new Intent(screen, ForgotPass_OTP.class);
                screen.startActivity(i);
                // The forgot-password screen is closed, so Back from the OTP screen does not
                // return to the phone form.
                screen.finish();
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
