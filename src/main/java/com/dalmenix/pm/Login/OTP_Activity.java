/*
 * Shows the OTP entry screen. It binds the OTP field, the verify and resend buttons, a timer label
 * and a phone label, and fills the phone label from the "Whatsapp" entry of the "login"
 * preferences. It also starts a countdown and keeps it in a field so that onDestroy can cancel it.
 * Clicks are handled by listener objects that receive this activity. checkUserStatus posts the
 * stored credentials to the user-details endpoint: a successful reply opens the demo or main
 * dashboard according to the user's demo flag and finishes this screen, and every other outcome
 * shows an error text and stays here.
 */
package com.dalmenix.pm.Login;

import android.content.Context;
import java.io.IOException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.auth.OtpClickListener;
import app.auth.OtpCountdownTimer;

import listener.SwitchClickListener;
import com.dalmenix.pm.Dashboard.DemoDashboard;
import com.dalmenix.pm.Dashboard.MainDashboard;
import com.dalmenix.pm.R;

import core.ApiService;
import core.BaseActivity;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import prefs.PrefsHelper;

import com.google.gson.JsonObject;

import retrofit2.Response;
import retrofit2.Retrofit;

public final class OTP_Activity extends BaseActivity {
    /**
     * The view fields are public and are assigned only in onCreate, so they stay null until
     * setContentView and the lookups below have run.
     */
    public EditText otpInput;

    public TextView verifyButton;

    public TextView resendButton;

    public TextView timerView;

    public TextView phoneView;

    /** The running countdown, cancelled when the screen is destroyed. */
    public CountDownTimer countdown;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        View findViewById = findViewById(R.id.otp);
        this.otpInput = (EditText) findViewById;
        View findViewById2 = findViewById(R.id.verify_otp);
        this.verifyButton = (TextView) findViewById2;
        View findViewById3 = findViewById(R.id.resend_otp);
        this.resendButton = (TextView) findViewById3;
        View findViewById4 = findViewById(R.id.timer);
        this.timerView = (TextView) findViewById4;
        View findViewById5 = findViewById(R.id.phone);
        this.phoneView = (TextView) findViewById5;
        SharedPreferences sharedPreferences = getSharedPreferences("login", Context.MODE_PRIVATE);
        String number = "";
        // A missing key or a null stored value leaves number empty, so the phone label shows blank
        // text rather than throwing.
        if (sharedPreferences.contains("Whatsapp")) {
            String string = sharedPreferences.getString("Whatsapp", "");
            if (string != null) {
                number = string;
            }
        }
        this.phoneView.setText(number);
        this.phoneView.setOnClickListener(new OtpClickListener(this, 0));
        // CountDownTimer.start() returns the timer itself, so the field holds the running instance
        // that onDestroy later cancels.
        countdown = new OtpCountdownTimer(this).start();
        this.verifyButton.setOnClickListener(new SwitchClickListener(6, this));
        this.resendButton.setOnClickListener(new OtpClickListener(this, 1));
    }

    /**
     * Builds a new Retrofit client on every call. The base URL is the stored one plus
     * "/appapi/api/", and Retrofit requires a base URL that ends in a slash. The request body is a
     * Gson JsonObject with four credentials, while the reply is read as raw text and parsed with
     * org.json.
     */
    public final void checkUserStatus() {
        Retrofit.Builder serviceBuilder = new Retrofit.Builder();
        serviceBuilder.baseUrl(PrefsHelper.getBaseUrl(this) + "/appapi/api/");
        serviceBuilder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
        ApiService apiService = serviceBuilder.build().create(ApiService.class);
        JsonObject params = new JsonObject();
        params.addProperty("apikey", PrefsHelper.getApiKey(this));
        params.addProperty("appkey", PrefsHelper.getAppKey(this));
        params.addProperty("mid", PrefsHelper.getMid(this));
        params.addProperty("userid", PrefsHelper.getUserId(this));
        // On Android, Retrofit runs the call off the main thread and delivers these callbacks on
        // the main thread, so they can start activities and show errors directly.
        apiService.getUserDetails(params).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public final void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        try {
                            // string() consumes the body, so it can be read only once; an I/O
                            // failure here lands in the catch below.
                            String bodyText = response.body().string();
                            JSONObject jsonObj = new JSONObject(bodyText);
                            if (jsonObj.getString("status").equals("success")) {
                                // The expected shape is
                                // {"status":"success","data":{"0":{user},"appsetting":{"0":{...}}}}.
                                // A missing key or a non-object value throws JSONException and
                                // ends in the "Catch" error.
                                JSONObject data = new JSONObject(jsonObj.get("data").toString());
                                JSONObject user = new JSONObject(data.get("0").toString());
                                JSONObject appSettingObj = new JSONObject(data.get("appsetting").toString());
                                // only checks that the app settings parse
                                new JSONObject(appSettingObj.get("0").toString());
                                // Only the exact text "1" opens the demo dashboard; any other
                                // present value opens the main dashboard, and a missing key throws
                                // instead.
                                if (user.getString("user_demo").equals("1")) {
                                    Intent intent2 = new Intent(OTP_Activity.this, DemoDashboard.class);
                                    OTP_Activity.this.startActivity(intent2);
                                } else {
                                    Intent intent3 = new Intent(OTP_Activity.this, MainDashboard.class);
                                    OTP_Activity.this.startActivity(intent3);
                                }
                                // Finishing removes the OTP screen, so pressing back on the
                                // dashboard does not return here.
                                OTP_Activity.this.finish();
                            } else {
                                OTP_Activity.this.showError("User not Register");
                            }
                        } catch (JSONException | IOException e) {
                            OTP_Activity.this.showError("Catch");
                        }
                    } else {
                        OTP_Activity.this.showError("Response Body Error");
                    }
                } else {
                    OTP_Activity.this.showError("Response 200 Error");
                }
            }

            @Override
            public final void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                // Network and conversion failures reach this method and leave the user on the OTP
                // screen.
                OTP_Activity.this.showError("Fail");
            }
        });
    }

    @Override
    public final void onBackPressed() {
        // By default, super finishes this activity; starting RegisterActivity afterward turns back
        // into a return to registration.
        super.onBackPressed();
        startActivity(new Intent(this, RegisterActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so that its callbacks no longer fire once the activity is gone.
        countdown.cancel();
    }
}
