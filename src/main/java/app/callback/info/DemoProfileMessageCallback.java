/*
 * Shows the server's reply to a demo-profile request. On a 200 response with a body, the JSON
 * "status" chooses between showSuccess and showError, and the server's "message" is passed to
 * either one. A null body, a non-200 code, a parse or read failure, and a transport failure each
 * show a fixed error text.
 */
package app.callback.info;

import java.io.IOException;
import com.dalmenix.pm.SideBarActivity.DemoProfile;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public final class DemoProfileMessageCallback implements retrofit2.Callback<ResponseBody> {

    public final DemoProfile activity;

    public DemoProfileMessageCallback(DemoProfile activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.code() == 200) {
            if (response.body() != null) {
                try {
                    String responseStr = response.body().string();
                    JSONObject json = new JSONObject(responseStr);
                    if (json.getString("status").equals("success")) {
                        // "message" must be present. If it is missing, the JSONException goes to
                        // the catch and the user sees "Catch" instead of a success message.
                        activity.showSuccess(json.getString("message"));
                    } else {
                        // Any status other than exactly "success", whatever its case or spelling,
                        // is treated as an error.
                        activity.showError(json.getString("message"));
                    }
                } catch (JSONException | IOException e) {
                    activity.showError("Catch");
                }

            } else {
                activity.showError("Response Body Error");
            }
        } else {
            activity.showError("Response 200 Error");
        }
    }

    @Override
    public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
        activity.showError("Fail");
    }
}
