/*
 * Robolectric tests for the wallet screens: balance and navigation, adding cash through a UPI
 * payment, withdrawals with saved payout details, and the history tabs. The user helper creates a
 * server account with an optional credit, signs in, and waits until the dashboard has stored the
 * withdraw hours in the "login" preferences. installUpiApp registers an app that handles upi:
 * links so the payment intent can resolve. upiChooser picks the chooser intent out of the screen's
 * started-for-result intents, and receiveResult feeds a payment result back to it. Assertions read
 * the fake server's ledger, withdrawals and account map.
 */
package com.dalmenix.pm.Wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalmenix.pm.Dashboard.DemoDashboard;
import com.dalmenix.pm.Dashboard.MainDashboard;
import com.dalmenix.pm.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import app.wallet.DepositHistoryFragment;
import support.AppTest;

public class WalletTest extends AppTest {

    /** Signs a new user in with a balance; waits until the dashboard has stored the settings. */
    private static MainDashboard user(String phone, int balance) {
        // The name is built from the phone, so each call makes a distinct user. A zero balance
        // skips the credit, leaving the ledger empty.
        server.addUser("Player " + phone, phone, "pass123");
        if (balance > 0) {
            server.ledger.credit(server.userByPhone(phone).id, balance, "Deposit", "t");
        }
        MainDashboard dashboard = signIn(phone, "pass123", MainDashboard.class);
        // Mode 0 is MODE_PRIVATE. WithdrawCloseTime is the key waited on because the withdraw
        // screens read the withdraw hours from these preferences.
        waitFor("the settings", () -> dashboard.getSharedPreferences("login", 0).contains("WithdrawCloseTime"));
        return dashboard;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void walletShowsTheBalanceAndOpensItsScreens() {
        user("9100000060", 700);
        Wallet wallet = Robolectric.buildActivity(Wallet.class).setup().get();
        waitFor("the balance", () -> text(wallet, R.id.walletbalance).contains("700"));
        // buttons and screens are parallel arrays; two different buttons both lead to Add_Cash.
        int[] buttons = {R.id.addcashbtn, R.id.add_cash, R.id.withdraw_cash, R.id.wallet_history};
        Class<?>[] screens = {Add_Cash.class, Add_Cash.class, Withdraw_Cash.class, Wallet_History.class};
        for (int i = 0; i < buttons.length; i++) {
            click(wallet, buttons[i]);
            assertEquals(screens[i].getName(), started(wallet).getComponent().getClassName());
        }
        click(wallet, R.id.backbtn);
        assertTrue(wallet.isFinishing());
    }

    @Test
    public void demoUsersAreSentToTheDemoDashboard() {
        signIn("9000000001", "demo123", DemoDashboard.class);
        Wallet wallet = Robolectric.buildActivity(Wallet.class).setup().get();
        next(wallet, DemoDashboard.class);
    }

    @Test
    public void addCashChecksTheAmountAndRecordsAPaidDeposit() throws Exception {
        user("9100000061", 0);
        Add_Cash cash = Robolectric.buildActivity(Add_Cash.class).setup().get();
        // The UPI handler is installed before any payment is started, so the chooser has an app to
        // offer.
        installUpiApp(cash);
        waitFor("the settings", () -> cash.maxDeposit != null);
        assertEquals(View.VISIBLE, cash.findViewById(R.id.onlinepaymentCL).getVisibility());
        waitFor("the instructions", () -> shadowOf((WebView) cash.findViewById(R.id.webview)).getLastLoadData() != null);
        assertTrue(shadowOf((WebView) cash.findViewById(R.id.webview)).getLastLoadData().data.contains("UPI"));
        // The quick-amount button fills the amount field with 5000.
        click(cash, R.id.fivethousand);
        assertEquals("5000", text(cash, R.id.addamount));
        click(cash, R.id.whatsapp);
        assertEquals("http://api.whatsapp.com/send?phone=919800000001", started(cash).getDataString());

        type(cash, R.id.addamount, "");
        click(cash, R.id.addcash);
        assertEquals("Enter Amount", ((EditText) cash.findViewById(R.id.addamount)).getError().toString());
        // Below 100 and above 50000 each stop with a toast before any payment intent is started.
        type(cash, R.id.addamount, "50");
        click(cash, R.id.addcash);
        toast("Minimum deposit is 100 points");
        type(cash, R.id.addamount, "60000");
        click(cash, R.id.addcash);
        toast("Maximum deposit is 50000 points");

        type(cash, R.id.addamount, "500");
        click(cash, R.id.addcash);
        // The chooser wraps the real UPI intent in EXTRA_INTENT. Its pa and am query parameters
        // carry the payee and the amount typed.
        ShadowActivity.IntentForResult chooser = upiChooser(cash);
        Intent upi = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("pmgames@upi", upi.getData().getQueryParameter("pa"));
        assertEquals("500", upi.getData().getQueryParameter("am"));

        // the UPI app answers as it would after a paid transaction
        shadowOf(cash).receiveResult(chooser.intent, Activity.RESULT_OK,
                new Intent().putExtra("Status", "SUCCESS").putExtra("txnId", "T1").putExtra("ApprovalRefNo", "R1"));
        // The balance is read from the ledger, so 500 here means the paid result was sent on to
        // the server.
        waitFor("the new balance", () -> server.ledger.balance(server.userByPhone("9100000061").id) == 500);
        clickInDialog(R.id.done);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aFailedPaymentShowsTheFailPopupAndCreditsNothing() throws Exception {
        user("9100000062", 0);
        Add_Cash cash = Robolectric.buildActivity(Add_Cash.class).setup().get();
        installUpiApp(cash);
        waitFor("the settings", () -> cash.maxDeposit != null);
        type(cash, R.id.addamount, "500");
        click(cash, R.id.addcash);
        ShadowActivity.IntentForResult chooser = upiChooser(cash);
        // A FAILURE status must show the popup that has a retry button. Closing it with fail
        // leaves the ledger at 0.
        shadowOf(cash).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().putExtra("Status", "FAILURE"));
        assertNotNull(dialog().findViewById(R.id.retry));
        clickInDialog(R.id.fail);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, server.ledger.balance(server.userByPhone("9100000062").id));
    }

