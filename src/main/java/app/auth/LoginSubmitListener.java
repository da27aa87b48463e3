/*
 * Drives the two buttons of the login form, chosen by the action code. Code 0 validates the phone,
 * then the password, putting an inline error on the first empty field. When both are filled, it
 * posts a login request built from the base URL, the activity's sessionKey, the stored "Mid" value
 * and the typed credentials; LoginCallback handles the reply. Any other code opens password
 * recovery and finishes the login screen.
 */
package app.auth;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalmenix.pm.Login.Forgot_Password;
import com.dalmenix.pm.Login.LoginActivity;

import core.ApiService;

import util.BidInputUtils;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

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
                    Intrinsics.throwUninitializedPropertyAccessException("userephone");
                }

                TextView errorField;
                String error;
                // The phone is checked first. When it is empty the password is never examined, so
                // at most one field shows an error per click.
                if (BidInputUtils.textLength(phoneField) == 0) {
                    errorField = screen.phoneField;
                    error = "Enter Phone No";
                } else {
                    EditText passwordField = screen.passwordField;
                    if (passwordField == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("userpassword");
                    }

                    // A filled password sends the request and returns early, skipping the shared
                    // setError at the end.
                    if (BidInputUtils.textLength(passwordField) != 0) {
                        String userePhone = screen.phoneField.getText().toString();
                        String userPassword = screen.passwordField.getText().toString();
                        Retrofit.Builder apiBuilder = new Retrofit.Builder();
                        SharedPreferences sharedPreferences = screen.getSharedPreferences("login", Context.MODE_PRIVATE);
                        String baseUrl;
                        // The base URL is read directly from the "BaseUrl" preference. A missing
                        // or null value falls back to "", leaving only the "/appapi/api/" suffix.
                        if (!sharedPreferences.contains("BaseUrl")
                                || (baseUrl = sharedPreferences.getString("BaseUrl", "")) == null) {
                            baseUrl = "";
                        }
                        apiBuilder.baseUrl(baseUrl + "/appapi/api/");
                        apiBuilder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
                        ApiService client = apiBuilder.build().create(ApiService.class);
                        com.google.gson.JsonObject params = new com.google.gson.JsonObject();
                        // sessionKey is the value AppKeyCallback assigns when the app-key request
                        // succeeds; whatever the field holds at click time is sent.
                        params.addProperty("appkey", screen.sessionKey);
                        SharedPreferences midPreferences = screen.getSharedPreferences("login", Context.MODE_PRIVATE);
                        // "Mid" follows the same rule as the base URL: a missing key or stored
                        // null gives an empty string.
                        String mid = "";
                        if (midPreferences.contains("Mid")) {
                            String stored = midPreferences.getString("Mid", "");
                            if (stored != null) {
                                mid = stored;
                            }
                        }
                        params.addProperty("mid", mid);
                        params.addProperty("login", userePhone);
                        params.addProperty("pass", userPassword);
                        client.login(params).enqueue(new LoginCallback(screen));
                        return;
                    }

                    errorField = screen.passwordField;
                    error = "Enter Password";
                }

                // One setError call serves both validation failures. For example, a filled phone
                // with an empty password leads here with the password field and "Enter Password".
                errorField.setError(error);
                return;
            }
            default: {
                // The login screen is finished, so Back from password recovery leaves the app flow
                // rather than returning here.
                screen.startActivity(new Intent(screen, Forgot_Password.class));
                screen.finish();
                return;
            }
        }
    }
}
