/*
 * Handles taps on the registration screen by action code: 0 opens a WhatsApp chat with the saved
 * support number, and any other code validates the three inputs and submits registration.
 * Validation checks username, then phone, then password, and stops at the first empty one by
 * setting an error on that field. When all three are filled, it posts the register request with
 * the app key and mid from preferences. The reply goes to RegisterCallback, which retries on
 * non-200 codes, and the phone number is stored in the login preferences.
 */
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

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import core.ApiService;
import prefs.PrefsHelper;
import util.BidInputUtils;

public final class RegisterClickListener implements View.OnClickListener {
    public final int action;
    public final RegisterActivity activity;

    public RegisterClickListener(RegisterActivity registerActivity, int i) {
        this.action = i;
        this.activity = registerActivity;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is special; every other action code falls through to the registration branch.
        switch (this.action) {
            case 0: {
                // Opens a WhatsApp chat with the number stored at startup
                Context context = this.activity;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                StringBuilder builder = BidInputUtils.newBuilder("http://api.whatsapp.com/send?phone=");
                SharedPreferences sharedPreferences = context.getSharedPreferences("login", Context.MODE_PRIVATE);
                String whatsapp = "";
                // Without a saved number the chat link still opens, with an empty phone parameter.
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
                // Each read of an input view goes through the same null check. A view not yet
                // bound throws an exception naming the property instead of a NullPointerException.
                EditText usernameInput = activity.usernameInput;
                if (usernameInput == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("username");
                    throw null;
                }
                // errorView and error are set by whichever check fails first and are applied once
                // after the chain. For example, a filled username with an empty phone puts "Enter
                // Phone No" on the phone field only.
                TextView errorView;
                String error;
                if (BidInputUtils.textLength(usernameInput) == 0) {
                    errorView = activity.usernameInput;
                    if (errorView == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("username");
                        throw null;
                    }
                    error = "Enter Username";
                } else {
                    EditText phoneInput = activity.phoneInput;
                    if (phoneInput == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userephone");
                        throw null;
                    }
                    if (BidInputUtils.textLength(phoneInput) == 0) {
                        errorView = activity.phoneInput;
                        if (errorView == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userephone");
                            throw null;
                        }
                        error = "Enter Phone No";
                    } else {
                        EditText passwordInput = activity.passwordInput;
                        if (passwordInput == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userpassword");
                            throw null;
                        }
                        // Reaching here means username and phone are non-empty, so a non-empty
                        // password is the only remaining condition for submitting.
                        if (BidInputUtils.textLength(passwordInput) != 0) {
                            EditText usernameField = activity.usernameInput;
                            if (usernameField == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("username");
                                throw null;
                            }
                            // Concatenating with an empty string takes a String snapshot of the
                            // field, so later edits do not change what is sent.
                            String username = usernameField.getText() + "";
                            EditText phoneField = activity.phoneInput;
                            if (phoneField == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userephone");
                                throw null;
                            }
                            String phone = phoneField.getText() + "";
                            EditText passwordField = activity.passwordInput;
                            if (passwordField == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userpassword");
                                throw null;
                            }
                            String password = passwordField.getText() + "";
                            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                            retrofitBuilder.baseUrl(PrefsHelper.getBaseUrl(activity) + "/appapi/api/");
                            retrofitBuilder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
                            ApiService service = retrofitBuilder.build().create(ApiService.class);
                            com.google.gson.JsonObject params = new com.google.gson.JsonObject();
                            params.addProperty("appkey", PrefsHelper.getAppKey(activity));
                            params.addProperty("mid", PrefsHelper.getMid(activity));
                            params.addProperty("username", username);
                            params.addProperty("pass", password);
                            params.addProperty("phone", phone);
                            // The pin is a fixed value, and the retry callbacks send the same
                            // value, so every attempt carries an identical body.
                            params.addProperty("pin", "0000");
                            retrofit2.Call<ResponseBody> call = service.register(params);
                            Log.e("APPDETAILS", PrefsHelper.getMid(activity));
                            // The callback gets the same three strings so any retry can rebuild
                            // the request without touching the input fields.
                            call.enqueue(new RegisterCallback(activity, phone, username, password));
                            EditText savedPhoneField = activity.phoneInput;
                            if (savedPhoneField == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userephone");
                                throw null;
                            }
                            // The phone is saved right after the request is queued and before any
                            // reply arrives, so it is stored whatever the registration outcome.
                            String savedPhone = savedPhoneField.getText().toString();
                            SharedPreferences.Editor editor = activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                            editor.putString("Phone", savedPhone);
                            editor.apply();
                            return;
                        }
                        errorView = activity.passwordInput;
                        if (errorView == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userpassword");
                            throw null;
                        }
                        error = "Enter Password";
                    }
                }
                // setError marks the first empty field, and no request is sent on this path.
                errorView.setError(error);
                return;
            }
        }
    }
}
