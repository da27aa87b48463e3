package app.callback.info;

import com.dalmenix.pm.SideBarActivity.Chang_Password;

import h5.c0_2;

import org.json.JSONException;
import org.json.JSONObject;

import w5.b0_2;

public final class ChangePasswordCallback implements w5.d<c0_2> {

    public final Chang_Password activity;

    public ChangePasswordCallback(Chang_Password activity) {
        this.activity = activity;
    }

    @Override
    public void a(w5.b_2<c0_2> call, b0_2<c0_2> response) {
        // Only exactly 200 takes the parsing path; any other value shows a fixed error.
        if (response.a.f == 200) {
            if (response.b != null) {
                // A malformed body or a missing status or message key throws and shows the fixed
                // "Catch" error.
                try {
                    String responseStr = response.b.m();
                    JSONObject json = new JSONObject(responseStr);
                    if (json.getString("status").equals("success")) {
                        activity.showSuccess(json.getString("message"));
                        // The dialog opens only after the success message is shown.
                        Chang_Password.showChangePasswordDialog(activity);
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
