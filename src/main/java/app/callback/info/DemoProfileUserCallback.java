/*
 * Fills the demo profile's name, email and mobile fields from the user array that the server
 * returns. On a success status each element of the "data" array writes its username, email and
 * mobile into the activity's text fields. Other outcomes call showError with a fixed text.
 */
package app.callback.info;

import java.io.IOException;
import com.dalmenix.pm.SideBarActivity.DemoProfile;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public final class DemoProfileUserCallback implements retrofit2.Callback<ResponseBody> {

    public final DemoProfile activity;

    public DemoProfileUserCallback(DemoProfile activity) {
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
                        // "data" must be a JSON array here. An object under "data" throws
                        // JSONException and shows "Catch".
                        JSONArray data = json.getJSONArray("data");
                        int i = 0;
                        // Each pass overwrites the same three fields, so with two elements the
                        // second one's values stay on screen, and an empty array leaves the fields
                        // unchanged.
                        for (int length = data.length(); i < length; i++) {
                            JSONObject jsonObject = data.getJSONObject(i);

                            // If a key is missing, getString throws partway through the loop, and
                            // fields already set from earlier elements keep their values.
                            activity.nameField.setText(jsonObject.getString("username"));
                            activity.emailField.setText(jsonObject.getString("email"));
                            activity.numberField.setText(jsonObject.getString("mobile"));
                        }
                    } else {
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
