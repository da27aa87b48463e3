/*
 * Robolectric tests of the Starline flow: market list, game chooser, bid entry, bid submission and
 * the bid and win histories. The helpers chain one into the next. markets signs in and opens
 * Starline from the dashboard, game taps the first market row, addBid taps a game icon and waits
 * for limits, and add types a number and points and taps add. Tests read activity fields directly,
 * such as starlineRecycler, maxBid and digitOptions. They also change and inspect the fake
 * server's markets and ledger, restoring any market field they alter.
 */
package com.dalmenix.pm.Starline;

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
import com.dalmenix.pm.Wallet.Add_Cash;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.Collections;

import server.Markets;
import support.AppTest;

public class StarlineTest extends AppTest {

    /**
     * ICONS and GAMES are parallel: index i pairs a game icon with the Tag its screen must carry
     * and a number valid for that game, so both arrays must keep the same length and order.
     */
    private static final int[] ICONS = {R.id.single_digit, R.id.single_pana, R.id.double_pana, R.id.triple_pana};
    private static final String[][] GAMES = {{"singledigit", "5"}, {"singlepana", "123"}, {"doublepana", "112"},
            {"triplepana", "777"}};

    /**
     * The password is fixed at "pass123", so only accounts created with that password can use this
     * helper. The wait ends once the list has an adapter, which happens after the markets arrive.
     */
    private static Starline markets(String phone) {
        MainDashboard dashboard = signIn(phone, "pass123", MainDashboard.class);
        click(dashboard, R.id.ll_starline);
        Starline starline = next(dashboard, Starline.class);
        waitFor("the markets", () -> starline.starlineRecycler.getAdapter() != null);
        return starline;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Row 0 is the market the tests expect to be open for bidding.
     */
    private static StarlineGame game(String phone) {
        Starline starline = markets(phone);
        row(starline.starlineRecycler, 0).performClick();
        return next(starline, StarlineGame.class);
    }

    private static StarlineAddBid addBid(StarlineGame game, int icon) {
        click(game, icon);
        StarlineAddBid bid = next(game, StarlineAddBid.class);
        // maxBid is set once the wallet and limits have loaded, so the limit checks in the add
        // steps run against loaded values.
        waitFor("the wallet and limits", () -> bid.maxBid != null);
        return bid;
    }

    private static void add(StarlineAddBid bid, String digit, String points) {
        type(bid, R.id.et_digit, digit);
        type(bid, R.id.point, points);
        click(bid, R.id.add_bid);
    }

    @Test
    public void marketListRefreshChartAndHistoryButtons() throws Exception {
        Starline starline = markets("9000000002");
        // The server is seeded with three markets, and row 2 is one whose result is already shown.
        assertEquals(3, starline.starlineRecycler.getAdapter().getItemCount());
        assertEquals("128-1", ((TextView) row(starline.starlineRecycler, 2).findViewById(R.id.gameresult)).getText().toString());
        RecyclerView.Adapter<?> before = starline.starlineRecycler.getAdapter();
        // The refresh listener is read from SwipeRefreshLayout's private mListener field and
        // called directly, which runs the same handler a swipe would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(starline.swipeRefresh)).onRefresh();
        // The reload is detected by a new adapter instance, so the screen is expected to set a
        // fresh adapter on each load.
        waitFor("the reloaded list", () -> starline.starlineRecycler.getAdapter() != before);

        waitFor("the chart", () -> starline.gameTitle != null);
        click(starline, R.id.gamechart);
        // The chart button passes the chart page address as the chart_url extra, built from the
        // server root.
        assertEquals(server.root() + "/charts/starline", started(starline).getStringExtra("chart_url"));
        click(starline, R.id.bidhistory);
        assertEquals(StarlineBidHistory.class.getName(), started(starline).getComponent().getClassName());
        click(starline, R.id.winhistory);
        assertEquals(StarlineWinHistory.class.getName(), started(starline).getComponent().getClassName());
        click(starline, R.id.backbtn);
        assertTrue(starline.isFinishing());
    }

    @Test
    public void openMarketOpensItsGamesDeclaredOneSaysSoClosedOneShakes() {
        Starline starline = markets("9000000002");
        // Row order drives the cases. Row 2 is declared and shows a toast, row 1 is closed and
        // starts nothing, and row 0 is open and starts StarlineGame.
        row(starline.starlineRecycler, 2).performClick();
        toast("Open result is declared, no bidding allowed");
        row(starline.starlineRecycler, 1).performClick();
        assertNull(shadowOf(starline).getNextStartedActivity());
        row(starline.starlineRecycler, 0).performClick();
        StarlineGame game = next(starline, StarlineGame.class);
        waitFor("the wallet", () -> text(game, R.id.wallet_amount).equals("1000"));
        // Each icon must start a screen whose Tag extra equals GAMES[i][0].
        for (int i = 0; i < ICONS.length; i++) {
            click(game, ICONS[i]);
            assertEquals(GAMES[i][0], started(game).getStringExtra("Tag"));
        }
        click(game, R.id.backbtn);
        assertTrue(game.isFinishing());
    }

    @Test
    public void aMarketTappedAfterItClosesShakes() throws Exception {
        Markets.Market market = server.markets.markets.get("301");
        String openTime = market.openTime;
        MainDashboard dashboard = signIn("9000000002", "pass123", MainDashboard.class);
        // The market's open time is moved five seconds ahead so the list shows it as open. The
        // finally block puts the original time back on the shared market object.
        market.openTime = inFiveSeconds();
        try {
            click(dashboard, R.id.ll_starline);
            Starline starline = next(dashboard, Starline.class);
            // The row is taken while the market is still open and clicked only after the time
            // passes. Expecting no started screen shows the tap checks the time when clicked, not
            // when the row was drawn.
            View row = row(starline.starlineRecycler, 0);
            waitPast(market.openTime);
            row.performClick();
            assertNull(shadowOf(starline).getNextStartedActivity());
        } finally {
            market.openTime = openTime;
        }
    }

    @Test
    public void demoUsersAreSentToTheDemoDashboard() {
        signIn("9000000001", "demo123", DemoDashboard.class);
        Starline starline = Robolectric.buildActivity(Starline.class).setup().get();
        next(starline, DemoDashboard.class);
    }

    @Test
    public void eachGameTypeAddsARowAndRowsCanBeRemoved() {
        StarlineGame game = game("9000000002");
        for (int i = 0; i < ICONS.length; i++) {
            StarlineAddBid bid = addBid(game, ICONS[i]);
            LinearLayout list = bid.findViewById(R.id.list);
            // Each game type gets two rows. Removing the first with cross2 must leave one row, so
            // each added bid is its own child view.
            add(bid, GAMES[i][1], "20");
            add(bid, GAMES[i][1], "30");
            assertEquals(GAMES[i][0], 2, list.getChildCount());
            list.getChildAt(0).findViewById(R.id.cross2).performClick();
            assertEquals(GAMES[i][0], 1, list.getChildCount());
            if (GAMES[i][0].equals("doublepana")) {
                // For double pana the options list must hold this number once, not duplicated.
                assertEquals(1, Collections.frequency(bid.digitOptions, "449"));
            }
        }
    }

    @Test
    public void addChecksPointsDigitAndWallet() {
        StarlineAddBid bid = addBid(game("9000000002"), R.id.single_pana);
        LinearLayout list = bid.findViewById(R.id.list);
        // Each wrong input is tried in turn and must add no row. The wrong inputs are empty
        // points, too few points, points over the limits, and a number that is not a valid single
        // pana.
        add(bid, "123", "");
        assertEquals("Enter points", text(bid, R.id.point_error));
        add(bid, "123", "5");
        assertEquals(View.VISIBLE, bid.findViewById(R.id.point_error).getVisibility());
        add(bid, "123", "20000");
        assertEquals(0, list.getChildCount());
        add(bid, "999", "20");
        assertEquals(View.VISIBLE, bid.findViewById(R.id.digit_error).getVisibility());
        assertEquals(0, list.getChildCount());
        add(bid, "123", "5000");
        assertEquals(0, list.getChildCount());
        // The text2 link under the form is expected to open Add_Cash so the user can top up.
        click(bid, R.id.text2);
        assertEquals(Add_Cash.class.getName(), started(bid).getComponent().getClassName());
    }

    @Test
    public void submitDebitsTheWalletOrShowsTheRefusal() {
        server.addUser("Nia", "9100000050", "pass123");
        String id = server.userByPhone("9100000050").id;
        // The new account starts with 500. A 100-point bid leaves 400 and clears the list, and a
        // 450-point row is refused because it is more than 400.
        server.ledger.credit(id, 500, "Deposit", "t");
        StarlineAddBid bid = addBid(game("9100000050"), R.id.single_digit);
        add(bid, "5", "100");
        click(bid, R.id.bid_submit);
        waitFor("the new balance", () -> text(bid, R.id.wallet_amount).equals("400"));
        assertEquals(0, ((LinearLayout) bid.findViewById(R.id.list)).getChildCount());
        add(bid, "5", "450");
        assertEquals(0, ((LinearLayout) bid.findViewById(R.id.list)).getChildCount());

        // 300 is accepted locally against the 400 shown, but the ledger is debited 300 elsewhere
        // first. That leaves 100, so the server refuses and the form and list must stay on screen.
        add(bid, "5", "300");
        server.ledger.debit(id, 300, "success", "Elsewhere", "t");
        click(bid, R.id.bid_submit);
        toast("Insufficient balance in wallet");
        assertEquals(View.VISIBLE, bid.findViewById(R.id.bid_submit).getVisibility());
        assertEquals(View.VISIBLE, bid.findViewById(R.id.list).getVisibility());
        submitOffline(bid);
    }

    @Test
    public void bidAndWinHistoriesListTheStarlineBidsAndWins() {
        server.addUser("Ojas", "9100000051", "pass123");
        server.ledger.credit(server.userByPhone("9100000051").id, 500, "Deposit", "t");
        StarlineAddBid bid = addBid(game("9100000051"), R.id.single_digit);
        add(bid, "3", "100");
        click(bid, R.id.bid_submit);
        waitFor("the bid", () -> text(bid, R.id.wallet_amount).equals("400"));
        // Declaring the market's result makes the placed bid appear as a win in the win history.
        server.markets.declare("301", "120", "");

        StarlineBidHistory bids = Robolectric.buildActivity(StarlineBidHistory.class).setup().get();
        // Tapping the end date must open a DatePickerDialog. It is dismissed without a pick, so
        // submit uses the dates the screen already holds.
        click(bids, R.id.et_end_date);
        assertTrue(dialog() instanceof DatePickerDialog);
        dialog().dismiss();
        click(bids, R.id.submit_win_history);
        RecyclerView bidList = bids.findViewById(R.id.bidhistoryrv);
        assertTrue(((TextView) row(bidList, 0).findViewById(R.id.point)).getText().toString().startsWith("100"));
        StarlineWinHistory wins = Robolectric.buildActivity(StarlineWinHistory.class).setup().get();
        click(wins, R.id.et_end_date);
        assertTrue(dialog() instanceof DatePickerDialog);
        dialog().dismiss();
        click(wins, R.id.submit_win_history);
        RecyclerView winList = wins.findViewById(R.id.winhistoryrv);
        assertEquals("950", ((TextView) row(winList, 0).findViewById(R.id.point)).getText().toString());
        // The open pana set by the declare above is cleared on the shared market object.
        server.markets.markets.get("301").openPana = "";
    }
}
