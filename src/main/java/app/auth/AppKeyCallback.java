/*
 * Handles the server's reply to an app-key request for the login screen. A non-200 code, a missing
 * body, a read or parse error, or a transport failure each show a short fixed message on the
 * activity. A "success" status stores the returned key in two places: the activity's sessionKey
 * field and the private "login" preferences under "AppKey". Any other status shows the server's
 * own "message" text. When this call succeeds, LoginSubmitListener later sends that sessionKey
 * value as the "appkey" login parameter.
 */
package app.auth;

import java.io.IOException;
import android.content.Context;
import android.content.SharedPreferences;

import com.dalmenix.pm.Login.LoginActivity;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;
import retrofit2.Call;

public final class AppKeyCallback implements retrofit2.Callback<ResponseBody> {

    public final LoginActivity activity;

    public AppKeyCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

        if (response.code() != 200) {
            activity.showMessage("Response 200 Error");
            return;
        }

        if (response.body() == null) {
            activity.showMessage("Response Body Error");
            return;
        }

        try {
            ResponseBody body = response.body();
            Intrinsics.checkNotNull(body);
            // string() reads and consumes the whole body stream. An IOException from that read
            // lands in the catch below.
            String jsonData = body.string();

            JSONObject jsonObject = new JSONObject(jsonData);
            String status = jsonObject.getString("status");

            if (Intrinsics.areEqual(status, "success")) {

                // Set session key
                activity.sessionKey = jsonObject.getString("appkey");

                // Persist app key to SharedPreferences
                Context ctx = activity;
                String value = jsonObject.getString("appkey");
                Intrinsics.checkNotNullExpressionValue(value, "json.getString(\"appkey\")");
                SharedPreferences pref = ctx.getSharedPreferences("login", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putString("AppKey", value);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so later reads in this process already see the key.
                editor.apply();

            } else {
                String message = jsonObject.getString("message");
                activity.showMessage(message);
            }

        } catch (JSONException | IOException e) {
            activity.showMessage("Catch");
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        activity.showMessage("Fail");
    }
}
