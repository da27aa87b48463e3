/*
 * Handles one click for one of several screens: the index given at construction picks a case in
 * onClick, which casts target to the class that case expects and runs its action. The actions open
 * a date picker, check form fields and enqueue a Retrofit call, open another screen, finish an
 * activity or dismiss a dialog. The static service and ids helpers build the backend client from
 * the stored server root and the identity fields from PrefsHelper, and SwitchClickListener reuses
 * both. If the index and the target's type don't match, the click throws ClassCastException.
 */
package listener;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.dalmenix.pm.GaliDesawar.GaliDesawarBidHistory;
import com.dalmenix.pm.GaliDesawar.GaliDesawarWinHistory;
import com.dalmenix.pm.Login.ChangePassword;
import com.dalmenix.pm.Login.ForgotPass_OTP;
import com.dalmenix.pm.Login.LoginActivity;
import com.dalmenix.pm.Login.RegisterActivity;
import com.dalmenix.pm.SideBarActivity.Chang_Password;
import com.dalmenix.pm.Starline.StarlineBidHistory;
import com.google.gson.JsonObject;

import app.auth.ForgotPassOtpCallback;
import app.callback.info.ChangePasswordCallback;
import core.ApiService;
import prefs.PrefsHelper;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Click handler of several screens; the index picks the screen and its action. */
public final class IndexedClickListener implements View.OnClickListener {

    /**
     * Picks the case in onClick; indices 1 to 13 are handled and any other does nothing.
     */
    private final int index;
    /**
     * The screen or dialog that the chosen case casts to, so it must be of the type that case
     * expects.
     */
    private final Object target;

    public IndexedClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    /** The backend at the stored server root. */
    public static ApiService service(android.content.Context ctx) {
        // A new Retrofit client is built on every call. The appended path ends in "/", which
        // Retrofit requires of a base URL.
        return new Retrofit.Builder()
                .baseUrl(PrefsHelper.getBaseUrl(ctx) + "/appapi/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /** The four values that identify the signed-in user on every request. */
    public static JsonObject ids(android.content.Context ctx) {
        // Each call returns a new object, so a caller can add its own fields without touching
        // other requests. Values that were never stored go in as "", because PrefsHelper reads
        // missing keys that way.
        JsonObject params = new JsonObject();
        params.addProperty("apikey", PrefsHelper.getApiKey(ctx));
        params.addProperty("appkey", PrefsHelper.getAppKey(ctx));
        params.addProperty("mid", PrefsHelper.getMid(ctx));
        params.addProperty("userid", PrefsHelper.getUserId(ctx));
        return params;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 1: {
                GaliDesawarBidHistory screen = (GaliDesawarBidHistory) target;
                screen.showDatePicker(screen.endDateInput);
                return;
            }
            case 2: {
                GaliDesawarWinHistory screen = (GaliDesawarWinHistory) target;
                screen.pickDate(screen.end);
                return;
            }
            case 3: {
                // ChangePassword: both fields given and equal, then the new password is sent.
                ChangePassword screen = (ChangePassword) target;
                // The checks run in order and stop at the first failure: only that field gets an
                // error, and nothing is sent.
                String password = screen.password.getText().toString();
                String confirm = screen.confirmPassword.getText().toString();
                if (password.isEmpty()) {
                    screen.password.setError("Enter Password");
                } else if (confirm.isEmpty()) {
                    screen.confirmPassword.setError("Enter Confirm Password");
                } else if (!password.equals(confirm)) {
                    screen.confirmPassword.setError("Password not match");
                } else {
                    // The fully qualified app.auth.ChangePasswordCallback is needed because the
                    // simple name ChangePasswordCallback is imported from app.callback.info for
                    // case 6.
                    JsonObject params = ids(screen);
                    params.addProperty("pass", password);
                    service(screen).resetPassword(params).enqueue(new app.auth.ChangePasswordCallback(screen));
                }
                return;
            }
            case 4: {
                // ForgotPass_OTP: the code is checked for the phone that asked for it.
                ForgotPass_OTP screen = (ForgotPass_OTP) target;
                String otp = screen.otpField.getText().toString();
                if (otp.isEmpty()) {
                    screen.otpField.setError("Enter OTP");
                    return;
                }
                // Built by hand rather than through ids, so it carries no apikey or userid, only
                // the app key, mid, the saved phone and the typed code.
                JsonObject params = new JsonObject();
                params.addProperty("appkey", PrefsHelper.getAppKey(screen));
                params.addProperty("mid", PrefsHelper.getMid(screen));
                params.addProperty("phone", PrefsHelper.getPhone(screen));
                params.addProperty("otpcode", otp);
                service(screen).submitOtp(params).enqueue(new ForgotPassOtpCallback(screen));
                return;
            }
            case 5: {
                RegisterActivity screen = (RegisterActivity) target;
                // The registration screen is finished after login opens, so it is no longer on the
                // back stack.
                screen.startActivity(new Intent(screen, LoginActivity.class));
                screen.finish();
                return;
            }
            case 6: {
                // Chang_Password: all three fields given and the new one confirmed, then the change is sent.
                Chang_Password screen = (Chang_Password) target;
                String oldPassword = screen.oldPassword.getText().toString();
                String newPassword = screen.newPassword.getText().toString();
                String confirm = screen.confirmPassword.getText().toString();
                // Same first-failure order as case 3, with the old password checked before the new
                // pair.
                if (oldPassword.isEmpty()) {
                    screen.oldPassword.setError("Enter Old Password");
                } else if (newPassword.isEmpty()) {
                    screen.newPassword.setError("Enter New Password");
                } else if (confirm.isEmpty()) {
                    screen.confirmPassword.setError("Enter Confirm Password");
                } else if (!newPassword.equals(confirm)) {
                    screen.confirmPassword.setError("Password not match");
                } else {
                    JsonObject params = ids(screen);
                    params.addProperty("oldpass", oldPassword);
                    params.addProperty("newpass", newPassword);
                    service(screen).changePassword(params).enqueue(new ChangePasswordCallback(screen));
                }
                return;
            }
            // Five screens share this case, so each one's target must be an Activity.
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                // DemoProfile, Enquiry, GameRates, MyProfile and Notice: back
                ((Activity) target).finish();
                return;
            case 12: {
                StarlineBidHistory screen = (StarlineBidHistory) target;
                screen.showDatePicker(screen.endDateEdit);
                return;
            }
            case 13:
                // Add_Cash: the failed-payment popup closes
                ((AlertDialog) target).dismiss();
                return;
            // Any unmatched index ends the click without doing anything.
            default:
        }
    }
}
