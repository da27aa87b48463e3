/*
 * Handles the response to the demo dashboard's info request. On HTTP 200 with a body whose status
 * is "success", it copies the share message and app link from the first app-setting entry into the
 * dashboard's fields. When the first user record's user_demo flag is "0", it then starts
 * MainDashboard and finishes the demo screen. Every other outcome shows an error on the dashboard:
 * a non-200 code, a null body, a non-success status, a read or parse failure, or a transport
 * failure.
 */
package app.dashboard.handlers;

import android.content.Intent;

import com.dalmenix.pm.Dashboard.DemoDashboard;
import com.dalmenix.pm.Dashboard.MainDashboard;

import okhttp3.ResponseBody;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reads the demo dashboard's share message and app link, and opens the main
 * dashboard once the user is no longer a demo user.
 */
public final class DemoDashboardInfoCallback implements Callback<ResponseBody> {

    public final DemoDashboard dashboard;

    public DemoDashboardInfoCallback(DemoDashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Only 200 counts as success; any other code, including other 2xx codes, shows the status
        // error without reading the body.
        if (response.code() == 200) {
            if (response.body() != null) {
                try {
                    // string() reads the whole body once and throws IOException if the read fails,
                    // which the second catch handles.
                    String responseData = response.body().string();
                    JSONObject json = new JSONObject(responseData);
                    String status = json.getString("status");
                    if (status.equals("success")) {
                        // The data object holds the user record under key "0" and a nested
                        // "appsetting" object whose own "0" entry holds the settings; a missing
                        // key throws JSONException and ends in the "Catch" error.
                        JSONObject json2 = new JSONObject(json.get("data").toString());
                        JSONObject json4 = new JSONObject(json2.get("0").toString());
                        JSONObject json3 = new JSONObject(new JSONObject(json2.get("appsetting").toString()).get("0").toString());
                        // Both fields are set before the demo check, so they are filled in whether
                        // or not the user is moved to the main dashboard.
                        dashboard.shareMessage = json3.getString("share_message");
                        dashboard.appLink = json3.getString("app_link");

                        // Only the exact string "0" triggers the switch; any other value, such as
                        // "1", leaves the user on the demo screen.
                        if (json4.getString("user_demo").equals("0")) {
                            Intent intent = new Intent(dashboard, MainDashboard.class);
                            dashboard.startActivity(intent);
                            dashboard.finish();
                        }
                        {dashboard.showMessage("Success");}
                    } else {
                        dashboard.showError("User not Register");
                    }
                } catch (JSONException e) {
                    {dashboard.showError("Catch");}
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
