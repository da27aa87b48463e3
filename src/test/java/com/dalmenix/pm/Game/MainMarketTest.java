/*
 * Runs the main-market bid flow under Robolectric against the local backend: sign in, tap a market
 * row on the dashboard, open a game from the MainBazar menu, fill AddMarketBid and submit, then
 * read the bid and win histories. GAMES is the table the helpers and tests share; each row holds a
 * game tag and the digit, open pana and close pana typed for it, and its order matches the icon
 * ids in game, so add enters any game's fields the same way. Tests that need exact balances create
 * their own user with a known deposit, and a declared result is reset at the end.
 */
package com.dalmenix.pm.Game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmenix.pm.Dashboard.MainDashboard;
import com.dalmenix.pm.R;
import com.dalmenix.pm.Wallet.Add_Cash;

import org.junit.Test;
import org.robolectric.Robolectric;

import support.AppTest;

public class MainMarketTest extends AppTest {

    /**
     * Columns are tag, digit, open pana and close pana; an empty string leaves that field blank,
     * so full sangam is entered with both panas and no digit, and half sangam with a digit and a
     * close pana.
     */
    private static final String[][] GAMES = {
            {"singledigit", "5", "", ""}, {"jodidigit", "55", "", ""}, {"singlepana", "123", "", ""},
            {"doublepana", "112", "", ""}, {"triplepana", "777", "", ""}, {"halfsangam", "5", "", "123"},
            {"fullsangam", "", "123", "456"}};

    /** Signs in, taps the market at the position and returns its game menu. */
    private static MainBazar bazar(String phone, int market) {
        MainDashboard dashboard = signIn(phone, "pass123", MainDashboard.class);
        // In the tests below, row 0 is MILAN MORNING and row 1 is a market already past its open
        // time.
        row(dashboard.gameRecycler, market).findViewById(R.id.listitem_cl).performClick();
        return next(dashboard, MainBazar.class);
    }

    /**
     * Reads a view's text as a String; the cast fails if the id is not a TextView.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the game of the tag from the menu and waits for the wallet and limits. */
    private static AddMarketBid game(MainBazar bazar, String tag) {
        // icons follows the row order of GAMES, so a tag's index picks its icon; a tag not in
        // GAMES clicks nothing.
        int[] icons = {R.id.single_digit, R.id.jodi_digit, R.id.single_pana, R.id.double_pana, R.id.triple_pana,
                R.id.sangam_half, R.id.sangam_full};
        for (int i = 0; i < GAMES.length; i++) {
            if (GAMES[i][0].equals(tag)) {
                click(bazar, icons[i]);
            }
        }
        AddMarketBid bid = next(bazar, AddMarketBid.class);
        // walletBalance is null until the wallet request returns, and the add checks against the
        // wallet need it.
        waitFor("the wallet", () -> bid.walletBalance != null);
        return bid;
    }

    /**
     * Types all four fields, blank ones too, then taps add, so one helper serves every game.
     */
    private static void add(AddMarketBid bid, String[] game, String points) {
        type(bid, R.id.et_digit, game[1]);
        type(bid, R.id.et_open_pana, game[2]);
        type(bid, R.id.et_close_pana, game[3]);
        type(bid, R.id.point, points);
        click(bid, R.id.addsubmitbtn);
    }

    @Test
    public void menuShowsTheMarketAndWalletAndOpensEachGame() {
        MainBazar bazar = bazar("9000000002", 0);
        // The menu title comes from the tapped market, and the wallet shows the seeded 1000
        // balance.
        assertEquals("MILAN MORNING", text(bazar, R.id.gamename));
        waitFor("the wallet", () -> text(bazar, R.id.wallet_amount).equals("1000"));
        for (String[] game : GAMES) {
            AddMarketBid bid = game(bazar, game[0]);
            // Each game screen receives the tag and the market name as extras.
            assertEquals(game[0], bid.getIntent().getStringExtra("Tag"));
            assertEquals("MILAN MORNING", bid.getIntent().getStringExtra("GameName"));
            // Jodi and full sangam take no open or close session, so their session radio group is
            // hidden; every other game shows it.
            boolean noSession = game[0].equals("jodidigit") || game[0].equals("fullsangam");
            assertEquals(game[0], noSession ? View.GONE : View.VISIBLE, bid.findViewById(R.id.radioGroup).getVisibility());
        }
        click(bazar, R.id.backbtn);
        assertEquals(true, bazar.isFinishing());
    }

