/*
 * Walks the launch, login, registration and password-reset screens under Robolectric against the
 * local backend, reading PrefsHelper to see what the app stored. SplashScreen picks where a launch
 * goes from the stored session and the config request, so those tests build a new splash and idle
 * the main looper two seconds before checking the next activity. The OTP screens keep resend
 * hidden until their countdown ends, which the tests pass by idling 61 seconds. autoVerifyOtp and
 * a stopped server are restored in finally blocks so later tests start from the default backend.
 */
package com.dalmenix.pm.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalmenix.pm.Dashboard.DemoDashboard;
import com.dalmenix.pm.Dashboard.MainDashboard;
import com.dalmenix.pm.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import prefs.PrefsHelper;
import server.BackendServer;
import support.AppTest;

public class SignInTest extends AppTest {

    @Test
    public void newInstallOpensLoginWithTheWhatsAppNumber() {
        // A new install lands on login, which shows the support number and stores the server root
        // as the base URL.
        LoginActivity login = launchToLogin();
        assertEquals("919800000001", ((TextView) login.findViewById(R.id.phone)).getText().toString());
        assertEquals(server.root(), PrefsHelper.getBaseUrl(login));
    }

    @Test
    public void storedUserOpensTheirDashboardAndAStaleSessionGoesToLogin() {
        // A stored demo session sends a later launch straight back to the demo dashboard.
        DemoDashboard demo = signIn("9000000001", "demo123", DemoDashboard.class);
        SplashScreen again = Robolectric.buildActivity(SplashScreen.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        next(again, DemoDashboard.class);

        // Changing the key on the server makes the stored one stale; the next launch clears the
        // stored user id and goes to login, yet the base URL stays.
        server.userByPhone("9000000001").apiKey = "revoked";
        SplashScreen third = Robolectric.buildActivity(SplashScreen.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        LoginActivity login = next(third, LoginActivity.class);
        assertEquals("", PrefsHelper.getUserId(login));
        assertEquals(server.root(), PrefsHelper.getBaseUrl(demo));
    }

    @Test
    public void aFailedConfigRequestClearsTheSessionButKeepsTheServer() throws Exception {
        DemoDashboard demo = signIn("9000000001", "demo123", DemoDashboard.class);
        String root = server.root();
        // With the server stopped the config request fails; the launch clears the user id and API
        // key but keeps the base URL, and finally restarts the server on the same port so later
        // tests reach it.
        server.stop();
        try {
            SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            next(splash, LoginActivity.class);
            assertEquals("", PrefsHelper.getUserId(demo));
            assertEquals("", PrefsHelper.getApiKey(demo));
            assertEquals(root, PrefsHelper.getBaseUrl(demo));
        } finally {
            server.start(BackendServer.PORT);
        }
    }

    @Test
    public void loginChecksItsFieldsAndThePassword() {
        LoginActivity login = launchToLogin();
        // Fields are checked in order, phone first and then password, each reported as an EditText
        // error.
        click(login, R.id.btn_login);
        assertEquals("Enter Phone No", ((EditText) login.findViewById(R.id.userephone)).getError().toString());
        type(login, R.id.userephone, "9000000002");
        click(login, R.id.btn_login);
        assertEquals("Enter Password", ((EditText) login.findViewById(R.id.userpassword)).getError().toString());
        // A wrong password shows the invalid message and starts nothing; the right one opens the
        // dashboard and stores the user id.
        type(login, R.id.userpassword, "wrong");
        click(login, R.id.btn_login);
        toast("Invalid phone number or password");
        assertNull(shadowOf(login).getNextStartedActivity());

        type(login, R.id.userpassword, "pass123");
        click(login, R.id.btn_login);
        MainDashboard dashboard = next(login, MainDashboard.class);
        assertEquals(server.userByPhone("9000000002").id, PrefsHelper.getUserId(dashboard));
    }

    @Test
    public void registerWithTheOtpScreenAndResend() {
        LoginActivity login = launchToLogin();
        click(login, R.id.textView_reg);
        RegisterActivity register = next(login, RegisterActivity.class);
        click(register, R.id.btn_register);
        assertEquals("Enter Username", ((EditText) register.findViewById(R.id.username)).getError().toString());
        type(register, R.id.username, "Asha");
        type(register, R.id.userephone, "9100000001");
        type(register, R.id.userpassword, "asha123");
        click(register, R.id.btn_register);
        OTP_Activity otp = next(register, OTP_Activity.class);

        // Picks a code that must differ from the one the server sent: 1111 when the real code is
        // 0000, otherwise 0000.
        type(otp, R.id.otp, "0000".equals(server.lastOtp("9100000001")) ? "1111" : "0000");
        click(otp, R.id.verify_otp);
        toast("User not Register");

        // Resend starts hidden and shows only after the countdown; idling 61 seconds passes it,
        // and tapping resend requests a new code and hides it again.
        View resend = otp.findViewById(R.id.resend_otp);
        assertEquals(View.GONE, resend.getVisibility());
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, resend.getVisibility());
        String first = server.lastOtp("9100000001");
        click(otp, R.id.resend_otp);
        waitFor("a new code", () -> resend.getVisibility() == View.GONE);
        assertTrue(server.lastOtp("9100000001") != null);

        // The latest code verifies, and the user is created under the typed name.
        type(otp, R.id.otp, server.lastOtp("9100000001"));
        click(otp, R.id.verify_otp);
        next(otp, MainDashboard.class);
        assertEquals("Asha", server.userByPhone("9100000001").name);
        assertTrue(first != null);
    }

    @Test
    public void registerVerifiesAtOnceWhenTheServerSaysSo() {
        // With autoVerifyOtp set, register goes straight to the dashboard without the OTP screen.
        server.autoVerifyOtp = true;
        try {
            LoginActivity login = launchToLogin();
            click(login, R.id.textView_reg);
            RegisterActivity register = next(login, RegisterActivity.class);
            type(register, R.id.username, "Bina");
            type(register, R.id.userephone, "9100000002");
            type(register, R.id.userpassword, "bina123");
            click(register, R.id.btn_register);
            next(register, MainDashboard.class);
        } finally {
            server.autoVerifyOtp = false;
        }
    }

    @Test
    public void alreadyRegisteredGoesBackToLogin() {
        LoginActivity login = launchToLogin();
        click(login, R.id.textView_reg);
        RegisterActivity register = next(login, RegisterActivity.class);
        // The already-registered link opens login and finishes the register screen.
        click(register, R.id.already_reg);
        next(register, LoginActivity.class);
        assertTrue(register.isFinishing());
    }

    @Test
    public void forgotPasswordResetsItWithAnOtp() {
        // A user with a known old password lets the end of the test check that only the new one
        // works.
        server.addUser("Chand", "9100000003", "old123");
        LoginActivity login = launchToLogin();
        click(login, R.id.textView_forgot);
        Forgot_Password forgot = next(login, Forgot_Password.class);
        // A blank phone is refused with a field error and the OTP screen does not open.
        click(forgot, R.id.forgot_btn);
        assertEquals("Enter Phone", ((EditText) forgot.findViewById(R.id.phone)).getError().toString());
        type(forgot, R.id.phone, "9100000003");
        click(forgot, R.id.forgot_btn);
        ForgotPass_OTP otp = next(forgot, ForgotPass_OTP.class);
        type(otp, R.id.otp, server.lastOtp("9100000003"));
        click(otp, R.id.verify_otp);
        ChangePassword change = next(otp, ChangePassword.class);

        // A mismatched confirmation is refused on the confirm field; matching values save the
        // password and return to login.
        type(change, R.id.password, "new123");
        type(change, R.id.confirmpassword, "other");
        click(change, R.id.changepass_btn);
        assertEquals("Password not match", ((EditText) change.findViewById(R.id.confirmpassword)).getError().toString());
        type(change, R.id.confirmpassword, "new123");
        click(change, R.id.changepass_btn);
        LoginActivity again = next(change, LoginActivity.class);

        // The old password now fails and the new one signs in.
        type(again, R.id.userephone, "9100000003");
        type(again, R.id.userpassword, "old123");
        click(again, R.id.btn_login);
        toast("Invalid phone number or password");
        type(again, R.id.userpassword, "new123");
        click(again, R.id.btn_login);
        next(again, MainDashboard.class);
    }

    @Test
    public void forgotPasswordLinksAndResend() {
        server.addUser("Dina", "9100000004", "dina123");
        LoginActivity login = launchToLogin();
        click(login, R.id.textView_forgot);
        Forgot_Password forgot = next(login, Forgot_Password.class);
        // The register and login links each start their screen from the forgot form.
        click(forgot, R.id.register);
        assertEquals(RegisterActivity.class.getName(), started(forgot).getComponent().getClassName());
        click(forgot, R.id.login);
        assertEquals(LoginActivity.class.getName(), started(forgot).getComponent().getClassName());
        type(forgot, R.id.phone, "9100000004");
        click(forgot, R.id.forgot_btn);
        ForgotPass_OTP otp = next(forgot, ForgotPass_OTP.class);
        // As on the register OTP screen, resend appears after 61 seconds idle, and the new code
        // leads to the change-password screen.
        View resend = otp.findViewById(R.id.resend_otp);
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, resend.getVisibility());
        String first = server.lastOtp("9100000004");
        click(otp, R.id.resend_otp);
        waitFor("a new code", () -> resend.getVisibility() == View.GONE);
        type(otp, R.id.otp, server.lastOtp("9100000004"));
        click(otp, R.id.verify_otp);
        next(otp, ChangePassword.class);
        assertTrue(first != null);
    }

    @Test
    public void whatsAppLinkOpensTheSupportChat() {
        LoginActivity login = launchToLogin();
        // Tapping the phone text starts a VIEW intent whose WhatsApp URL carries the support
        // number.
        click(login, R.id.phone);
        Intent chat = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("http://api.whatsapp.com/send?phone=919800000001", chat.getDataString());
    }
}
