/*
 * Handles the two action buttons of the forgot-password screen. Code 0 returns to login and closes
 * this screen. Any other code validates the phone field: empty text gets an inline error, and
 * nothing is sent. Otherwise it posts an OTP request with appkey and mid from PrefsHelper and the
 * typed phone. That phone also goes to OtpRequestCallback, which saves it and moves on to the OTP
 * screen once the server confirms.
 */
package app.auth;

import android.content.Intent;
import android.view.View;

import com.dalmenix.pm.Login.Forgot_Password;
import com.dalmenix.pm.Login.LoginActivity;

import core.ApiService;

import prefs.PrefsHelper;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public final class ForgotPasswordSubmitListener implements View.OnClickListener {

    // 0: back to login, otherwise request an OTP for the entered phone
    public final int action;
    public final Forgot_Password screen;

    public ForgotPasswordSubmitListener(Forgot_Password screen, int action) {
        super();
        this.action = action;
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                screen.startActivity(new Intent(screen, LoginActivity.class));
                screen.finish();
                return;
            }
            default: {
                // throwUninitializedPropertyAccessException always throws, so the dereference
                // below runs only when the field is set.
                if (screen.phoneField == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("phone");
                }

                CharSequence text = screen.phoneField.getText();
                // Only exactly empty text counts as missing. A single space passes this test and
                // is sent as the phone.
                if (text.toString().equals("")) {
                    if (screen.phoneField == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("phone");
                    }

                    screen.phoneField.setError("Enter Phone");
                } else {
                    // The concatenation turns the CharSequence into a String, the same text
                    // toString would give.
                    String phone = "" + screen.phoneField.getText() + "";
                    Retrofit.Builder apiBuilder = new Retrofit.Builder();
                    apiBuilder.baseUrl(PrefsHelper.getBaseUrl(screen) + "/appapi/api/");
                    apiBuilder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
                    ApiService client = apiBuilder.build().create(ApiService.class);
                    com.google.gson.JsonObject params = new com.google.gson.JsonObject();
                    params.addProperty("appkey", PrefsHelper.getAppKey(screen));
                    params.addProperty("mid", PrefsHelper.getMid(screen));
                    params.addProperty("phone", phone);
                    // The phone is passed along so the callback can persist the exact value that
                    // was requested.
                    client.requestOtp(params).enqueue(new OtpRequestCallback(screen, phone));
                }
                return;
            }
        }
    }
}
