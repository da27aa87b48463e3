/*
 * Handles the reply to a change-password request: a 200 response with a body is read as JSON, and
 * its "status" field decides whether the server's "message" is shown as a success or an error. On
 * success the activity is also passed to Chang_Password.showChangePasswordDialog after
 * showSuccess. Every other path (a non-200 code, a null body, a read or parse failure, or a
 * transport failure) ends in one showError call with a fixed text.
 */
package app.callback.info;

import java.io.IOException;
import com.dalmenix.pm.SideBarActivity.Chang_Password;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public final class ChangePasswordCallback implements retrofit2.Callback<ResponseBody> {

    public final Chang_Password activity;

    public ChangePasswordCallback(Chang_Password activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.code() == 200) {
            if (response.body() != null) {
                try {
                    // ResponseBody.string() reads and closes the stream, so the body can be read
                    // this one time only.
                    String responseStr = response.body().string();
                    JSONObject json = new JSONObject(responseStr);
                    // If "status" is missing, getString throws JSONException, which falls into the
                    // catch below and shows "Catch".
                    if (json.getString("status").equals("success")) {
                        activity.showSuccess(json.getString("message"));
                        Chang_Password.showChangePasswordDialog(activity);
                    } else {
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
