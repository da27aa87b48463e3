package app.auth;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalmenix.pm.Login.RegisterActivity;

import h5.c0_2;

import w5.d0_2;
import r3.ApiService;
import r.PrefsHelper;
import a.BidInputUtils;

public final class RegisterClickListener implements View.OnClickListener {
    public final int action;
    public final RegisterActivity activity;

    public RegisterClickListener(RegisterActivity registerActivity, int i) {
        this.action = i;
        this.activity = registerActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // Opens a WhatsApp chat with the number stored at startup
                Context context = this.activity;
                Intent intent = new Intent("android.intent.action.VIEW");
                StringBuilder builder = BidInputUtils.builderFrom("http://api.whatsapp.com/send?phone=");
                SharedPreferences sharedPreferences = context.getSharedPreferences("login", 0);
                String whatsapp = "";
                if (sharedPreferences.contains("Whatsapp")) {
                    String string = sharedPreferences.getString("Whatsapp", "");
                    if (string != null) {
                        whatsapp = string;
                    }
                }
                intent.setData(Uri.parse(builder.append(whatsapp).toString()));
                context.startActivity(intent);
                return;
            }
            default: {
                RegisterActivity activity = this.activity;
                EditText usernameInput = activity.usernameInput;
                if (usernameInput == null) {
                    v4.g_2.k("username");
                    throw null;
                }
                TextView errorView;
                String error;
                if (BidInputUtils.textLength(usernameInput) == 0) {
                    errorView = activity.usernameInput;
                    if (errorView == null) {
                        v4.g_2.k("username");
                        throw null;
                    }
                    error = "Enter Username";
                } else {
                    EditText phoneInput = activity.phoneInput;
                    if (phoneInput == null) {
                        v4.g_2.k("userephone");
                        throw null;
                    }
                    if (BidInputUtils.textLength(phoneInput) == 0) {
                        errorView = activity.phoneInput;
                        if (errorView == null) {
                            v4.g_2.k("userephone");
                            throw null;
                        }
                        error = "Enter Phone No";
                    } else {
                        EditText passwordInput = activity.passwordInput;
                        if (passwordInput == null) {
                            v4.g_2.k("userpassword");
                            throw null;
                        }
                        if (BidInputUtils.textLength(passwordInput) != 0) {
                            EditText usernameField = activity.usernameInput;
                            if (usernameField == null) {
                                v4.g_2.k("username");
                                throw null;
                            }
                            String username = usernameField.getText() + "";
                            EditText phoneField = activity.phoneInput;
                            if (phoneField == null) {
                                v4.g_2.k("userephone");
                                throw null;
                            }
                            String phone = phoneField.getText() + "";
                            EditText passwordField = activity.passwordInput;
                            if (passwordField == null) {
                                v4.g_2.k("userpassword");
                                throw null;
                            }
                            String password = passwordField.getText() + "";
                            d0_2.a_2 retrofitBuilder = new d0_2.a_2();
                            retrofitBuilder.b(PrefsHelper.getBaseUrl(activity) + "/appapi/api/");
                            retrofitBuilder.a(x5.a_2.c());
                            ApiService service = (ApiService) retrofitBuilder.c().b();
                            t2.o_2 params = new t2.o_2();
                            params.c("appkey", PrefsHelper.getAppKey(activity));
                            params.c("mid", PrefsHelper.getMid(activity));
                            params.c("username", username);
                            params.c("pass", password);
                            params.c("phone", phone);
                            params.c("pin", "0000");
                            w5.b_2<c0_2> call = service.register(params);
                            Log.e("APPDETAILS", PrefsHelper.getMid(activity));
                            call.m(new RegisterCallback(activity, phone, username, password));
                            EditText savedPhoneField = activity.phoneInput;
                            if (savedPhoneField == null) {
                                v4.g_2.k("userephone");
                                throw null;
                            }
                            String savedPhone = savedPhoneField.getText().toString();
                            SharedPreferences.Editor editor = activity.getSharedPreferences("login", 0).edit();
                            editor.putString("Phone", savedPhone);
                            editor.apply();
                            return;
                        }
                        errorView = activity.passwordInput;
                        if (errorView == null) {
                            v4.g_2.k("userpassword");
                            throw null;
                        }
                        error = "Enter Password";
                    }
                }
                errorView.setError(error);
                return;
            }
        }
    }
}
