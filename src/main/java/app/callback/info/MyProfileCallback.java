package app.callback.info;

import android.content.Intent;

import com.dalmenix.pm.Dashboard.DemoDashboard;
import com.dalmenix.pm.SideBarActivity.MyProfile;

import h5.c0_2;

import org.json.JSONException;
import org.json.JSONObject;

import w5.b0_2;

public final class MyProfileCallback implements w5.d<c0_2> {

    public final MyProfile activity;

    public MyProfileCallback(MyProfile activity) {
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
                        JSONObject appSetting = new JSONObject(new JSONObject(userDataObject.get("appsetting").toString()).get("0").toString());
                        // The balance is set before the demo check, so it shows even when the
                        // screen then redirects; a missing walletbalance key skips the redirect
                        // and shows "Catch".
                        activity.wallet_amount.setText(userData.getString("walletbalance"));
                        // Only user_demo equal to the string 1 opens DemoDashboard and finishes
                        // this screen.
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
