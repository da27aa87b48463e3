package com.dalmenix.pm.Login;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.dalmenix.pm.Dashboard.MainDashboard;
import com.dalmenix.pm.R;

import org.junit.Test;

import prefs.PrefsHelper;
import support.AppTest;

public class SignInTest extends AppTest {

    @Test
    public void newInstallOpensLoginWithTheWhatsAppNumber() {
        LoginActivity login = launchToLogin();
        assertEquals("919800000001", ((TextView) login.findViewById(R.id.phone)).getText().toString());
        assertEquals(server.root(), PrefsHelper.getBaseUrl(login));
    }

    @Test
    public void loginOpensTheMainDashboard() {
        MainDashboard dashboard = signIn("9000000002", "pass123", MainDashboard.class);
        assertEquals(server.userByPhone("9000000002").id, PrefsHelper.getUserId(dashboard));
    }
}
