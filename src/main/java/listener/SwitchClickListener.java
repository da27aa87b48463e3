/*
 * Handles one click for several screens in the same way as IndexedClickListener: the constructor
 * index, 4 to 13, picks a case that casts target to the screen it expects and acts on it. Requests
 * are built with IndexedClickListener.service and ids, and profile adds the fields for the two
 * profile-update cases. Most cases hand the reply to a callback class, while the enquiry case
 * handles its reply inline. Indices outside 4 to 13 do nothing.
 */
package listener;

import android.content.Context;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dalmenix.pm.GaliDesawar.GaliDesawar;
import com.dalmenix.pm.GaliDesawar.GaliDesawarBidHistory;
import com.dalmenix.pm.Login.ChangePassword;
import com.dalmenix.pm.Login.OTP_Activity;
import com.dalmenix.pm.SideBarActivity.DemoProfile;
import com.dalmenix.pm.SideBarActivity.Enquiry;
import com.dalmenix.pm.SideBarActivity.MyProfile;
import com.dalmenix.pm.Starline.StarlineWinHistory;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import app.auth.OtpCallback;
import app.callback.info.DemoProfileMessageCallback;
import app.callback.info.MyProfileMessageCallback;
import okhttp3.ResponseBody;
import prefs.PrefsHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The click handler of several screens; the index picks the action. */
public final class SwitchClickListener implements View.OnClickListener {

    /**
     * Selects the case in onClick; the target must match the type that case casts to.
     */
    private final int index;
    private final Object target;

    public SwitchClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    /**
     * Builds the profile-update body from the identity fields of ids plus name, email and mobile
     * exactly as typed. No field is checked for emptiness, so blank values are sent as "".
     */
    static JsonObject profile(android.content.Context ctx, String name, String email, String mobile) {
        JsonObject params = IndexedClickListener.ids(ctx);
        params.addProperty("name", name);
        params.addProperty("email", email);
        params.addProperty("mobile", mobile);
        return params;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 4: {
                // GaliDesawar: bid history
                GaliDesawar screen = (GaliDesawar) target;
                screen.startActivity(new Intent(screen, GaliDesawarBidHistory.class));
                return;
            }
            case 5: {
                // ChangePassword: WhatsApp support
                ChangePassword screen = (ChangePassword) target;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Reads the "login" preferences directly instead of going through PrefsHelper. A
                // missing value leaves an empty phone at the end of the URL.
                String whatsapp = screen.getSharedPreferences("login", Context.MODE_PRIVATE).getString("Whatsapp", "");
                intent.setData(Uri.parse("http://api.whatsapp.com/send?phone=" + whatsapp));
                screen.startActivity(intent);
                return;
            }
            case 6: {
                // OTP_Activity: verify the registration code
                OTP_Activity screen = (OTP_Activity) target;
                String otp = screen.otpInput.getText().toString();
                if (otp.isEmpty()) {
                    screen.otpInput.setError("Enter OTP");
                    return;
                }
                // Sends the same four fields as the forgot-password case of IndexedClickListener
                // to the same submitOtp call; only the callback, OtpCallback, differs.
                JsonObject params = new JsonObject();
                params.addProperty("appkey", PrefsHelper.getAppKey(screen));
                params.addProperty("mid", PrefsHelper.getMid(screen));
                params.addProperty("phone", PrefsHelper.getPhone(screen));
                params.addProperty("otpcode", otp);
                IndexedClickListener.service(screen).submitOtp(params).enqueue(new OtpCallback(screen));
                return;
            }
            case 7: {
                DemoProfile screen = (DemoProfile) target;
                // Unlike Enquiry, the profile screens check no input before sending.
                IndexedClickListener.service(screen).updateProfile(profile(screen, screen.nameField.getText().toString(),
                        screen.emailField.getText().toString(), screen.numberField.getText().toString()))
                        .enqueue(new DemoProfileMessageCallback(screen));
                return;
            }
            case 8: {
                // Enquiry: the text is sent and the reply's message shown
                Enquiry screen = (Enquiry) target;
                String enquiry = screen.enquiryField.getText().toString();
                if (enquiry.isEmpty()) {
                    screen.enquiryField.setError("Enter Enquiry");
                    return;
                }
                JsonObject params = IndexedClickListener.ids(screen);
                params.addProperty("enquiry", enquiry);
                IndexedClickListener.service(screen).sendEnquiry(params).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // If the response has no body (body() is null for a non-2xx reply),
                            // string() throws, and a missing "status" or "message" key throws
                            // JSONException. Both go to the catch and show "Catch".
                            JSONObject json = new JSONObject(response.body().string());
                            if (json.getString("status").equals("success")) {
                                // The field is cleared only on success, so after an error the user
                                // can resend the same text.
                                screen.enquiryField.setText("");
                                screen.showSuccess(json.getString("message"));
                            } else {
                                screen.showError(json.getString("message"));
                            }
                        } catch (Exception e) {
                            screen.showError("Catch");
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Runs when no reply arrives at all, for example on a network error.
                        screen.showError("Fail");
                    }
                });
                return;
            }
            case 10: {
                MyProfile screen = (MyProfile) target;
                // Same request as case 7; only the screen type and its callback differ.
                IndexedClickListener.service(screen).updateProfile(profile(screen, screen.nameField.getText().toString(),
                        screen.emailField.getText().toString(), screen.numberField.getText().toString()))
                        .enqueue(new MyProfileMessageCallback(screen));
                return;
            }
            case 11: {
                StarlineWinHistory screen = (StarlineWinHistory) target;
                screen.showDatePicker(screen.endDateEdit);
                return;
            }
            case 12:
                // Add_Cash: the successful-payment popup closes
                ((AlertDialog) target).dismiss();
                return;
            // These are grouped out of numeric order; both just finish their activity, so target
            // must be an Activity.
            case 9:
            case 13:
                // HowToPlay and Wallet_History: back
                ((Activity) target).finish();
                return;
            // Indices with no case, including 1 to 3, do nothing.
            default:
        }
    }
}
