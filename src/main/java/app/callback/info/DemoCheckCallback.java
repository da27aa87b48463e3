package app.callback.info;

import android.content.Intent;

import com.dalmenix.pm.Dashboard.DemoDashboard;
import com.dalmenix.pm.SideBarActivity.Chang_Password;

import h5.c0_2;

import org.json.JSONException;
import org.json.JSONObject;

import w5.b0_2;

public final class DemoCheckCallback implements w5.d<c0_2> {

    public final Chang_Password activity;

    public DemoCheckCallback(Chang_Password activity) {
        this.activity = activity;
    }

    @Override
    public void a(w5.b_2<c0_2> call, b0_2<c0_2> response) {
        if (response.a.f == 200) {
            if (response.b != null) {
                try {
                    String responseStr = response.b.m();
                    JSONObject json = new JSONObject(responseStr);
                    if (json.getString("status").equals("success")) {
                        // Round-tripping through toString accepts data either as a nested object
                        // or as a string holding JSON.
                        JSONObject userDataObject = new JSONObject(json.get("data").toString());
                        JSONObject userData = new JSONObject(userDataObject.get("0").toString());
                        // Parsing needs an appsetting entry with key 0; if it is missing, the
                        // exception ends in the "Catch" error.
                        JSONObject appSetting = new JSONObject(new JSONObject(userDataObject.get("appsetting").toString()).get("0").toString());
                        // Only user_demo equal to the string 1 redirects; any other value leaves
                        // this screen open with no message.
                        if (userData.getString("user_demo").equals("1")) {
                            Intent intent = new Intent(activity, DemoDashboard.class);
                            activity.startActivity(intent);
                            activity.finish();
                        }
                    } else {
                        activity.showError("User not Register");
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