    @Test
    public void withdrawSavesDetailsAndPlacesRequests() {
        user("9100000063", 2000);
        Withdraw_Cash withdraw = Robolectric.buildActivity(Withdraw_Cash.class).setup().get();
        // With no UPI ID saved yet, submit stops at a toast.
        click(withdraw, R.id.submitbtn);
        toast("Enter UPI ID");

        click(withdraw, R.id.upiupdate);
        type2(R.id.upiid, "ravi@upi");
        clickInDialog(R.id.saveupiid);
        // Each detail is saved through its own dialog, and the test waits until the server's
        // account map holds it. Saving a phone also records googlepay as its app type.
        waitFor("the saved UPI ID", () -> "ravi@upi".equals(server.userByPhone("9100000063").account.get("upi_id")));
        assertEquals("ravi@upi", text(withdraw, R.id.savedupiid));

        click(withdraw, R.id.phoneupdate);
        type2(R.id.phonenumber, "9100000063");
        clickInDialog(R.id.savephonenumber);
        waitFor("the saved phone", () -> "9100000063".equals(server.userByPhone("9100000063").account.get("phone")));
        assertEquals("googlepay", server.userByPhone("9100000063").account.get("phone_apptype"));

        click(withdraw, R.id.bankupdate);
        // The confirm number differs by one digit, so the first save must leave account_number
        // empty. The dialog stays open, letting type2 correct the confirm field and save again.
        type2(R.id.accountnumber, "12345678");
        type2(R.id.confirmaccountnumber, "12345679");
        type2(R.id.accountname, "Ravi");
        type2(R.id.accountifsccode, "SBIN0000001");
        type2(R.id.bankname, "SBI");
        clickInDialog(R.id.savebankdetails);
        assertEquals("", server.userByPhone("9100000063").account.get("account_number"));
        type2(R.id.confirmaccountnumber, "12345678");
        clickInDialog(R.id.savebankdetails);
        waitFor("the saved bank", () -> "12345678".equals(server.userByPhone("9100000063").account.get("account_number")));

        click(withdraw, R.id.submitbtn);
        assertEquals("Enter Amount", ((EditText) withdraw.findViewById(R.id.withdrawamount)).getError().toString());
        // 5000 is more than the 2000 balance. 600 leaves 2000 - 600 = 1400, and the withdrawal
        // note names the saved UPI ID.
        type(withdraw, R.id.withdrawamount, "5000");
        click(withdraw, R.id.submitbtn);
        toast("Insufficient balance in wallet");
        type(withdraw, R.id.withdrawamount, "600");
        click(withdraw, R.id.submitbtn);
        waitFor("the withdrawal", () -> server.ledger.balance(server.userByPhone("9100000063").id) == 1400);
        assertTrue(server.ledger.withdrawals().get(server.ledger.withdrawals().size() - 1).note.contains("ravi@upi"));

        // the method chosen with the radio buttons is where the money goes
        click(withdraw, R.id.bank_radio);
        type(withdraw, R.id.withdrawamount, "700");
        click(withdraw, R.id.submitbtn);
        // After choosing the bank radio, 700 more leaves 1400 - 700 = 700, and the note names the
        // bank.
        waitFor("the bank withdrawal", () -> server.ledger.balance(server.userByPhone("9100000063").id) == 700);
        assertTrue(server.ledger.withdrawals().get(server.ledger.withdrawals().size() - 1).note.contains("bank"));

        Withdraw_Cash again = Robolectric.buildActivity(Withdraw_Cash.class).setup().get();
        RecyclerView list = again.findViewById(R.id.withdrawrv);
        // A fresh screen must list both withdrawals.
        assertEquals(2, waitForCount(list));
    }

