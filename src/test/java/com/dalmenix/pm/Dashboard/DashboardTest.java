/*
 * Robolectric tests of the main and demo dashboards against the test server held by AppTest. They
 * cover sign-in, loading and refreshing the market list, wallet and settings, tapping open and
 * closed markets, banners, drawer navigation, logout, account deletion and the demo switch.
 * Helpers such as signIn, waitFor, row, started, next, click and clickInDialog come from AppTest.
 * Tests that change shared server state put it back in finally blocks so later tests see the
 * seeded data.
 */
package com.dalmenix.pm.Dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalmenix.pm.Game.DemoMainBazar;
import com.dalmenix.pm.Game.MainBazar;
import com.dalmenix.pm.GaliDesawar.GaliDesawar;
import com.dalmenix.pm.Game.MainBidHistory;
import com.dalmenix.pm.Game.MainWinHistory;
import com.dalmenix.pm.Login.LoginActivity;
import com.dalmenix.pm.R;
import com.dalmenix.pm.SideBarActivity.Chang_Password;
import com.dalmenix.pm.SideBarActivity.ContactUs;
import com.dalmenix.pm.SideBarActivity.DemoProfile;
import com.dalmenix.pm.SideBarActivity.Enquiry;
import com.dalmenix.pm.SideBarActivity.GameRates;
import com.dalmenix.pm.SideBarActivity.HowToPlay;
import com.dalmenix.pm.SideBarActivity.MyProfile;
import com.dalmenix.pm.SideBarActivity.Notice;
import com.dalmenix.pm.Starline.Starline;
import com.dalmenix.pm.Utils.WebViewActivity;
import com.dalmenix.pm.Wallet.Add_Cash;
import com.dalmenix.pm.Wallet.Wallet;
import com.dalmenix.pm.Wallet.Withdraw_Cash;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;

import prefs.PrefsHelper;
import server.Markets;
import support.AppTest;

public class DashboardTest extends AppTest {

    /**
     * Signs in the seeded user 9000000002 and returns once the list has an adapter. A load puts in
     * a new adapter each time, which is why later checks spot a reload by adapter identity.
     */
    private static MainDashboard main() {
        MainDashboard dashboard = signIn("9000000002", "pass123", MainDashboard.class);
        waitFor("the market list", () -> dashboard.gameRecycler.getAdapter() != null);
        return dashboard;
    }

    @Test
    public void marketListWalletAndSettingsLoadAndRefresh() throws Exception {
        MainDashboard dashboard = main();
        // The seeded server has three markets; row 2 is the one the next tests treat as closed.
        assertEquals(3, dashboard.gameRecycler.getAdapter().getItemCount());
        TextView name = row(dashboard.gameRecycler, 2).findViewById(R.id.gamename);
        assertEquals("RAJDHANI NIGHT", name.getText().toString());
        waitFor("the wallet", () -> dashboard.walletAmountText.getText().toString().equals("1000"));
        // The minimum deposit arrives with the settings and is read straight from the "login"
        // preferences, because PrefsHelper has no getter for it.
        assertEquals("100", dashboard.getSharedPreferences("login", 0).getString("MinDeposite", ""));
        assertTrue(dashboard.shareMessage.startsWith("Play with me"));

        RecyclerView.Adapter<?> before = dashboard.gameRecycler.getAdapter();
        // SwipeRefreshLayout has no public getter for its listener, so the test reads the private
        // mListener field by reflection. This ties the test to that androidx field name.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(dashboard.swipeRefresh)).onRefresh();
        // The reload counts as done only when a new adapter object replaces the one captured
        // before the refresh.
        waitFor("the reloaded list", () -> dashboard.gameRecycler.getAdapter() != before);
    }

    @Test
    public void aFailedMarketListSignsOut() {
        MainDashboard dashboard = main();
        // Changing the stored api key makes the next list request fail, and the dashboard must
        // then clear the user id and open login.
        server.userByPhone("9000000002").apiKey = "revoked";
        dashboard.loadGameList();
        LoginActivity login = next(dashboard, LoginActivity.class);
        assertEquals("", PrefsHelper.getUserId(login));
    }

