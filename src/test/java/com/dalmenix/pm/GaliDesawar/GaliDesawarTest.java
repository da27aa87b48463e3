/*
 * Drives the Gali Desawar screens end to end under Robolectric against the local backend held in
 * server. Each test signs in through the AppTest helpers and walks from the dashboard to the
 * market list, a market's game menu and the bid form, then checks what the screens show and what
 * the backend records. markets and addBid are the shared entry paths, and add fills the digit and
 * points and taps add, so every bid test starts from the same screen state. Tests that change a
 * market, such as its open time or its declared result, put it back afterwards so later tests see
 * the seeded markets.
 */
package com.dalmenix.pm.GaliDesawar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalmenix.pm.Dashboard.DemoDashboard;
import com.dalmenix.pm.Dashboard.MainDashboard;
import com.dalmenix.pm.R;
import com.dalmenix.pm.Utils.WebViewActivity;
import com.dalmenix.pm.Wallet.Add_Cash;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;

import server.Markets;
import support.AppTest;

public class GaliDesawarTest extends AppTest {

    /**
     * Signs in as the phone's user, taps the Gali Desawar tile and waits until the market list has
     * an adapter, so callers can read rows without racing the load.
     */
    private static GaliDesawar markets(String phone) {
        MainDashboard dashboard = signIn(phone, "pass123", MainDashboard.class);
        click(dashboard, R.id.ll_galidesawar);
        GaliDesawar gali = next(dashboard, GaliDesawar.class);
        waitFor("the markets", () -> gali.gameRecycler.getAdapter() != null);
        return gali;
    }

    /**
     * Reads a view's text as a String; the cast fails if the id is not a TextView.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the open market's game menu and the game of the icon. */
    private static GaliDesawarAddBid addBid(String phone, int icon) {
        // Row 0 is the open market in the seeded list, so tapping it starts the game menu.
        GaliDesawar gali = markets(phone);
        row(gali.gameRecycler, 0).performClick();
        GaliDesawarGame game = next(gali, GaliDesawarGame.class);
        click(game, icon);
        GaliDesawarAddBid bid = next(game, GaliDesawarAddBid.class);
        // maxBid stays null until the wallet and limits arrive; the point checks in the tests
        // below depend on those limits being in place before add is used.
        waitFor("the wallet and limits", () -> bid.maxBid != null);
        return bid;
    }

    /**
     * Types the digit, then the points, then taps add; an empty string leaves a field blank, which
     * is how the missing-points case is driven.
     */
    private static void add(GaliDesawarAddBid bid, String digit, String points) {
        type(bid, R.id.et_digit, digit);
        type(bid, R.id.point, points);
        click(bid, R.id.add_bid);
    }

    @Test
    public void marketListRefreshChartAndHistoryButtons() throws Exception {
        GaliDesawar gali = markets("9000000002");
        // The seeded backend serves three Gali markets, and row 2 is the declared one, whose
        // result reads 45.
        assertEquals(3, gali.gameRecycler.getAdapter().getItemCount());
        assertEquals("45", ((TextView) row(gali.gameRecycler, 2).findViewById(R.id.gameresult)).getText().toString());
        RecyclerView.Adapter<?> before = gali.gameRecycler.getAdapter();
        // SwipeRefreshLayout keeps its listener in the private mListener field with no getter, so
        // reflection is used to call onRefresh as a pull gesture would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(gali.swipeRefresh)).onRefresh();
        // Each load sets a new adapter, so a different adapter instance shows that the reload has
        // finished.
        waitFor("the reloaded list", () -> gali.gameRecycler.getAdapter() != before);

        // Waits for the chart URL so the taps below start the viewer with it.
        waitFor("the chart", () -> gali.url != null);
        click(gali, R.id.gamechart);
        assertEquals(WebViewActivity.class.getName(), started(gali).getComponent().getClassName());
        // Tapped a second time so the chart_url extra is read from a fresh started intent and
        // compared with the backend root plus the chart path.
        click(gali, R.id.gamechart);
        assertEquals(server.root() + "/charts/gali", started(gali).getStringExtra("chart_url"));
        click(gali, R.id.bidhistory);
        assertEquals(GaliDesawarBidHistory.class.getName(), started(gali).getComponent().getClassName());
        click(gali, R.id.winhistory);
        assertEquals(GaliDesawarWinHistory.class.getName(), started(gali).getComponent().getClassName());
        click(gali, R.id.backbtn);
        assertTrue(gali.isFinishing());
    }

