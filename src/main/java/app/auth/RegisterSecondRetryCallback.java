/*
 * Third link in the registration chain, handling the reply to the second retry. A non-200 code
 * queues one last identical request whose reply goes to RegisterFinalCallback, which does not
 * retry. A 200 reply is parsed exactly as in the earlier links. Counting RegisterClickListener's
 * request plus three resends, at most four attempts go out for one tap.
 */
package app.auth;

import java.io.IOException;
import android.content.Intent;

import com.dalmenix.pm.Login.OTP_Activity;
import com.dalmenix.pm.Login.RegisterActivity;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;
import retrofit2.Retrofit;
import core.ApiService;
import prefs.PrefsHelper;

public final class RegisterSecondRetryCallback implements retrofit2.Callback<ResponseBody> {
    /**
     * The credentials are kept only to rebuild the final request; the final handler receives just
     * the phone.
     */
    public final RegisterActivity activity;
    public final String password;
    public final String phone;
    public final String username;

    public RegisterSecondRetryCallback(RegisterActivity registerActivity, String phone, String username, String password) {
        this.activity = registerActivity;
        this.phone = phone;
        this.username = username;
        this.password = password;
    }

    @Override
    public final void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
        this.activity.showMessage("Fail");
    }

    @Override
    public final void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
        // A network failure lands in onFailure instead and ends the chain without reaching the
        // final attempt.
        if (response.code() != 200) {
            // Last registration attempt through the final endpoint
            RegisterActivity activity = this.activity;
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            // The base URL and app key are read from preferences again for this attempt, so the
            // request uses the values current at that moment.
            retrofitBuilder.baseUrl(PrefsHelper.getBaseUrl(activity) + "/appapi/api/");
            retrofitBuilder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
            ApiService service = retrofitBuilder.build().create(ApiService.class);
            com.google.gson.JsonObject params = new com.google.gson.JsonObject();
            params.addProperty("appkey", PrefsHelper.getAppKey(activity));
            params.addProperty("mid", PrefsHelper.getMid(activity));
            params.addProperty("username", this.username);
            params.addProperty("pass", this.password);
            params.addProperty("phone", this.phone);
            params.addProperty("pin", "0000");
            // Only the phone is passed on, since the final handler never builds another request.
            service.register(params).enqueue(new RegisterFinalCallback(activity, this.phone));
            return;
        }
        if (response.body() == null) {
            this.activity.showMessage("Response Body Error");
            return;
        }
        try {
            Object body = response.body();
            kotlin.jvm.internal.Intrinsics.checkNotNull(body);
            // The body is consumed by string() and parsed from that text; an unreadable body or
            // bad JSON goes to the catch below.
            JSONObject json = new JSONObject(((ResponseBody) body).string());
            if (kotlin.jvm.internal.Intrinsics.areEqual(json.getString("status"), "success")) {
                String otpSentText = json.get("otpsent").toString();
                JSONObject otpSent = new JSONObject(otpSentText);
                if (kotlin.jvm.internal.Intrinsics.areEqual(otpSent.getString("status"), "success")) {
                    String otpCode = otpSent.getString("otpcode");
                    // A verify_otp of exactly "0" verifies in place; any other value switches to
                    // OTP_Activity and finishes this screen.
                    if (json.getString("verify_otp").equals("0")) {
                        this.activity.verifyOtp(otpCode, this.phone);
                        return;
                    } else {
                        this.activity.startActivity(new Intent(this.activity, OTP_Activity.class));
                        this.activity.finish();
                        return;
                    }
                }
                // An otpsent status other than success returns silently.
                return;
            }
            RegisterActivity registerActivity = this.activity;
            String message = json.getString("message");
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "json.getString(\"message\")");
            registerActivity.showMessage(message);
        } catch (JSONException | IOException e) {
            // This catch message is distinct from the other links' catch messages, which
            // identifies the attempt that failed to parse.
            this.activity.showMessage("Catch2");
        }
    }
}
