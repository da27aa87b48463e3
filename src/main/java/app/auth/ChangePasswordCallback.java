/*
 * Reacts to the change-password request's reply. On HTTP 200 with a readable body whose "status"
 * is "success", it opens the login screen and closes the change-password screen. Any other status
 * shows the server's "message". Bad codes, empty bodies, read or parse errors and transport
 * failures show fixed short messages instead.
 */
package app.auth;

import java.io.IOException;
import android.content.Intent;

import com.dalmenix.pm.Login.ChangePassword;
import com.dalmenix.pm.Login.LoginActivity;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;
import retrofit2.Call;

public final class ChangePasswordCallback implements retrofit2.Callback<ResponseBody> {

    public final ChangePassword activity;

    public ChangePasswordCallback(ChangePassword activity) {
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
            String jsonData = body.string();

            JSONObject jsonObject = new JSONObject(jsonData);
            // getString throws if "status" is missing, which routes to the "Catch" message rather
            // than either branch.
            String status = jsonObject.getString("status");

            if (Intrinsics.areEqual(status, "success")) {

                Intent i = new Intent(activity, LoginActivity.class);
                activity.startActivity(i);
                // Finishing after starting login removes this screen from the back stack, so Back
                // from login does not reopen the form.
                activity.finish();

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