    @Test
    public void openMarketOpensItsGamesDeclaredOneSaysSoClosedOneShakes() {
        GaliDesawar gali = markets("9000000002");
        // Row 2 is declared, so tapping it only shows the toast and opens nothing.
        row(gali.gameRecycler, 2).performClick();
        toast("Open result is declared, no bidding allowed");
        // Row 1 is closed: only the absence of a started activity is checked.
        row(gali.gameRecycler, 1).performClick();
        assertNull(shadowOf(gali).getNextStartedActivity());
        row(gali.gameRecycler, 0).performClick();
        GaliDesawarGame game = next(gali, GaliDesawarGame.class);
        // The game menu loads the wallet from the backend; 1000 is this seeded user's balance.
        waitFor("the wallet", () -> text(game, R.id.wallet_amount).equals("1000"));
        // icons and tags are paired by index, so both arrays must keep the same order; each icon
        // must start the bid screen with the matching Tag extra.
        int[] icons = {R.id.left_digit, R.id.right_digit, R.id.jodi_digit};
        String[] tags = {"leftdigit", "rightdigit", "jodidigit"};
        for (int i = 0; i < icons.length; i++) {
            click(game, icons[i]);
            assertEquals(tags[i], started(game).getStringExtra("Tag"));
        }
        click(game, R.id.backbtn);
        assertTrue(game.isFinishing());
    }

    @Test
    public void aMarketTappedAfterItClosesShakes() throws Exception {
        // Market 201 is the one shown in row 0; its open time is saved so the finally block can
        // restore it for the other tests.
        Markets.Market market = server.markets.markets.get("201");
        String openTime = market.openTime;
        MainDashboard dashboard = signIn("9000000002", "pass123", MainDashboard.class);
        // Set after sign-in and before the list loads, so the row is still shown as open and the
        // time can pass within the test.
        market.openTime = inFiveSeconds();
        try {
            click(dashboard, R.id.ll_galidesawar);
            GaliDesawar gali = next(dashboard, GaliDesawar.class);
            // The row is captured while the market is still open; waitPast moves beyond the open
            // time, so the tap shows the check is made at tap time, not only when the row was
            // bound.
            View row = row(gali.gameRecycler, 0);
            waitPast(market.openTime);
            row.performClick();
            assertNull(shadowOf(gali).getNextStartedActivity());
        } finally {
            market.openTime = openTime;
        }
    }

    @Test
    public void demoUsersAreSentToTheDemoDashboard() {
        signIn("9000000001", "demo123", DemoDashboard.class);
        // Built directly rather than reached through the dashboard, to show the screen itself
        // sends a stored demo session to the demo dashboard.
        GaliDesawar gali = Robolectric.buildActivity(GaliDesawar.class).setup().get();
        next(gali, DemoDashboard.class);
    }

    @Test
    public void addChecksPointsDigitAndWalletAndRowsCanBeRemoved() {
        GaliDesawarAddBid bid = addBid("9000000002", R.id.left_digit);
        LinearLayout list = bid.findViewById(R.id.list);
        // Each refused add leaves the list empty: blank points, 5 points under the minimum, the
        // two-character digit 44 where the left game takes one digit, and 5000 points against the
        // 1000-point wallet.
        add(bid, "4", "");
        assertEquals("Enter points", text(bid, R.id.point_error));
        add(bid, "4", "5");
        assertTrue(text(bid, R.id.point_error).startsWith("Minimum"));
        add(bid, "44", "20");
        assertEquals(0, list.getChildCount());
        assertEquals(View.VISIBLE, bid.findViewById(R.id.digit_error).getVisibility());
        add(bid, "4", "5000");
        assertEquals(0, list.getChildCount());
        // After the refusal over the wallet, text2 leads to the Add_Cash screen.
        click(bid, R.id.text2);
        assertEquals(Add_Cash.class.getName(), started(bid).getComponent().getClassName());
        // Two accepted rows total 20 + 30 = 50 points; removing the first with its cross leaves
        // only the 30-point row in the total.
        add(bid, "4", "20");
        add(bid, "7", "30");
        assertEquals(2, list.getChildCount());
        assertEquals("50 Points use", text(bid, R.id.total));
        list.getChildAt(0).findViewById(R.id.cross2).performClick();
        assertEquals(1, list.getChildCount());
        assertEquals("30 Points use", text(bid, R.id.total));
    }

