package app.auth;

import android.content.Intent;
import android.view.View;

import com.dalmenix.pm.Login.Forgot_Password;
import com.dalmenix.pm.Login.LoginActivity;

import core.ApiService;

import prefs.PrefsHelper;

import v4.g_2;

import w5.d0_2;

/**
 * Click handler for the forgot-password form. Action 0 returns to login; any other value requests
 * an OTP.
 */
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
                if (screen.phoneField == null) {
                    g_2.k("phone");
                }

                CharSequence text = screen.phoneField.getText();
                // Only an exactly empty string is rejected, so a phone made of spaces is sent as
                // typed.
                if (text.toString().equals("")) {
                    if (screen.phoneField == null) {
                        g_2.k("phone");
                    }

                    screen.phoneField.setError("Enter Phone");
                } else {
                    // The typed phone is handed to OtpRequestCallback, which saves it only after
                    // the OTP is reported sent.
                    String phone = "" + screen.phoneField.getText() + "";
                    d0_2.a_2 apiBuilder = new d0_2.a_2();
                    apiBuilder.b(PrefsHelper.getBaseUrl(screen) + "/appapi/api/");
                    apiBuilder.a(x5.a_2.c());
                    ApiService client = (ApiService) apiBuilder.c().b();
                    t2.o_2 params = new t2.o_2();
                    // appkey and mid come from prefs, while phone is the typed value.
                    params.c("appkey", PrefsHelper.getAppKey(screen));
                    params.c("mid", PrefsHelper.getMid(screen));
                    params.c("phone", phone);
                    client.requestOtp(params).m(new OtpRequestCallback(screen, phone));
                }
                return;
            }
        }
    }
}
