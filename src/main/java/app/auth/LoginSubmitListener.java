package app.auth;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalmenix.pm.Login.Forgot_Password;
import com.dalmenix.pm.Login.LoginActivity;

import core.ApiService;

import util.BidInputUtils;

import v4.g_2;

import w5.d0_2;

/**
 * Login form handler. Action 0 validates and sends; any other value opens password recovery and
 * closes login.
 */
public final class LoginSubmitListener implements View.OnClickListener {

    // 0: submit the login form, otherwise open password recovery
    public final int action;
    public final LoginActivity screen;

    public LoginSubmitListener(LoginActivity screen, int action) {
        super();
        this.action = action;
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                EditText phoneField = screen.phoneField;
                if (phoneField == null) {
                    g_2.k("userephone");
                }

                TextView errorField;
                String error;
                // Phone is checked before password, so only the first empty field gets an error.
                if (BidInputUtils.textLength(phoneField) == 0) {
                    errorField = screen.phoneField;
                    error = "Enter Phone No";
                } else {
                    EditText passwordField = screen.passwordField;
                    if (passwordField == null) {
                        g_2.k("userpassword");
                    }

                    // A non-empty password sends the request and returns. Falling through sets the
                    // password error instead.
                    if (BidInputUtils.textLength(passwordField) != 0) {
                        String userePhone = screen.phoneField.getText().toString();
                        String userPassword = screen.passwordField.getText().toString();
                        d0_2.a_2 apiBuilder = new d0_2.a_2();
                        SharedPreferences sharedPreferences = screen.getSharedPreferences("login", 0);
                        String baseUrl;
                        // A missing or null BaseUrl leaves only "/appapi/api/" as the base URL.
                        if (!sharedPreferences.contains("BaseUrl")
                                || (baseUrl = sharedPreferences.getString("BaseUrl", "")) == null) {
                            baseUrl = "";
                        }
                        apiBuilder.b(baseUrl + "/appapi/api/");
                        apiBuilder.a(x5.a_2.c());
                        ApiService client = (ApiService) apiBuilder.c().b();
                        t2.o_2 params = new t2.o_2();
                        // appkey is the in-memory sessionKey, not the stored AppKey pref.
                        params.c("appkey", screen.sessionKey);
                        SharedPreferences midPreferences = screen.getSharedPreferences("login", 0);
                        String mid = "";
                        // A missing or null Mid sends an empty mid.
                        if (midPreferences.contains("Mid")) {
                            String stored = midPreferences.getString("Mid", "");
                            if (stored != null) {
                                mid = stored;
                            }
                        }
                        params.c("mid", mid);
                        params.c("login", userePhone);
                        params.c("pass", userPassword);
                        client.login(params).m(new LoginRequestCallback(screen));
                        return;
                    }

                    errorField = screen.passwordField;
                    error = "Enter Password";
                }

                errorField.setError(error);
                return;
            }
            default: {
                screen.startActivity(new Intent(screen, Forgot_Password.class));
                screen.finish();
                return;
            }
        }
    }
}
