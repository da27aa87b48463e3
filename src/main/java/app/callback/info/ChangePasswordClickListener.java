/*
 * Click handler for the change-password screen whose action is fixed by actionType at
 * construction: 0 only closes the activity, and any other value opens LoginActivity and then
 * closes the current one.
 */
package app.callback.info;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dalmenix.pm.Login.LoginActivity;
import com.dalmenix.pm.SideBarActivity.Chang_Password;

public final class ChangePasswordClickListener implements View.OnClickListener {

    public final Chang_Password changePassword;
    public final int actionType;

    public ChangePasswordClickListener(Chang_Password changePassword, int actionType) {
        this.changePassword = changePassword;
        this.actionType = actionType;
    }

    @Override
    public void onClick(View view) {
        // Only 0 is matched exactly, so values such as 1 and -1 both take the default branch to
        // the login screen.
        switch (actionType) {
            case 0:{
                Activity activity = changePassword;
                activity.finish();
                break;
            }
            default:{
                Chang_Password activity = changePassword;
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
                // Finishing after startActivity takes this screen off the back stack and leaves
                // the login screen in its place.
                activity.finish();
                break;
            }
        }
    }
}
