package app.auth;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.dalmenix.pm.Login.LoginActivity;
import com.dalmenix.pm.Login.SplashScreen;

import h5.c0_2;

import org.json.JSONException;
import org.json.JSONObject;

import w5.b0_2;
import r.PrefsHelper;

public final class SplashConfigCallback implements w5.d<c0_2> {
    public final SplashScreen splashScreen;

    public SplashConfigCallback(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public final void b(w5.b_2<c0_2> call, Throwable t) {
        v4.g_2.f(call, "call");
        v4.g_2.f(t, "t");
        PrefsHelper.saveAppKey(this.splashScreen, "");
        PrefsHelper.clearPhone(this.splashScreen);
        PrefsHelper.clearAll(this.splashScreen);
        this.splashScreen.startActivity(new Intent(this.splashScreen, LoginActivity.class));
        this.splashScreen.finish();
    }

    @Override
    public final void a(w5.b_2<c0_2> call, b0_2<c0_2> response) {
        Intent intent;
        v4.g_2.f(call, "call");
        v4.g_2.f(response, "response");
        if (response.a.f != 200 || response.b == null) {
            PrefsHelper.saveAppKey(this.splashScreen, "");
            PrefsHelper.clearPhone(this.splashScreen);
            PrefsHelper.clearAll(this.splashScreen);
            SplashScreen splashScreen = this.splashScreen;
            intent = new Intent(splashScreen, LoginActivity.class);
        } else {
            try {
                Object body = response.b;
                v4.g_2.c(body);
                JSONObject json = new JSONObject(((c0_2) body).m());
                if (v4.g_2.a(json.getString("status"), "success")) {
                    json.getString("appkey");
                    String appKey = json.getString("appkey");
                    v4.g_2.e(appKey, "json.getString(\"appkey\")");
                    PrefsHelper.saveAppKey(this.splashScreen, appKey);
                    Context context = this.splashScreen;
                    String baseUrl = json.getString("baseurl");
                    v4.g_2.e(baseUrl, "json.getString(\"baseurl\")");
                    v4.g_2.f(context, "context");
                    SharedPreferences sharedPreferences = context.getSharedPreferences("login", 0);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("BaseUrl", baseUrl);
                    editor.apply();
                    Context context2 = this.splashScreen;
                    String whatsapp = json.getString("whatsapp");
                    v4.g_2.e(whatsapp, "json.getString(\"whatsapp\")");
                    v4.g_2.f(context2, "context");
                    SharedPreferences sharedPreferences2 = context2.getSharedPreferences("login", 0);
                    SharedPreferences.Editor editor2 = sharedPreferences2.edit();
                    editor2.putString("Whatsapp", whatsapp);
                    editor2.apply();
                    if (PrefsHelper.getStoredPhone(this.splashScreen).equals("") || PrefsHelper.getStoredPhone(this.splashScreen).equals("null")) {
                        SplashScreen splashScreen4 = this.splashScreen;
                        intent = new Intent(splashScreen4, LoginActivity.class);
                    } else {
                        this.splashScreen.checkLoginStatus();
                        return;
                    }
                } else {
                    PrefsHelper.saveAppKey(this.splashScreen, "");
                    PrefsHelper.clearPhone(this.splashScreen);
                    PrefsHelper.clearAll(this.splashScreen);
                    SplashScreen splashScreen5 = this.splashScreen;
                    intent = new Intent(splashScreen5, LoginActivity.class);
                }
            } catch (JSONException e) {
                PrefsHelper.saveAppKey(this.splashScreen, "");
                PrefsHelper.clearPhone(this.splashScreen);
                PrefsHelper.clearAll(this.splashScreen);
                SplashScreen splashScreen6 = this.splashScreen;
                intent = new Intent(splashScreen6, LoginActivity.class);
            }
        }
        this.splashScreen.startActivity(intent);
        this.splashScreen.finish();
    }
}
