package app.dashboard.handlers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.dalmenix.pm.Dashboard.MainDashboard;
import com.dalmenix.pm.Login.LoginActivity;

import okhttp3.ResponseBody;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the reply to the delete-account request. On "success" it shows the server message,
 * blanks the stored user id and returns to LoginActivity.
 */
public final class MainLogoutCallback implements Callback<ResponseBody> {

    public final MainDashboard dashboard;

    public MainLogoutCallback(MainDashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.code() == 200) {
            if (response.body() != null) {
                try {
                    String responseData = response.body().string();
                    JSONObject json = new JSONObject(responseData);
                    // getString throws on a missing key, ending in the "Catch" error.
                    String status = json.getString("status");
                    if (status.equals("success")) {
                        dashboard.showMessage(json.getString("message"));
                        {

                            SharedPreferences prf = dashboard.getSharedPreferences("login", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = prf.edit();
                            // Only Userid is blanked, not removed. Other "login" keys such as
                            // Whatsapp stay. apply() updates memory at once and disk later.
                            editor.putString("Userid", "");
                            editor.apply();
                        }
                        Intent intent = new Intent(dashboard, LoginActivity.class);
                        dashboard.startActivity(intent);
                        // finish() keeps Back from returning to the dashboard.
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
