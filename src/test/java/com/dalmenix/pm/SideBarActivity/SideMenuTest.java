/*
 * Robolectric tests for the side-menu screens: rates and how-to-play text, enquiry, notices,
 * password change, profile, demo profile and contact details. Most tests sign in first through the
 * shared AppTest helpers, so the fake server knows the session. They then open the screen directly
 * with open and drive its views by id. Each test checks one of three things: view state, data the
 * fake server recorded, or the activity the screen started next. Demo accounts are expected to be
 * moved on to the demo dashboard instead of using the screen.
 */
package com.dalmenix.pm.SideBarActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmenix.pm.Dashboard.DemoDashboard;
import com.dalmenix.pm.Dashboard.MainDashboard;
import com.dalmenix.pm.Login.LoginActivity;
import com.dalmenix.pm.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import support.AppTest;

public class SideMenuTest extends AppTest {

    /**
     * Robolectric's setup runs the activity through create, start and resume, so its views exist
     * before any test reads or clicks them.
     */
    private static <T extends android.app.Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * The cast means a wrong id or a non-text view fails the test with an exception rather than
     * returning an empty string.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void gameRatesAndHowToPlayShowTheirTextAndGoBack() {
        GameRates rates = open(GameRates.class);
        assertTrue(text(rates, R.id.rates_text).contains("Single Digit"));
        click(rates, R.id.backbtn);
        assertTrue(rates.isFinishing());
        HowToPlay howTo = open(HowToPlay.class);
        assertTrue(text(howTo, R.id.howto_text).length() > 0);
        click(howTo, R.id.backbtn);
        assertTrue(howTo.isFinishing());
    }

    @Test
    public void enquiryIsSentToTheServer() {
        // The enquiry screen is checked twice in order: an empty submit must set the field error,
        // and only a filled one must reach the server.
        signIn("9000000002", "pass123", MainDashboard.class);
        Enquiry enquiry = open(Enquiry.class);
        click(enquiry, R.id.submit);
        assertEquals("Enter Enquiry", ((EditText) enquiry.findViewById(R.id.enquiry)).getError().toString());
        type(enquiry, R.id.enquiry, "When are results declared?");
        click(enquiry, R.id.submit);
        toast("Your enquiry has been sent");
        // Index 0 is read, so the test expects this enquiry to be the first one in the server's
        // list.
        assertEquals("When are results declared?",
                server.enquiries().get(0).getAsJsonObject().get("enquiry").getAsString());
        click(enquiry, R.id.backbtn);
        assertTrue(enquiry.isFinishing());
    }

    @Test
    public void noticesAreListed() {
        signIn("9000000002", "pass123", MainDashboard.class);
        Notice notice = open(Notice.class);
        RecyclerView list = notice.findViewById(R.id.noticerv);
        assertEquals("Welcome", ((TextView) row(list, 0).findViewById(R.id.title)).getText().toString());
        // The server is expected to serve exactly two notices, with "Welcome" as the first row's
        // title.
        assertEquals(2, list.getAdapter().getItemCount());
        click(notice, R.id.backbtn);
        assertTrue(notice.isFinishing());
    }

    @Test
    public void changePasswordChecksItsFieldsAndTheOldPassword() {
        server.addUser("Fay", "9100000020", "fay123");
        signIn("9100000020", "fay123", MainDashboard.class);
        Chang_Password change = open(Chang_Password.class);
        type(change, R.id.oldpass, "fay123");
        type(change, R.id.newpass, "fay456");
        type(change, R.id.confpass, "fay789");
        click(change, R.id.submit);
        assertEquals("Password not match", ((EditText) change.findViewById(R.id.confpass)).getError().toString());
        // The confirm field is retyped to match the new password, so this submit gets past the
        // local match check and only the old password is wrong.
        type(change, R.id.oldpass, "wrong");
        type(change, R.id.confpass, "fay456");
        click(change, R.id.submit);
        toast("Old password is wrong");
        // Only the old password changes here; the new and confirm fields still hold the matching
        // value from the step above.
        type(change, R.id.oldpass, "fay123");
        click(change, R.id.submit);
        toast("Password changed successfully");
        clickInDialog(R.id.yesButton);
        // Signing in again with the new password and reaching the dashboard proves the change was
        // stored on the server.
        LoginActivity login = next(change, LoginActivity.class);
        type(login, R.id.userephone, "9100000020");
        type(login, R.id.userpassword, "fay456");
        click(login, R.id.btn_login);
        next(login, MainDashboard.class);
    }

    @Test
    public void demoUserIsSentFromChangePasswordToTheDemoDashboard() {
        signIn("9000000001", "demo123", DemoDashboard.class);
        Chang_Password change = open(Chang_Password.class);
        next(change, DemoDashboard.class);
    }

    @Test
    public void myProfileLoadsAndSavesTheDetails() {
        server.addUser("Gita", "9100000021", "gita123");
        signIn("9100000021", "gita123", MainDashboard.class);
        MyProfile profile = open(MyProfile.class);
        // The fields are filled after the screen opens, so the test waits for them instead of
        // asserting at once; a new account's wallet is expected to read 0.
        waitFor("the profile", () -> text(profile, R.id.name).equals("Gita"));
        assertEquals("9100000021", text(profile, R.id.number));
        waitFor("the wallet", () -> text(profile, R.id.wallet_amount).equals("0"));
        type(profile, R.id.name, "Gita Rao");
        type(profile, R.id.email, "gita@example.com");
        click(profile, R.id.submit);
        toast("Profile updated");
        // A second instance is opened so the saved values must come back from the server rather
        // than from the first screen's fields.
        MyProfile again = open(MyProfile.class);
        waitFor("the new profile", () -> text(again, R.id.name).equals("Gita Rao"));
        assertEquals("gita@example.com", text(again, R.id.email));
    }

    @Test
    public void demoProfileLoadsAndSavesAndSendsOthersAway() {
        // The demo flag is set before sign-in so the login lands on the demo dashboard.
        server.addUser("Hari", "9100000022", "hari123").demo = "1";
        signIn("9100000022", "hari123", DemoDashboard.class);
        DemoProfile profile = open(DemoProfile.class);
        waitFor("the profile", () -> text(profile, R.id.name).equals("Hari"));
        type(profile, R.id.email, "hari@example.com");
        click(profile, R.id.submit);
        toast("Profile updated");
        assertEquals("hari@example.com", server.userByPhone("9100000022").email);

        // Turning the flag off on the server means the next DemoProfile is expected to send the
        // user to the main dashboard.
        server.userByPhone("9100000022").demo = "0";
        DemoProfile other = open(DemoProfile.class);
        next(other, MainDashboard.class);
    }

    @Test
    public void contactUsShowsAndUsesTheSupportDetails() {
        signIn("9000000002", "pass123", MainDashboard.class);
        ContactUs contact = open(ContactUs.class);
        waitFor("the contact details", () -> text(contact, R.id.call).equals("Call us at 919800000002"));
        assertEquals("Email us at support@pm.example", text(contact, R.id.email));
        // started is read after each click, so each assertion sees the intent started by that
        // click. ACTION_DIAL opens the dialler with the number filled in, and the email and chat
        // buttons start intents carrying the support details as data.
        click(contact, R.id.call);
        Intent dial = started(contact);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:919800000002", dial.getDataString());
        click(contact, R.id.email);
        assertEquals("mailto:support@pm.example", started(contact).getDataString());
        click(contact, R.id.whatsapp);
        assertEquals("http://api.whatsapp.com/send?phone=919800000001", started(contact).getDataString());
        click(contact, R.id.backbtn);
        assertTrue(contact.isFinishing());
    }
}
