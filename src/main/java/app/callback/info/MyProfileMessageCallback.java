package app.callback.info;

import com.dalmenix.pm.SideBarActivity.MyProfile;

import h5.c0_2;

import org.json.JSONException;
import org.json.JSONObject;

import w5.b0_2;

public final class MyProfileMessageCallback implements w5.d<c0_2> {

    public final MyProfile activity;

    public MyProfileMessageCallback(MyProfile activity) {
        this.activity = activity;
    }

    @Override
    public void a(w5.b_2<c0_2> call, b0_2<c0_2> response) {
        // Only 200 is parsed; the server's message is shown for both success and non-success
        // statuses.
        if (response.a.f == 200) {
            if (response.b != null) {
                try {
                    String responseStr = response.b.m();
                    JSONObject json = new JSONObject(responseStr);
                    // Malformed JSON or a missing status or message key ends in the fixed "Catch"
                    // error.
                    if (json.getString("status").equals("success")) {
                        activity.showSuccess(json.getString("message"));
                    } else {
                        activity.showError(json.getString("message"));
                    }
                } catch (JSONException e) {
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
    public void b(w5.b_2<c0_2> call, Throwable t) {
        activity.showError("Fail");
    }
}