    @Test
    public void rightDigitChecksTheLimitsToo() {
        GaliDesawarAddBid bid = addBid("9000000002", R.id.right_digit);
        // The right-digit game applies the same minimum, refusing 5 points without adding a row.
        add(bid, "4", "5");
        assertTrue(text(bid, R.id.point_error).startsWith("Minimum"));
        assertEquals(0, ((LinearLayout) bid.findViewById(R.id.list)).getChildCount());
    }

    @Test
    public void submitDebitsTheWalletOrShowsTheRefusal() {
        // A fresh user with a 500 deposit keeps the balance arithmetic independent of the seeded
        // users.
        server.addUser("Lata", "9100000040", "pass123");
        String id = server.userByPhone("9100000040").id;
        server.ledger.credit(id, 500, "Deposit", "t");
        GaliDesawarAddBid bid = addBid("9100000040", R.id.jodi_digit);
        add(bid, "45", "100");
        // Submitting the 100-point jodi bid brings 500 down to 400 and clears the pending list.
        click(bid, R.id.bid_submit);
        waitFor("the new balance", () -> text(bid, R.id.wallet_amount).equals("400"));
        assertEquals(0, ((LinearLayout) bid.findViewById(R.id.list)).getChildCount());
        // 450 is now above the 400 balance, so the add is refused.
        add(bid, "45", "450");
        assertEquals(0, ((LinearLayout) bid.findViewById(R.id.list)).getChildCount());

        // 300 fits the 400 balance when added, but the debit of 300 made outside the app leaves
        // 100, so the server refuses the submit; the button and pending list stay visible for
        // another try.
        add(bid, "45", "300");
        server.ledger.debit(id, 300, "success", "Elsewhere", "t");
        click(bid, R.id.bid_submit);
        toast("Insufficient balance in wallet");
        assertEquals(View.VISIBLE, bid.findViewById(R.id.bid_submit).getVisibility());
        assertEquals(View.VISIBLE, bid.findViewById(R.id.list).getVisibility());
    }

    @Test
    public void submitCanBeRetriedWhenOfflineOrTheServerIsDown() throws Exception {
        GaliDesawarAddBid bid = addBid("9000000002", R.id.jodi_digit);
        add(bid, "45", "20");
        // Both failure cases are driven one after the other on the same pending 20-point row.
        submitOffline(bid);
        submitWhileTheServerIsDown(bid);
    }

    @Test
    public void bidAndWinHistoriesListOnlyGaliBidsAndWins() {
        // A fresh user with 500 so that only this bid shows in the histories.
        server.addUser("Mina", "9100000041", "pass123");
        server.ledger.credit(server.userByPhone("9100000041").id, 500, "Deposit", "t");
        GaliDesawarAddBid bid = addBid("9100000041", R.id.left_digit);
        add(bid, "3", "100");
        click(bid, R.id.bid_submit);
        waitFor("the bid", () -> text(bid, R.id.wallet_amount).equals("400"));
        // The declared result for market 201 starts with 3, the left digit bid above; the win list
        // below then holds one row.
        server.markets.declare("201", "37", "");

        GaliDesawarBidHistory bids = Robolectric.buildActivity(GaliDesawarBidHistory.class).setup().get();
        // The end date opens a date picker, which is dismissed without a choice, so the submit
        // runs with the dates as they stand.
        click(bids, R.id.et_end_date);
        assertTrue(dialog() instanceof DatePickerDialog);
        dialog().dismiss();
        click(bids, R.id.submit_win_history);
        RecyclerView bidList = bids.findViewById(R.id.bidhistoryrv);
        // Only this user's one Gali bid is listed.
        assertEquals(1, waitForCount(bidList));
        GaliDesawarWinHistory wins = Robolectric.buildActivity(GaliDesawarWinHistory.class).setup().get();
        click(wins, R.id.et_end_date);
        assertTrue(dialog() instanceof DatePickerDialog);
        dialog().dismiss();
        click(wins, R.id.submit_win_history);
        RecyclerView winList = wins.findViewById(R.id.winhistoryrv);
        assertEquals("950", ((TextView) row(winList, 0).findViewById(R.id.point)).getText().toString());
        // Resets the market's open pana after the declaration so later tests see it undeclared.
        server.markets.markets.get("201").openPana = "";
    }

    /**
     * Waits for the adapter, set when the request returns, then reads its count; an empty load
     * returns 0.
     */
    private static int waitForCount(RecyclerView list) {
        waitFor("the list", () -> list.getAdapter() != null);
        return list.getAdapter().getItemCount();
    }
}