    @Test
    public void jodiAndSangamsAreRefusedAfterTheOpenTime() {
        MainBazar bazar = bazar("9000000002", 1);
        // Past the open time, jodi and both sangams show the refusal toast and start nothing,
        // while single digit still opens.
        for (int icon : new int[] {R.id.jodi_digit, R.id.sangam_half, R.id.sangam_full}) {
            click(bazar, icon);
            toast("Bid can't be place!!");
            assertNull(shadowOf(bazar).getNextStartedActivity());
        }
        click(bazar, R.id.single_digit);
        assertNotNull(shadowOf(bazar).getNextStartedActivity());
    }

    @Test
    public void eachGameTypeAddsARowAndRowsCanBeRemoved() {
        MainBazar bazar = bazar("9000000002", 0);
        // Each game adds rows at 20 and 30 points, then removing the first leaves one; no_of_bids
        // follows the list count.
        for (String[] game : GAMES) {
            AddMarketBid bid = game(bazar, game[0]);
            add(bid, game, "20");
            LinearLayout list = bid.findViewById(R.id.list);
            assertEquals(game[0], 1, list.getChildCount());
            add(bid, game, "30");
            assertEquals(game[0], 2, list.getChildCount());
            assertEquals("2 Bids", text(bid, R.id.no_of_bids));
            list.getChildAt(0).findViewById(R.id.cross2).performClick();
            assertEquals(game[0], 1, list.getChildCount());
            assertEquals("1 Bids", text(bid, R.id.no_of_bids));
            // For double pana, the digit suggestions hold 449 exactly once, so that entry is not
            // duplicated.
            if (game[0].equals("doublepana")) {
                assertEquals(1, java.util.Collections.frequency(bid.digitOptions, "449"));
            }
        }
    }

    @Test
    public void addChecksPointsDigitsAndWallet() {
        MainBazar bazar = bazar("9000000002", 0);
        AddMarketBid bid = game(bazar, "singledigit");
        LinearLayout list = bid.findViewById(R.id.list);
        // Blank points show Enter points, 5 points shows the point error, 20000 adds no row, 55 is
        // refused as a single digit, and 5000 exceeds the 1000 wallet and shows text2, which opens
        // Add_Cash.
        add(bid, GAMES[0], "");
        assertEquals("Enter points", text(bid, R.id.point_error));
        add(bid, GAMES[0], "5");
        assertEquals(View.VISIBLE, bid.findViewById(R.id.point_error).getVisibility());
        add(bid, GAMES[0], "20000");
        assertEquals(0, list.getChildCount());
        add(bid, new String[] {"singledigit", "55", "", ""}, "20");
        assertEquals(View.VISIBLE, bid.findViewById(R.id.digit_error).getVisibility());
        assertEquals(0, list.getChildCount());
        add(bid, GAMES[0], "5000");
        assertEquals(0, list.getChildCount());
        assertEquals(View.VISIBLE, bid.findViewById(R.id.text2).getVisibility());
        click(bid, R.id.text2);
        assertEquals(Add_Cash.class.getName(), started(bid).getComponent().getClassName());
    }

    @Test
    public void halfSangamCloseSessionChecksTheLimitsToo() {
        MainBazar bazar = bazar("9000000002", 0);
        AddMarketBid bid = game(bazar, "halfsangam");
        // Choosing the close session sets session to close; the open pana field carries the pana
        // here, and the same minimum refuses 5 points while 20 is added.
        click(bid, R.id.radioClose);
        assertEquals("close", bid.session);
        add(bid, new String[] {"halfsangam", "5", "123", ""}, "5");
        assertEquals(View.VISIBLE, bid.findViewById(R.id.point_error).getVisibility());
        assertEquals(0, ((LinearLayout) bid.findViewById(R.id.list)).getChildCount());
        add(bid, new String[] {"halfsangam", "5", "123", ""}, "20");
        assertEquals(1, ((LinearLayout) bid.findViewById(R.id.list)).getChildCount());
    }

