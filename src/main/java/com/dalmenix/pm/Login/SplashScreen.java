/*
 * Runs the launch screen. It stores the device's Android ID under "Mid" in the "login"
 * preferences, switches the window to full screen and, two seconds later, runs a
 * SplashConfigRequest on the main thread. checkLoginStatus asks the user-details endpoint whether
 * the stored credentials still match a user. A success reply opens the demo or main dashboard
 * according to the demo flag. Each of the five failure branches instead clears the stored app key,
 * user id and API key and opens LoginActivity. Both outcomes finish the splash screen.
 */
package com.dalmenix.pm.Login;

import android.content.Context;
import java.io.IOException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.WindowManager;

import com.dalmenix.pm.Dashboard.DemoDashboard;
import com.dalmenix.pm.Dashboard.MainDashboard;
import com.dalmenix.pm.R;

import app.auth.SplashConfigRequest;

import core.ApiService;
import core.BaseActivity;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import prefs.PrefsHelper;

import com.google.gson.JsonObject;

import retrofit2.Response;
import retrofit2.Retrofit;

public final class SplashScreen extends BaseActivity {
    public String androidId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashscreen);
        this.androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // Concatenating with "" turns a null ID into the four-letter text "null" instead of
        // storing null.
        String mid = "" + this.androidId;
        SharedPreferences.Editor editor = getSharedPreferences("login", Context.MODE_PRIVATE).edit();
        editor.putString("Mid", mid);
        // apply() writes to disk asynchronously but updates the in-memory preferences at once, so
        // later reads of the same preferences see Mid immediately.
        editor.apply();
        // full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The handler is bound to the main looper with a 2000 ms delay, so the request object runs
        // on the UI thread two seconds after creation and holds this activity until then.
        new Handler(Looper.getMainLooper()).postDelayed(new SplashConfigRequest(this), 2000L);
    }

    /**
     * Sends the same user-details request as the OTP screen, through a newly built client. Here
     * the reply decides between opening a dashboard and restarting logged out at the login screen.
     */
    public final void checkLoginStatus() {
        Retrofit.Builder serviceBuilder = new Retrofit.Builder();
        serviceBuilder.baseUrl(PrefsHelper.getBaseUrl(this) + "/appapi/api/");
        serviceBuilder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
        ApiService apiService = serviceBuilder.build().create(ApiService.class);
        JsonObject params = new JsonObject();
        params.addProperty("apikey", PrefsHelper.getApiKey(this));
        params.addProperty("appkey", PrefsHelper.getAppKey(this));
        params.addProperty("mid", PrefsHelper.getMid(this));
        params.addProperty("userid", PrefsHelper.getUserId(this));
        apiService.getUserDetails(params).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public final void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
                Intent intent;
                if (response.code() == 200) {
                    if (response.body() != null) {
                        try {
                            String bodyText = response.body().string();
                            JSONObject jsonObj = new JSONObject(bodyText);
                            // Only status "success" keeps the session; any other status is handled
                            // like an invalid login.
                            if (jsonObj.getString("status").equals("success")) {
                                JSONObject data = new JSONObject(jsonObj.get("data").toString());
                                JSONObject user = new JSONObject(data.get("0").toString());
                                JSONObject appSettingObj = new JSONObject(data.get("appsetting").toString());
                                // only checks that the app settings parse
                                new JSONObject(appSettingObj.get("0").toString());
                                if (user.getString("user_demo").equals("1")) {
                                    intent = new Intent(SplashScreen.this, DemoDashboard.class);
                                } else {
                                    intent = new Intent(SplashScreen.this, MainDashboard.class);
                                }
                                // The dashboard is started before finish, so back from it does not
                                // reopen the splash. finish only schedules destruction, so the
                                // showMessage call after it still runs on this activity.
                                SplashScreen.this.startActivity(intent);
                                SplashScreen.this.finish();
                                SplashScreen.this.showMessage("Success");
                            } else {
                                // Logs the user out by overwriting the app key with an empty
                                // string and clearing the user id and API key, so the next launch
                                // does not reuse them. The same block repeats in each failure
                                // branch below.
                                PrefsHelper.saveAppKey(SplashScreen.this, "");
                                PrefsHelper.clearUserId(SplashScreen.this);
                                PrefsHelper.clearApiKey(SplashScreen.this);
                                Intent intent2 = new Intent(SplashScreen.this, LoginActivity.class);
                                SplashScreen.this.startActivity(intent2);
                                SplashScreen.this.finish();
                            }
                        } catch (JSONException | IOException e) {
                            PrefsHelper.saveAppKey(SplashScreen.this, "");
                            PrefsHelper.clearUserId(SplashScreen.this);
                            PrefsHelper.clearApiKey(SplashScreen.this);
                            Intent intent3 = new Intent(SplashScreen.this, LoginActivity.class);
                            SplashScreen.this.startActivity(intent3);
                            SplashScreen.this.finish();
                        }
                    } else {
                        PrefsHelper.saveAppKey(SplashScreen.this, "");
                        PrefsHelper.clearUserId(SplashScreen.this);
                        PrefsHelper.clearApiKey(SplashScreen.this);
                        Intent intent4 = new Intent(SplashScreen.this, LoginActivity.class);
                        SplashScreen.this.startActivity(intent4);
                        SplashScreen.this.finish();
                    }
                } else {
                    // Any status other than 200, including server errors, logs the user out.
                    PrefsHelper.saveAppKey(SplashScreen.this, "");
                    PrefsHelper.clearUserId(SplashScreen.this);
                    PrefsHelper.clearApiKey(SplashScreen.this);
                    Intent intent5 = new Intent(SplashScreen.this, LoginActivity.class);
                    SplashScreen.this.startActivity(intent5);
                    SplashScreen.this.finish();
                }
            }

            @Override
            public final void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                // A network failure also logs out, so a launch without a connection lands on the
                // login screen with the credentials cleared.
                PrefsHelper.saveAppKey(SplashScreen.this, "");
                PrefsHelper.clearUserId(SplashScreen.this);
                PrefsHelper.clearApiKey(SplashScreen.this);
                Intent intent = new Intent(SplashScreen.this, LoginActivity.class);
                SplashScreen.this.startActivity(intent);
                SplashScreen.this.finish();
            }
        });
    }
}
