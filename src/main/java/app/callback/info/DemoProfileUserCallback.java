package app.callback.info;

import com.dalmenix.pm.SideBarActivity.DemoProfile;

import h5.c0_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import w5.b0_2;

public final class DemoProfileUserCallback implements w5.d<c0_2> {

    public final DemoProfile activity;

    public DemoProfileUserCallback(DemoProfile activity) {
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
                        // getJSONArray throws if data is not an array, which shows "Catch".
                        JSONArray data = json.getJSONArray("data");
                        int i = 0;
                        // Each element overwrites the same three fields, so the last one wins; an
                        // empty array leaves them unchanged.
                        for (int length = data.length(); i < length; i++) {
                            JSONObject jsonObject = data.getJSONObject(i);

                            activity.name.setText(jsonObject.getString("username"));
                            activity.email.setText(jsonObject.getString("email"));
                            activity.number.setText(jsonObject.getString("mobile"));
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