    @Test
    public void submitDebitsTheWalletAndRecordsTheBids() {
        // A fresh user with 500 keeps the arithmetic exact: 100 + 50 debited leaves 350.
        server.addUser("Ira", "9100000030", "pass123");
        server.ledger.credit(server.userByPhone("9100000030").id, 500, "Deposit", "t");
        MainBazar bazar = bazar("9100000030", 0);
        AddMarketBid bid = game(bazar, "singledigit");
        add(bid, GAMES[0], "100");
        add(bid, new String[] {"singledigit", "7", "", ""}, "50");
        click(bid, R.id.bid_submit);
        toast("Bid placed successfully");
        waitFor("the new balance", () -> text(bid, R.id.wallet_amount).equals("350"));
        assertEquals(0, ((LinearLayout) bid.findViewById(R.id.list)).getChildCount());
        // The backend holds both bids for this user, one per submitted row.
        assertEquals(2, server.markets.bids.stream().filter(b -> b.userId.equals(server.userByPhone("9100000030").id)).count());

        // the next bid is checked against the new balance
        add(bid, GAMES[0], "400");
        assertEquals(0, ((LinearLayout) bid.findViewById(R.id.list)).getChildCount());
        // 400 against the 350 balance adds nothing and shows text2.
        assertEquals(View.VISIBLE, bid.findViewById(R.id.text2).getVisibility());
    }

    @Test
    public void submitIsRefusedWhenTheWalletIsShort() {
        server.addUser("Jai", "9100000031", "pass123");
        String id = server.userByPhone("9100000031").id;
        server.ledger.credit(id, 300, "Deposit", "t");
        MainBazar bazar = bazar("9100000031", 0);
        AddMarketBid bid = game(bazar, "singlepana");
        // 200 of the 300 deposit is added as a row, then a debit outside the app leaves 100, so
        // the submit is refused; the button and list remain for a retry.
        add(bid, GAMES[2], "200");
        server.ledger.debit(id, 200, "success", "Elsewhere", "t");
        click(bid, R.id.bid_submit);
        toast("Insufficient balance in wallet");
        assertEquals(View.VISIBLE, bid.findViewById(R.id.bid_submit).getVisibility());
        assertEquals(View.VISIBLE, bid.findViewById(R.id.list).getVisibility());
    }

    @Test
    public void submitCanBeRetriedWhenOfflineOrTheServerIsDown() throws Exception {
        AddMarketBid bid = game(bazar("9000000002", 0), "singledigit");
        // Both failure cases run one after the other on this single 20-point row.
        add(bid, GAMES[0], "20");
        submitOffline(bid);
        submitWhileTheServerIsDown(bid);
    }

    @Test
    public void bidAndWinHistoriesListTheUsersBidsAndWins() {
        server.addUser("Kia", "9100000032", "pass123");
        server.ledger.credit(server.userByPhone("9100000032").id, 1000, "Deposit", "t");
        MainBazar bazar = bazar("9100000032", 0);
        // Before any bid, the new user's win history has no rows, and the empty image is shown.
        MainWinHistory none = Robolectric.buildActivity(MainWinHistory.class).setup().get();
        click(none, R.id.submit);
        waitFor("the empty image", () -> none.findViewById(R.id.emptyimg).getVisibility() == View.VISIBLE);

        AddMarketBid bid = game(bazar, "singledigit");
        add(bid, GAMES[0], "100");
        click(bid, R.id.bid_submit);
        toast("Bid placed successfully");
        // Declares a result for market 101, where the bid was placed; the win list below then
        // shows one row.
        server.markets.declare("101", "555", "");

        MainBidHistory bids = Robolectric.buildActivity(MainBidHistory.class).setup().get();
        click(bids, R.id.submit);
        RecyclerView bidList = bids.findViewById(R.id.bidrv);
        assertEquals("100 Points", ((TextView) row(bidList, 0).findViewById(R.id.point)).getText().toString());
        MainWinHistory wins = Robolectric.buildActivity(MainWinHistory.class).setup().get();
        click(wins, R.id.submit);
        RecyclerView winList = wins.findViewById(R.id.winrv);
        assertEquals("950", ((TextView) row(winList, 0).findViewById(R.id.point)).getText().toString());
        // Resets the open pana the declaration filled so later tests see the market undeclared.
        server.markets.markets.get("101").openPana = "";
    }
}