    @Test
    public void openMarketOpensItsGamesClosedOneShakesAndChartOpens() {
        MainDashboard dashboard = main();
        // A tap on the closed market starts nothing and only sets an animation on the row.
        row(dashboard.gameRecycler, 2).findViewById(R.id.listitem_cl).performClick();
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        assertNotNull(row(dashboard.gameRecycler, 2).findViewById(R.id.listitem_cl).getAnimation());

        // Row 0 is the open market 101. A tap opens MainBazar with its name and saves its id and
        // open time to preferences.
        row(dashboard.gameRecycler, 0).findViewById(R.id.listitem_cl).performClick();
        Intent bazar = started(dashboard);
        assertEquals(MainBazar.class.getName(), bazar.getComponent().getClassName());
        assertEquals("MILAN MORNING", bazar.getStringExtra("GameName"));
        assertEquals("101", PrefsHelper.getGameId(dashboard));
        assertEquals("23:59:00", dashboard.getSharedPreferences("login", 0).getString("OpenTime", ""));

        row(dashboard.gameRecycler, 0).findViewById(R.id.imgchart).performClick();
        Intent chart = started(dashboard);
        assertEquals(WebViewActivity.class.getName(), chart.getComponent().getClassName());
        assertEquals(server.root() + "/charts/101", chart.getStringExtra("chart_url"));
    }

    @Test
    public void aMarketTappedAfterItClosesShakes() throws Exception {
        // This changes the shared market 101, so the finally block restores its close time for the
        // other tests.
        Markets.Market market = server.markets.markets.get("101");
        String closeTime = market.closeTime;
        MainDashboard dashboard = main();
        RecyclerView.Adapter<?> before = dashboard.gameRecycler.getAdapter();
        // The close time is moved five seconds ahead and the list reloaded, so the row is built
        // while the market is still open. The tap comes only after waitPast, so nothing starting
        // shows the time is checked at tap time, not only when the row was built.
        market.closeTime = inFiveSeconds();
        try {
            dashboard.loadGameList();
            waitFor("the reloaded list", () -> dashboard.gameRecycler.getAdapter() != before);
            View row = row(dashboard.gameRecycler, 0);
            waitPast(market.closeTime);
            row.findViewById(R.id.listitem_cl).performClick();
            assertNull(shadowOf(dashboard).getNextStartedActivity());
        } finally {
            market.closeTime = closeTime;
        }
    }

    @Test
    public void bannerSliderShowsTheServersBanners() {
        MainDashboard dashboard = main();
        // Waits until the slider has a child, then checks that both banners were read and the
        // first URL is the server root plus its path.
        waitFor("the banners", () -> dashboard.imageSlider.getChildCount() == 1);
        assertEquals(2, dashboard.bannerItems.size());
        assertEquals(server.root() + "/banners/welcome.png", dashboard.bannerItems.get(0).imageUrl);
    }

    @Test
    public void drawerAndButtonsOpenTheirScreens() {
        MainDashboard dashboard = main();
        // Each pair is a view id and the activity its click must open; started takes the next
        // started intent, so the loop checks one launch per click.
        Object[][] rows = {
                {R.id.profile_cl, MyProfile.class}, {R.id.wallet_cl, Wallet.class}, {R.id.walletimg, Wallet.class},
                {R.id.wallet_amount, Wallet.class}, {R.id.addpoint_cl, Add_Cash.class}, {R.id.ll_Add_fund, Add_Cash.class},
                {R.id.withdrawpoint_cl, Withdraw_Cash.class}, {R.id.ll_withdraw, Withdraw_Cash.class},
                {R.id.ll_galidesawar, GaliDesawar.class}, {R.id.ll_starline, Starline.class},
                {R.id.winhistory_cl, MainWinHistory.class}, {R.id.bidhistory_cl, MainBidHistory.class},
                {R.id.gamerate_cl, GameRates.class}, {R.id.howtoplay_cl, HowToPlay.class}, {R.id.enquiry_cl, Enquiry.class},
                {R.id.notice_cl, Notice.class}, {R.id.notificationimg, Notice.class}, {R.id.contacctus_cl, ContactUs.class},
                {R.id.changepass_cl, Chang_Password.class}};
        for (Object[] row : rows) {
            click(dashboard, (Integer) row[0]);
            assertEquals(((Class<?>) row[1]).getName(), started(dashboard).getComponent().getClassName());
        }
        // Share and rate use the app link from the settings reply, so the test waits for it before
        // clicking them.
        waitFor("the settings", () -> dashboard.appLink != null);
        click(dashboard, R.id.sharefriends_cl);
        Intent share = started(dashboard);
        // The share intent may be sent as is or wrapped in a chooser, so both actions are
        // accepted.
        assertTrue(share.getAction().equals(Intent.ACTION_SEND) || share.getAction().equals(Intent.ACTION_CHOOSER));
        click(dashboard, R.id.rateapp_cl);
        assertEquals(server.seed.getAsJsonObject("appsetting").get("app_link").getAsString(), started(dashboard).getDataString());
        click(dashboard, R.id.ll_call);
        // Call and chat both use the seeded contact number 919800000001.
        assertEquals("tel:919800000001", started(dashboard).getDataString());
        click(dashboard, R.id.ll_whatsapp);
        assertEquals("http://api.whatsapp.com/send?phone=919800000001", started(dashboard).getDataString());
    }

