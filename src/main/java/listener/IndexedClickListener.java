package listener;

import android.content.Intent;
import android.view.View;

import com.dalmenix.pm.Login.ChangePassword;
import com.dalmenix.pm.Login.ForgotPass_OTP;
import com.dalmenix.pm.Login.LoginActivity;
import com.dalmenix.pm.Login.RegisterActivity;
import com.google.gson.JsonObject;

import app.auth.ChangePasswordCallback;
import app.auth.ForgotPassOtpCallback;
import core.ApiService;
import prefs.PrefsHelper;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Click handler of several screens; the index picks the screen and its action. */
public final class IndexedClickListener implements View.OnClickListener {

    private final int index;
    private final Object target;

    public IndexedClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    static ApiService service(android.content.Context ctx) {
        return new Retrofit.Builder()
                .baseUrl(PrefsHelper.getBaseUrl(ctx) + "/appapi/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 3: {
                // ChangePassword: both fields given and equal, then the new password is sent.
                ChangePassword screen = (ChangePassword) target;
                String password = screen.password.getText().toString();
                String confirm = screen.confirmPassword.getText().toString();
                if (password.isEmpty()) {
                    screen.password.setError("Enter Password");
                } else if (confirm.isEmpty()) {
                    screen.confirmPassword.setError("Enter Confirm Password");
                } else if (!password.equals(confirm)) {
                    screen.confirmPassword.setError("Password not match");
                } else {
                    JsonObject params = new JsonObject();
                    params.addProperty("apikey", PrefsHelper.getApiKey(screen));
                    params.addProperty("appkey", PrefsHelper.getAppKey(screen));
                    params.addProperty("mid", PrefsHelper.getMid(screen));
                    params.addProperty("userid", PrefsHelper.getUserId(screen));
                    params.addProperty("pass", password);
                    service(screen).resetPassword(params).enqueue(new ChangePasswordCallback(screen));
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
                screen.startActivity(new Intent(screen, LoginActivity.class));
                screen.finish();
                return;
            }
            default:
        }
    }
}
