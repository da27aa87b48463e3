/*
 * Handles the demo dashboard's logout response. On HTTP 200 with status "success", it shows the
 * server's message and writes an empty user id into the "login" preferences. It then opens
 * LoginActivity and finishes the demo screen. Any other outcome shows an error and leaves the
 * stored id as it was.
 */
package app.dashboard.handlers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.dalmenix.pm.Dashboard.DemoDashboard;
import com.dalmenix.pm.Login.LoginActivity;

import okhttp3.ResponseBody;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DemoLogoutCallback implements Callback<ResponseBody> {

    public final DemoDashboard dashboard;

    public DemoLogoutCallback(DemoDashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.code() == 200) {
            if (response.body() != null) {
                try {
                    String responseData = response.body().string();
                    JSONObject json = new JSONObject(responseData);
                    String status = json.getString("status");
                    if (status.equals("success")) {
                        // If the message key is missing, getString throws before the id is
                        // blanked, so the stored id stays and "Catch" is shown.
                        dashboard.showMessage(json.getString("message"));
                        {
                            // The id is written as an empty string rather than removed, so the
                            // "Userid" key is still present afterwards.
                            SharedPreferences prf = dashboard.getSharedPreferences("login", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = prf.edit();
                            editor.putString("Userid", "");
                            // apply saves in the background, so the UI thread is not held up
                            // before the screen switch.
                            editor.apply();
                        }
                        Intent intent = new Intent(dashboard, LoginActivity.class);
                        dashboard.startActivity(intent);
                        // Finishing takes the demo dashboard off the back stack, so Back from the
                        // login screen does not return to it.
                        dashboard.finish();
                    } else {
                        dashboard.showError("User not Register");
                    }
                } catch (JSONException e) {
                    dashboard.showError("Catch");
                } catch (IOException e) {
                    dashboard.showError("Catch");
                }
            } else { dashboard.showError("Response Body Error"); }
        } else { dashboard.showError("Response 200 Error"); }
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        dashboard.showError("Fail");
    }
}