    @Test
    public void logoutAndDeleteAccount() {
        MainDashboard dashboard = main();
        click(dashboard, R.id.logout_cl);
        // "No" in the logout dialog leaves the user on the dashboard; the second try with "yes"
        // must go to login.
        clickInDialog(R.id.noButton);
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        click(dashboard, R.id.logout_cl);
        clickInDialog(R.id.yesButton);
        next(dashboard, LoginActivity.class);

        // Deletion uses a newly added user, so the seeded users stay for the other tests.
        server.addUser("Dev", "9100000010", "dev123");
        MainDashboard other = signIn("9100000010", "dev123", MainDashboard.class);
        click(other, R.id.deleteacc_cl);
        clickInDialog(R.id.yesButton);
        LoginActivity login = next(other, LoginActivity.class);
        // The user must be gone from the server, and signing in again must fail with the
        // invalid-credentials toast.
        assertNull(server.userByPhone("9100000010"));
        type(login, R.id.userephone, "9100000010");
        type(login, R.id.userpassword, "dev123");
        click(login, R.id.btn_login);
        toast("Invalid phone number or password");
    }

    @Test
    public void demoUserGetsTheDemoDashboardAndItsMarkets() {
        // The seeded demo user 9000000001 lands on DemoDashboard instead of MainDashboard.
        DemoDashboard demo = signIn("9000000001", "demo123", DemoDashboard.class);
        waitFor("the demo list", () -> demo.demorv.getAdapter() != null);
        assertEquals(3, demo.demorv.getAdapter().getItemCount());
        row(demo.demorv, 0).performClick();
        DemoMainBazar bazar = next(demo, DemoMainBazar.class);
        assertEquals("MILAN MORNING", ((TextView) bazar.findViewById(R.id.gamename)).getText().toString());
        click(bazar, R.id.chart);
        assertEquals(server.root() + "/charts/101", started(bazar).getStringExtra("chart_url"));
        click(bazar, R.id.single_digit);
        // The single-digit game opens a dialog containing a text view.
        assertNotNull(dialog().findViewById(R.id.text));

        // Share and rate need the demo settings' app link, so the test waits until it is not
        // empty.
        waitFor("the demo settings", () -> !demo.appLink.isEmpty());
        Object[][] rows = {{R.id.profile_cl, DemoProfile.class}, {R.id.changepass_cl, Chang_Password.class}};
        for (Object[] row : rows) {
            click(demo, (Integer) row[0]);
            assertEquals(((Class<?>) row[1]).getName(), started(demo).getComponent().getClassName());
        }
        click(demo, R.id.sharefriends_cl);
        assertNotNull(started(demo));
        click(demo, R.id.rateapp_cl);
        assertNotNull(started(demo).getData());
    }

    @Test
    public void demoSwitchSendsEachUserToTheirDashboard() {
        MainDashboard dashboard = main();
        // With the demo flag set to "1", reloading the profile settings must move the user to
        // DemoDashboard. After it is set back to "0", a new DemoDashboard must send the user on to
        // MainDashboard.
        server.userByPhone("9000000002").demo = "1";
        try {
            dashboard.loadProfileSettings();
            DemoDashboard demo = next(dashboard, DemoDashboard.class);
            server.userByPhone("9000000002").demo = "0";
            Robolectric.buildActivity(DemoDashboard.class).setup();
            next(demo, MainDashboard.class);
        } finally {
            // Restores the flag even if an assertion above fails, since the other tests share this
            // user.
            server.userByPhone("9000000002").demo = "0";
        }
    }

    @Test
    public void demoLogoutAndDeleteAccount() {
        // The added user's demo flag is set so that sign-in lands on DemoDashboard; deleting the
        // user at the end removes it from the server for later tests.
        server.addUser("Eka", "9100000011", "eka123").demo = "1";
        DemoDashboard demo = signIn("9100000011", "eka123", DemoDashboard.class);
        click(demo, R.id.logout_cl);
        clickInDialog(R.id.yesButton);
        next(demo, LoginActivity.class);
        DemoDashboard again = signIn("9100000011", "eka123", DemoDashboard.class);
        click(again, R.id.deleteacc_cl);
        clickInDialog(R.id.yesButton);
        next(again, LoginActivity.class);
        assertNull(server.userByPhone("9100000011"));
    }
}
