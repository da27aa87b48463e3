/*
 * Handles the startup config reply on the splash screen and decides where the app goes next. A
 * successful reply stores the app key, base URL and WhatsApp number in preferences, which the
 * register and OTP screens later read to build requests and chat links. Every failure path blanks
 * the app key, clears the user id and API key, and opens LoginActivity: network error, non-200
 * code, empty body, non-success status or parse error. With a saved user id, the splash screen's
 * checkLoginStatus takes over instead of an immediate switch.
 */
package app.auth;

import java.io.IOException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.dalmenix.pm.Login.LoginActivity;
import com.dalmenix.pm.Login.SplashScreen;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;
import prefs.PrefsHelper;

public final class SplashConfigCallback implements retrofit2.Callback<ResponseBody> {
    public final SplashScreen splashScreen;

    public SplashConfigCallback(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public final void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
        // Clearing the stored keys on failure means the login screen starts with no user id or API
        // key from an earlier session.
        PrefsHelper.saveAppKey(this.splashScreen, "");
        PrefsHelper.clearUserId(this.splashScreen);
        PrefsHelper.clearApiKey(this.splashScreen);
        this.splashScreen.startActivity(new Intent(this.splashScreen, LoginActivity.class));
        this.splashScreen.finish();
    }

    @Override
    public final void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
        // Each branch that does not return early only picks this intent, and it is started once at
        // the end.
        Intent intent;
        // A non-200 code and an empty body are handled alike, without attempting to parse.
        if (response.code() != 200 || response.body() == null) {
            PrefsHelper.saveAppKey(this.splashScreen, "");
            PrefsHelper.clearUserId(this.splashScreen);
            PrefsHelper.clearApiKey(this.splashScreen);
            SplashScreen splashScreen = this.splashScreen;
            intent = new Intent(splashScreen, LoginActivity.class);
        } else {
            try {
                Object body = response.body();
                kotlin.jvm.internal.Intrinsics.checkNotNull(body);
                JSONObject json = new JSONObject(((ResponseBody) body).string());
                if (kotlin.jvm.internal.Intrinsics.areEqual(json.getString("status"), "success")) {
                    json.getString("appkey");
                    // getString throws if appkey, baseurl or whatsapp is missing, and the catch
                    // branch then resets everything. An app key saved just before a missing
                    // baseurl is therefore blanked again.
                    String appKey = json.getString("appkey");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appKey, "json.getString(\"appkey\")");
                    PrefsHelper.saveAppKey(this.splashScreen, appKey);
                    Context context = this.splashScreen;
                    String baseUrl = json.getString("baseurl");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(baseUrl, "json.getString(\"baseurl\")");
                    SharedPreferences sharedPreferences = context.getSharedPreferences("login", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    // BaseUrl and Whatsapp go to the same login preferences file that the register
                    // and OTP click listeners read.
                    editor.putString("BaseUrl", baseUrl);
                    editor.apply();
                    Context context2 = this.splashScreen;
                    String whatsapp = json.getString("whatsapp");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(whatsapp, "json.getString(\"whatsapp\")");
                    SharedPreferences sharedPreferences2 = context2.getSharedPreferences("login", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor2 = sharedPreferences2.edit();
                    editor2.putString("Whatsapp", whatsapp);
                    editor2.apply();
                    // Both an empty id and the literal text "null" count as logged out and lead to
                    // the login screen.
                    if (PrefsHelper.getUserId(this.splashScreen).equals("") || PrefsHelper.getUserId(this.splashScreen).equals("null")) {
                        SplashScreen splashScreen4 = this.splashScreen;
                        intent = new Intent(splashScreen4, LoginActivity.class);
                    } else {
                        // Returns without finishing here; checkLoginStatus decides the next screen
                        // itself.
                        this.splashScreen.checkLoginStatus();
                        return;
                    }
                } else {
                    PrefsHelper.saveAppKey(this.splashScreen, "");
                    PrefsHelper.clearUserId(this.splashScreen);
                    PrefsHelper.clearApiKey(this.splashScreen);
                    SplashScreen splashScreen5 = this.splashScreen;
                    intent = new Intent(splashScreen5, LoginActivity.class);
                }
            } catch (JSONException | IOException e) {
                PrefsHelper.saveAppKey(this.splashScreen, "");
                PrefsHelper.clearUserId(this.splashScreen);
                PrefsHelper.clearApiKey(this.splashScreen);
                SplashScreen splashScreen6 = this.splashScreen;
                intent = new Intent(splashScreen6, LoginActivity.class);
            }
        }
        // finish() after the switch removes the splash screen from the back stack.
        this.splashScreen.startActivity(intent);
        this.splashScreen.finish();
    }
}
