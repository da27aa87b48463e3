/*
 * Checks, after a user request, whether the account is a demo account. On a success status it
 * unwraps "data", takes the record stored under key "0", and parses the "0" entry of "appsetting".
 * If user_demo is "1", it opens DemoDashboard and finishes the current activity. Failures at each
 * stage call showError with a fixed text.
 */
package app.callback.info;

import java.io.IOException;
import android.content.Intent;

import com.dalmenix.pm.Dashboard.DemoDashboard;
import core.BaseActivity;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public final class DemoCheckCallback implements retrofit2.Callback<ResponseBody> {

    public final BaseActivity activity;

    public DemoCheckCallback(BaseActivity activity) {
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
                        // Converting to text and parsing again builds a separate JSONObject, so
                        // "data" must hold an object; otherwise the parse throws into the catch.
                        JSONObject userDataObject = new JSONObject(json.get("data").toString());
                        // "0" is a string key of the data object, not an array index.
                        JSONObject userData = new JSONObject(userDataObject.get("0").toString());
                        // "appsetting" and its "0" entry must both be present, or the
                        // JSONException skips the demo check that follows.
                        JSONObject appSetting = new JSONObject(new JSONObject(userDataObject.get("appsetting").toString()).get("0").toString());
                        // Any other value, "0" for example, leaves the user on the current screen
                        // with no message.
                        if (userData.getString("user_demo").equals("1")) {
                            Intent intent = new Intent(activity, DemoDashboard.class);
                            activity.startActivity(intent);
                            activity.finish();
                        }
                    } else {
                        // Every non-success status shows this fixed text, not the server's
                        // message.
                        activity.showError("User not Register");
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