    @Test
    public void withdrawFormIsHiddenOutsideTheWithdrawHours() {
        // An opening time of 23:59:58 puts now before the withdraw hours, so the form is hidden
        // and the warning shown. The finally block restores midnight on the shared seed.
        server.seed.getAsJsonObject("appsetting").addProperty("withdraw_opentime", "23:59:58");
        try {
            user("9100000064", 2000);
            Withdraw_Cash withdraw = Robolectric.buildActivity(Withdraw_Cash.class).setup().get();
            assertEquals(View.GONE, withdraw.findViewById(R.id.withdrawcl).getVisibility());
            assertEquals(View.VISIBLE, withdraw.findViewById(R.id.withdrawtimewarning).getVisibility());

            // before the settings have come, the withdraw hours are not known and the form shows
            withdraw.getSharedPreferences("login", 0).edit().remove("WithdrawOpenTime").remove("WithdrawCloseTime").commit();
            Withdraw_Cash early = Robolectric.buildActivity(Withdraw_Cash.class).setup().get();
            assertEquals(View.VISIBLE, early.findViewById(R.id.withdrawcl).getVisibility());
        } finally {
            server.seed.getAsJsonObject("appsetting").addProperty("withdraw_opentime", "00:00:00");
        }
    }

    @Test
    public void historyTabsListTransactionsDepositsAndWithdrawals() {
        user("9100000065", 900);
        String id = server.userByPhone("9100000065").id;
        // A credit of 900 and a debit of 100 give two transactions in the ALL tab.
        server.ledger.debit(id, 100, "success", "Bid on KALYAN", "G102");
        Wallet_History history = Robolectric.buildActivity(Wallet_History.class).setup().get();
        ViewPager pager = history.findViewById(R.id.viewpager);
        assertEquals("ALL", pager.getAdapter().getPageTitle(0).toString());
        RecyclerView all = pager.getChildAt(0).findViewById(R.id.allrv);
        assertEquals(2, waitForCount(all));
        pager.setCurrentItem(1);
        // Idling the main looper lets the second tab's fragment build its view before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView deposits = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView()
                .findViewById(R.id.allrv);
        waitForCount(deposits);
        // Deposit rows differ: row 1 shows its ll section while row 0 hides it.
        assertEquals(View.VISIBLE, row(deposits, 1).findViewById(R.id.ll).getVisibility());
        assertEquals(View.GONE, row(deposits, 0).findViewById(R.id.ll).getVisibility());
        click(history, R.id.backbtn);
        assertTrue(history.isFinishing());

        // a deposit history that comes after the screen is closed is dropped (the server answers once it is closed)
        DepositHistoryFragment late;
        // Holding the server's lock keeps it from answering while the screen is created, paused,
        // stopped and destroyed. The wait then ends when the destroyed fragment has set
        // depositHistoryAdapter from the late answer.
        synchronized (server) {
            ActivityController<Wallet_History> closed = Robolectric.buildActivity(Wallet_History.class).setup();
            late = (DepositHistoryFragment) closed.get().getSupportFragmentManager().getFragments()
                    .stream().filter(f -> f instanceof DepositHistoryFragment).findFirst().get();
            closed.pause().stop().destroy();
        }
        waitFor("the late history", () -> late.depositHistoryAdapter != null);
    }

    /** Installs a UPI app on the device, as a phone that pays by UPI has one. */
    private static void installUpiApp(Activity activity) throws Exception {
        ComponentName upiApp = new ComponentName("com.example.upi", "com.example.upi.PayActivity");
        ShadowPackageManager pm = shadowOf(activity.getPackageManager());
        // addActivityIfNotPresent registers the component. The filter adds ACTION_VIEW with the
        // DEFAULT category and the upi scheme, which an implicit startActivity needs in order to
        // match.
        pm.addActivityIfNotPresent(upiApp);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("upi");
        pm.addIntentFilterForActivity(upiApp, filter);
    }

    /** The UPI app chooser that Add Cash started for its result. */
    private static ShadowActivity.IntentForResult upiChooser(Activity cash) {
        ShadowActivity.IntentForResult started;
        // Started-for-result intents are taken one by one and non-chooser ones skipped. If none is
        // a chooser, an AssertionError fails the test.
        while ((started = shadowOf(cash).getNextStartedActivityForResult()) != null) {
            if (Intent.ACTION_CHOOSER.equals(started.intent.getAction())) {
                return started;
            }
        }
        throw new AssertionError("no UPI chooser");
    }

    /**
     * type2 writes into a field of the latest dialog, not of the activity.
     */
    private static void type2(int id, String text) {
        ((EditText) dialog().findViewById(id)).setText(text);
    }

    private static int waitForCount(RecyclerView list) {
        // The wait needs at least one row, so a list expected to stay empty would never end this
        // wait.
        waitFor("the list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list.getAdapter().getItemCount();
    }
}
