/*
 * Runs the login screen and the request that decides which dashboard opens. onCreate binds the
 * phone, password and link views, shows the stored WhatsApp number and attaches LoginNavListener
 * and LoginSubmitListener instances. Before any user input, it sends the stored Mid and the app id
 * string to fetchAppKey and hands the reply to AppKeyCallback. openDashboard builds its own
 * Retrofit client from PrefsHelper values and posts apikey, appkey, mid and userid to
 * getUserDetails; on a success reply it starts DemoDashboard or MainDashboard and closes this
 * screen. Both requests are asynchronous, and Retrofit on Android delivers callbacks on the main
 * thread, so they can start activities directly.
 */
package com.dalmenix.pm.Login;

import android.content.Context;
import java.io.IOException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalmenix.pm.Dashboard.DemoDashboard;
import com.dalmenix.pm.Dashboard.MainDashboard;
import com.dalmenix.pm.R;

import okhttp3.ResponseBody;

import app.auth.AppKeyCallback;
import app.auth.LoginNavListener;
import app.auth.LoginSubmitListener;

import org.json.JSONException;
import org.json.JSONObject;

import core.ApiService;
import core.BaseActivity;
import prefs.PrefsHelper;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.converter.gson.GsonConverterFactory;

public final class LoginActivity extends BaseActivity {
    public EditText phoneField;
    public EditText passwordField;
    public String sessionKey;
    public TextView loginButton;
    public TextView registerView;
    public TextView forgotView;
    public TextView phoneView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);
        View viewById = findViewById(R.id.userephone);
        Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(R.id.userephone)");
        this.phoneField = (EditText) viewById;
        View viewById2 = findViewById(R.id.userpassword);
        Intrinsics.checkNotNullExpressionValue(viewById2, "findViewById(R.id.userpassword)");
        this.passwordField = (EditText) viewById2;
        View viewById3 = findViewById(R.id.btn_login);
        Intrinsics.checkNotNullExpressionValue(viewById3, "findViewById(R.id.btn_login)");
        this.loginButton = (TextView) viewById3;
        View viewById4 = findViewById(R.id.textView_reg);
        Intrinsics.checkNotNullExpressionValue(viewById4, "findViewById(R.id.textView_reg)");
        this.registerView = (TextView) viewById4;
        View viewById5 = findViewById(R.id.textView_forgot);
        Intrinsics.checkNotNullExpressionValue(viewById5, "findViewById(R.id.textView_forgot)");
        this.forgotView = (TextView) viewById5;
        View viewById6 = findViewById(R.id.phone);
        Intrinsics.checkNotNullExpressionValue(viewById6, "findViewById(R.id.phone)");
        this.phoneView = (TextView) viewById6;
        // All values read in onCreate come from the "login" preferences file.
        SharedPreferences sharedPreferences = getSharedPreferences("login", Context.MODE_PRIVATE);
        String whatsapp = "";
        if (sharedPreferences.contains("Whatsapp")) {
            // Passing the empty default and checking for null keeps whatsapp as an empty string
            // when nothing usable is stored.
            String storedWhatsapp = sharedPreferences.getString("Whatsapp", whatsapp);
            if (storedWhatsapp != null) {
                whatsapp = storedWhatsapp;
            }
        }
        TextView textView = this.phoneView;
        // Always true after the checked lookup; every listener and the key request are set up
        // inside this branch.
        if (textView != null) {
            // Sets the phone number text to the TextView called phoneView
            textView.setText(whatsapp);

            // Apply an OnClickListener for the textView
            textView.setOnClickListener(new LoginNavListener(this, 0));

            // Instantiate an API Builder object for network operations
            Retrofit.Builder builder = new Retrofit.Builder();

            // Build the URL for API requests from the stored base URL
            StringBuilder baseUrlBuilder = new StringBuilder();
            SharedPreferences sharedPreferences2 = getSharedPreferences("login", Context.MODE_PRIVATE);
            String baseUrl = "";
            // Append the base URL obtained from shared preferences
            if (sharedPreferences2.contains("BaseUrl")) {
                String storedBaseUrl = sharedPreferences2.getString("BaseUrl", baseUrl);
                if (storedBaseUrl != null) {
                    baseUrl = storedBaseUrl;
                }
            }
            // Append the rest of the URL and set the API base URL
            builder.baseUrl((baseUrlBuilder.append(baseUrl)).append("/appapi/api/").toString());
            // Add the converter factory to the API builder
            builder.addConverterFactory(GsonConverterFactory.create());
            // Initialize the API service
            ApiService apiService = builder.build().create(ApiService.class);

            // Prepare the request parameters
            JsonObject params = new JsonObject();
            SharedPreferences sharedPreferencesMid = getSharedPreferences("login", Context.MODE_PRIVATE);
            // A missing Mid is sent as an empty string rather than left out, so the request always
            // carries both mid and id.
            if (sharedPreferencesMid.contains("Mid")) {
                String mid = sharedPreferencesMid.getString("Mid", "");
                params.addProperty("mid", mid != null ? mid : "");
            } else {
                // If "Mid" is not found, set an empty string as the mid parameter
                params.addProperty("mid", "");
            }
            // Set the "id" parameter with a specific key value
            params.addProperty("id", getString(R.string.app_id));

            // Execute the API request and set up a callback to handle the response
            apiService.fetchAppKey(params).enqueue(new AppKeyCallback(this));
            // Attach an OnClickListener to the loginButton
            View view = loginButton;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("btn_login");
                throw null;
            }
            view.setOnClickListener(new LoginSubmitListener(this, 0));

            // Attach an OnClickListener to the registerView
            TextView textView2 = this.registerView;
            if (textView2 != null) {
                textView2.setOnClickListener(new LoginNavListener(this, 1));
                // Attach an OnClickListener to the forgotView
                TextView textView3 = this.forgotView;
                if (textView3 != null) {
                    textView3.setOnClickListener(new LoginSubmitListener(this, 1));
                    // If everything is okay, the method can return here
                    return;
                }
                // Throw an exception if the forgotView is not initialized

                Intrinsics.throwUninitializedPropertyAccessException("textView_forgot");
                throw null;
            }
            // Throw an exception if the registerView is not initialized
            Intrinsics.throwUninitializedPropertyAccessException("textView_reg");
            throw null;
        } else {
            // Throw an exception if the phoneView is not initialized
            Intrinsics.throwUninitializedPropertyAccessException("phone");
            throw null;
        }
    }

    public final void openDashboard() {
        // A new client is built on each call from PrefsHelper.getBaseUrl, the same /appapi/api/
        // suffix as in onCreate and the Gson converter, so a changed base URL takes effect the
        // next time this runs.
        Retrofit.Builder builder = new Retrofit.Builder();
        StringBuilder sb = new StringBuilder();
        sb.append(PrefsHelper.getBaseUrl(this));
        sb.append("/appapi/api/");
        builder.baseUrl(sb.toString());
        builder.addConverterFactory(GsonConverterFactory.create());
        ApiService apiService = builder.build().create(ApiService.class);
        JsonObject params = new JsonObject();
        params.addProperty("apikey", PrefsHelper.getApiKey(this));
        params.addProperty("appkey",  PrefsHelper.getAppKey(this));
        params.addProperty("mid",  PrefsHelper.getMid(this));
        params.addProperty("userid",  PrefsHelper.getUserId(this));
        String logTag = "APIKEEYYY";
        Log.e(logTag, PrefsHelper.getMid(this));
        Log.e(logTag, PrefsHelper.getUserId(this));
        apiService.getUserDetails(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String message = "Response 200 Error";
                // Only an exact 200 counts; any other code, including other 2xx codes, shows the
                // generic message and leaves the user on this screen.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        try {
                            Object obj = response.body();
                            Intrinsics.checkNotNull(obj);
                            // string() reads the whole body once; an I/O error while reading is
                            // caught below along with JSON errors.
                            JSONObject jSONObject = new JSONObject(((ResponseBody) obj).string());
                            // Worked case: a body with status success, data holding entry 0 with
                            // user_demo 1, and appsetting holding entry 0 goes to DemoDashboard;
                            // any other user_demo value goes to MainDashboard, and any status
                            // other than success shows the not-registered message.
                            if (Intrinsics.areEqual(jSONObject.getString("status"), "success")) {
                                // Turning data into text and parsing it again accepts data either
                                // as a JSON object or as a string containing JSON object text.
                                JSONObject jSONObject2 = new JSONObject(jSONObject.get("data").toString());
                                // get throws JSONException when a key is missing, so a reply
                                // without entry 0, or without appsetting and its entry 0, reaches
                                // the catch block and no dashboard opens.
                                JSONObject jSONObject3 = new JSONObject(jSONObject2.get("0").toString());
                                // The app settings are parsed but not used here
                                JSONObject jSONObject4 = new JSONObject(new JSONObject(jSONObject2.get("appsetting").toString()).get("0").toString());
                                // Demo users get the demo dashboard
                                if (Intrinsics.areEqual(jSONObject3.getString("user_demo"), "1")) {
                                    // Taken when user_demo reads as 1; Android's getString also
                                    // turns a numeric 1 into the text 1, so either JSON form
                                    // matches.
                                    LoginActivity loginActivity = LoginActivity.this;
                                    Intent intent = new Intent(loginActivity, DemoDashboard.class);
                                    LoginActivity.this.startActivity(intent);

                                } else {
                                    LoginActivity mainActivity = LoginActivity.this;
                                    Intent intent2 = new Intent(mainActivity, MainDashboard.class);
                                    LoginActivity.this.startActivity(intent2);

                                }
                                // Runs after either dashboard is started, removing this screen so
                                // that going back from the dashboard does not return to it.
                                LoginActivity.this.finish();
                                return;
                            }
                            // Reached for any status value other than success.
                            LoginActivity.this.showMessage("User not Register");
                        } catch (JSONException | IOException e) {
                            LoginActivity.this.showMessage("Catch");
                        }
                    } else {
                        LoginActivity.this.showMessage("Response Body Error");
                    }
                } else {
                    LoginActivity.this.showMessage(message);
                }
            }

            @Override
            public final void onFailure(Call<ResponseBody> call, Throwable th) {
                // Called instead of onResponse when no HTTP response arrives, for example on a
                // network error.
                LoginActivity.this.showMessage("Fail");
            }
        });
    }
}
