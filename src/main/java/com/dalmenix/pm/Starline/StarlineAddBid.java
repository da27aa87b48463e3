/*
 * Runs a bid-entry screen. onCreate binds the views, reads the GameName, Title and Tag extras, and
 * starts a wallet request. Depending on the tag, it fills digitOptions for the autocomplete field
 * and gives the add-bid and submit buttons listener objects built with this activity and an
 * integer selector. addBidItem turns the current digit and point entries into a row in bidList,
 * counts rows in bidCount and keeps the point sum as text through getAmount and setAmount.
 * loadWalletData posts stored credentials with Retrofit and, on a success reply, fills
 * walletBalance, minBid, maxBid and the wallet text, or hands a demo user to DemoDashboard. Those
 * fields arrive after the screen is shown, and stay null until the first successful reply.
 */
package com.dalmenix.pm.Starline;

import java.io.IOException;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.dalmenix.pm.Dashboard.DemoDashboard;
import com.dalmenix.pm.R;

import okhttp3.ResponseBody;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

import org.json.JSONException;
import org.json.JSONObject;

import prefs.PrefsHelper;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;
import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import util.BidInputUtils;

import app.bid.BidRemoveClickListener;
import app.starline.bid.StarlineBidClickListener2;
import app.starline.bid.StarlineBidClickListener;

import core.ApiService;
import core.BaseActivity;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Fields are public, so code outside this class can read and change them, including the listener
 * objects that are constructed with this activity.
 */
public final class StarlineAddBid extends BaseActivity {
    /**
     * Suggestion values for the digit field. It starts empty and is filled once in onCreate with
     * the list for the current tag; a tag matching no branch leaves it empty.
     */
    public ArrayList<String> digitOptions = new ArrayList<>();
    public int maxBidValue;
    public int minBidValue;
    public int enteredPoints;
    public TextView digitLabel;
    public TextView pointError;
    public LinearLayout bidList;
    /**
     * Number of rows added by addBidItem. It starts at 0 and is incremented before the total is
     * updated, so the first row sees 1.
     */
    public int bidCount;
    /**
     * Point total as decimal text. It is null until the first bid is added, and getAmount throws
     * while it is null.
     */
    public String amount;
    /**
     * Variant taken from the Tag extra. It selects which option list fills digitOptions and which
     * listener class and selector go on the add-bid button.
     */
    public String tag;
    public String gameName;
    public String title;
    public AutoCompleteTextView digitInput;
    public TextView digitError;
    public EditText pointInput;
    public AppCompatButton addBidButton;
    public TextView bidCountView;
    public TextView totalView;
    public Button submitButton;
    /**
     * Minimum and maximum bid as text, read from the appsetting entry of the user-details reply.
     * Both stay null until loadWalletData gets a success response.
     */
    public String minBid;
    public String maxBid;
    public ImageView backButton;
    public TextView gameNameView;
    public TextView addPointsText;
    public TextView walletAmount;
    public TextView currentDate;
    /**
     * Balance text from the same reply, kept next to the copy written into walletAmount.
     */
    public String walletBalance;


    /**
     * Binds every view first, because each later step reads these fields. It then builds the
     * header, starts the wallet request, shows the date and sets up the digit field by tag. On the
     * normal path it returns right after installing the submit listener; any other exit throws
     * UninitializedPropertyAccessException naming the field that was null.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs before setContentView and the lookups, as Activity requires.
        super.onCreate(savedInstanceState);
        // Inflates the layout whose ids the lookups below expect; a missing id makes its lookup
        // return null.
        setContentView(R.layout.activity_starline_add_bid);

        View v = findViewById(R.id.backbtn);
        // checkNotNullExpressionValue throws a NullPointerException carrying the given text when
        // findViewById returns null. A layout without one of these ids therefore fails here,
        // during creation, instead of at first use.
        Intrinsics.checkNotNullExpressionValue(v, "findViewById(R.id.backbtn)");
        this.backButton = (ImageView) v;
        View v1 = findViewById(R.id.gamename);
        Intrinsics.checkNotNullExpressionValue(v1, "findViewById(R.id.gamename)");
        this.gameNameView = (TextView) v1;
        View v2 = findViewById(R.id.wallet_amount);
        Intrinsics.checkNotNullExpressionValue(v2, "findViewById(R.id.wallet_amount)");
        this.walletAmount = (TextView) v2;
        View v3 = findViewById(R.id.current_date);
        Intrinsics.checkNotNullExpressionValue(v3, "findViewById(R.id.current_date)");
        this.currentDate = (TextView) v3;
        View v4 = findViewById(R.id.tv_digit);
        Intrinsics.checkNotNullExpressionValue(v4, "findViewById(R.id.tv_digit)");
        this.digitLabel = (TextView) v4;
        View v5 = findViewById(R.id.et_digit);
        Intrinsics.checkNotNullExpressionValue(v5, "findViewById(R.id.et_digit)");
        this.digitInput = (AutoCompleteTextView) v5;
        View v6 = findViewById(R.id.digit_error);
        Intrinsics.checkNotNullExpressionValue(v6, "findViewById(R.id.digit_error)");
        this.digitError = (TextView) v6;
        View v7 = findViewById(R.id.point);
        Intrinsics.checkNotNullExpressionValue(v7, "findViewById(R.id.point)");
        this.pointInput = (EditText) v7;
        View v8 = findViewById(R.id.point_error);
        Intrinsics.checkNotNullExpressionValue(v8, "findViewById(R.id.point_error)");
        this.pointError = (TextView) v8;
        View v9 = findViewById(R.id.add_bid);
        Intrinsics.checkNotNullExpressionValue(v9, "findViewById(R.id.add_bid)");
        this.addBidButton = (AppCompatButton) v9;
        View v10 = findViewById(R.id.no_of_bids);
        Intrinsics.checkNotNullExpressionValue(v10, "findViewById(R.id.no_of_bids)");
        this.bidCountView = (TextView) v10;
        View v11 = findViewById(R.id.total);
        Intrinsics.checkNotNullExpressionValue(v11, "findViewById(R.id.total)");
        this.totalView = (TextView) v11;
        View v12 = findViewById(R.id.list);
        Intrinsics.checkNotNullExpressionValue(v12, "findViewById(R.id.list)");
        this.bidList = (LinearLayout) v12;
        View v13 = findViewById(R.id.bid_submit);
        Intrinsics.checkNotNullExpressionValue(v13, "findViewById(R.id.bid_submit)");
        this.submitButton = (Button) v13;
        View v14 = findViewById(R.id.text2);
        Intrinsics.checkNotNullExpressionValue(v14, "findViewById(R.id.text2)");
        this.addPointsText = (TextView) v14;

        TextView gamenameText = this.gameNameView;
        if (gamenameText != null) {
            // A selected TextView is what scrolls its text when its ellipsize mode is marquee;
            // without that mode the call only changes the view's state.
            gamenameText.setSelected(true);
            // Concatenating with an empty string turns a missing extra into the text "null". After
            // these lines gameName, title and tag are never null, so the null guards on them below
            // do not throw.
            this.gameName = "" + getIntent().getStringExtra("GameName");
            this.title = "" + getIntent().getStringExtra("Title");
            this.tag = "" + getIntent().getStringExtra("Tag");

            TextView gamenameText2 = this.gameNameView;
            if (gamenameText2 != null) {
                // The header joins game name, a separator and the title, followed by trailing
                // spaces. For example, extras GameName "A" and Title "B" give "A   >  B" and then
                // the spaces. addBidItem later copies this exact text into every row.
                StringBuilder sb = new StringBuilder();
                String gametitle = this.gameName;
                if (gametitle == null) {
                    // throwUninitializedPropertyAccessException always throws, so the throw null
                    // after it is never reached. The same pair closes every null guard in this
                    // class.
                    Intrinsics.throwUninitializedPropertyAccessException("gametitle");
                    throw null;
                }
                sb.append(gametitle);
                sb.append("   >  ");
                String title = this.title;
                if (title == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("title");
                    throw null;
                }
                sb.append(title);
                sb.append("                        ");
                gamenameText2.setText(sb.toString());
                // Called here and again from onStart, and both run when the activity is first
                // created, so a fresh launch sends two requests. Each successful reply overwrites
                // the same fields.
                loadWalletData();
                View v15 = this.backButton;
                if (v15 != null) {
                    // The back arrow gets a StarlineBidClickListener built with this activity and
                    // selector 0.
                    v15.setOnClickListener(new StarlineBidClickListener(this, 0));
                    // The device time is read once, so the day name and the date below come from
                    // the same instant.
                    Date obj = Calendar.getInstance().getTime();
                    Intrinsics.checkNotNullExpressionValue(obj, "getInstance().time");
                    // Both formats use the device locale, so day and month names follow the user's
                    // language setting.
                    SimpleDateFormat df2 = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
                    SimpleDateFormat days = new SimpleDateFormat("EEEE", Locale.getDefault());
                    String daysName = days.format(obj);
                    String datename = df2.format(obj);
                    TextView currentDate = this.currentDate;
                    if (currentDate != null) {
                        StringBuilder sb2 = new StringBuilder();
                        Intrinsics.checkNotNullExpressionValue(daysName, "daysName");
                        // Takes the first three characters of the full day name; for example
                        // "Wednesday" becomes "Wed". substring throws if the locale's day name is
                        // shorter than three characters.
                        String substring = daysName.substring(0, 3);
                        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
                        // Shows the short day name followed by the date
                        BidInputUtils.appendAndSetText(sb2.append(substring).append(' '), datename, currentDate);
                        String tag2 = this.tag;
                        if (tag2 != null) {
                            // The four tag checks are separate ifs, but a tag can equal at most
                            // one of the strings, so at most one branch runs. A tag matching none
                            // leaves the digit field with no suggestions and the add button with
                            // no listener from here, though submit is still wired below.
                            if (Intrinsics.areEqual(tag2, "singledigit")) {

                                // Ten options, the single digits "0" through "9".
                                this.digitOptions.add("0");
                                this.digitOptions.add("1");
                                this.digitOptions.add("2");
                                this.digitOptions.add("3");
                                this.digitOptions.add("4");
                                this.digitOptions.add("5");
                                this.digitOptions.add("6");
                                this.digitOptions.add("7");
                                this.digitOptions.add("8");
                                this.digitOptions.add("9");

                                // Kotlin's minus returns a new list without the first empty-string
                                // element. No option is empty, so the adapter gets every option
                                // and digitOptions itself is left as it is.
                                ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, CollectionsKt.minus(this.digitOptions, ""));
                                AutoCompleteTextView autoCompleteTextView = this.digitInput;
                                if (autoCompleteTextView == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("etdigit");
                                    throw null;
                                }
                                // The adapter is attached before the threshold is set, and both
                                // calls go to the same view.
                                autoCompleteTextView.setAdapter(adapter);
                                AutoCompleteTextView autoCompleteTextView2 = this.digitInput;
                                if (autoCompleteTextView2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("etdigit");
                                    throw null;
                                }
                                // Threshold 1 shows matching suggestions after one typed
                                // character. This matters here because every option in this mode
                                // is a single character.
                                autoCompleteTextView2.setThreshold(1);
                                View v39 = this.addBidButton;
                                if (v39 != null) {
                                    // Single-digit mode gives the add button
                                    // StarlineBidClickListener2 with selector 0. Each mode uses
                                    // its own class and selector pair, so changing one mode's pair
                                    // leaves the others alone.
                                    v39.setOnClickListener(new StarlineBidClickListener2(this, 0));

                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("addbid");
                                    throw null;
                                }
                            }
                            // Pana modes replace both the hint and the label with "Enter Pana";
                            // single-digit mode keeps the texts from the layout.
                            if (Intrinsics.areEqual(this.tag, "singlepana")) {
                                AutoCompleteTextView autoCompleteTextView = this.digitInput;
                                if (autoCompleteTextView == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("etdigit");
                                    throw null;
                                }
                                autoCompleteTextView.setHint("Enter Pana");
                                TextView textView = this.digitLabel;
                                if (textView == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("tvdigit");
                                    throw null;
                                }
                                textView.setText("Enter Pana");
                                // This mode's three-digit options are listed one call at a time.
                                // Adding or removing a value means editing these calls, and
                                // suggestions appear in this order.
                                this.digitOptions.add("120");
                                this.digitOptions.add("123");
                                this.digitOptions.add("124");
                                this.digitOptions.add("125");
                                this.digitOptions.add("126");
                                this.digitOptions.add("127");
                                this.digitOptions.add("128");
                                this.digitOptions.add("129");
                                this.digitOptions.add("130");
                                this.digitOptions.add("134");
                                this.digitOptions.add("135");
                                this.digitOptions.add("136");
                                this.digitOptions.add("137");
                                this.digitOptions.add("138");
                                this.digitOptions.add("139");
                                this.digitOptions.add("140");
                                this.digitOptions.add("145");
                                this.digitOptions.add("146");
                                this.digitOptions.add("147");
                                this.digitOptions.add("148");
                                this.digitOptions.add("149");
                                this.digitOptions.add("150");
                                this.digitOptions.add("156");
                                this.digitOptions.add("157");
                                this.digitOptions.add("158");
                                this.digitOptions.add("159");
                                this.digitOptions.add("160");
                                this.digitOptions.add("167");
                                this.digitOptions.add("168");
                                this.digitOptions.add("169");
                                this.digitOptions.add("170");
                                this.digitOptions.add("178");
                                this.digitOptions.add("179");
                                this.digitOptions.add("180");
                                this.digitOptions.add("189");
                                this.digitOptions.add("190");
                                this.digitOptions.add("230");
                                this.digitOptions.add("234");
                                this.digitOptions.add("235");
                                this.digitOptions.add("236");
                                this.digitOptions.add("237");
                                this.digitOptions.add("238");
                                this.digitOptions.add("239");
                                this.digitOptions.add("240");
                                this.digitOptions.add("245");
                                this.digitOptions.add("246");
                                this.digitOptions.add("247");
                                this.digitOptions.add("248");
                                this.digitOptions.add("249");
                                this.digitOptions.add("250");
                                this.digitOptions.add("256");
                                this.digitOptions.add("257");
                                this.digitOptions.add("258");
                                this.digitOptions.add("259");
                                this.digitOptions.add("260");
                                this.digitOptions.add("267");
                                this.digitOptions.add("268");
                                this.digitOptions.add("269");
                                this.digitOptions.add("270");
                                this.digitOptions.add("278");
                                this.digitOptions.add("279");
                                this.digitOptions.add("280");
                                this.digitOptions.add("289");
                                this.digitOptions.add("290");
                                this.digitOptions.add("340");
                                this.digitOptions.add("345");
                                this.digitOptions.add("346");
                                this.digitOptions.add("347");
                                this.digitOptions.add("348");
                                this.digitOptions.add("349");
                                this.digitOptions.add("350");
                                this.digitOptions.add("356");
                                this.digitOptions.add("357");
                                this.digitOptions.add("358");
                                this.digitOptions.add("359");
                                this.digitOptions.add("360");
                                this.digitOptions.add("367");
                                this.digitOptions.add("368");
                                this.digitOptions.add("369");
                                this.digitOptions.add("370");
                                this.digitOptions.add("378");
                                this.digitOptions.add("379");
                                this.digitOptions.add("380");
                                this.digitOptions.add("389");
                                this.digitOptions.add("390");
                                this.digitOptions.add("450");
                                this.digitOptions.add("456");
                                this.digitOptions.add("457");
                                this.digitOptions.add("458");
                                this.digitOptions.add("459");
                                this.digitOptions.add("460");
                                this.digitOptions.add("467");
                                this.digitOptions.add("468");
                                this.digitOptions.add("469");
                                this.digitOptions.add("470");
                                this.digitOptions.add("478");
                                this.digitOptions.add("479");
                                this.digitOptions.add("480");
                                this.digitOptions.add("489");
                                this.digitOptions.add("490");
                                this.digitOptions.add("560");
                                this.digitOptions.add("567");
                                this.digitOptions.add("568");
                                this.digitOptions.add("569");
                                this.digitOptions.add("570");
                                this.digitOptions.add("578");
                                this.digitOptions.add("579");
                                this.digitOptions.add("580");
                                this.digitOptions.add("589");
                                this.digitOptions.add("590");
                                this.digitOptions.add("670");
                                this.digitOptions.add("678");
                                this.digitOptions.add("679");
                                this.digitOptions.add("680");
                                this.digitOptions.add("689");
                                this.digitOptions.add("690");
                                this.digitOptions.add("780");
                                this.digitOptions.add("789");
                                this.digitOptions.add("790");
                                this.digitOptions.add("890");
                                // Same adapter setup as the single-digit branch, built over this
                                // mode's list.
                                ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, CollectionsKt.minus(this.digitOptions, ""));

                                AutoCompleteTextView autoCompleteTextView2 = this.digitInput;
                                if (autoCompleteTextView2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("etdigit");
                                    throw null;
                                }
                                autoCompleteTextView2.setAdapter(adapter);
                                AutoCompleteTextView autoCompleteTextView3 = this.digitInput;
                                if (autoCompleteTextView3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("etdigit");
                                    throw null;
                                }
                                autoCompleteTextView3.setThreshold(1);
                                View view = this.addBidButton;
                                if (view == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("addbid");
                                    throw null;
                                }
                                // This mode gives the add button StarlineBidClickListener with
                                // selector 1.
                                view.setOnClickListener(new StarlineBidClickListener(this, 1));
                            }
                            if (Intrinsics.areEqual(this.tag, "triplepana")) {
                                AutoCompleteTextView autoCompleteTextView4 = this.digitInput;
                                if (autoCompleteTextView4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("etdigit");
                                    throw null;
                                }
                                autoCompleteTextView4.setHint("Enter Pana");

                                TextView textView2 = this.digitLabel;
                                if (textView2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("tvdigit");
                                    throw null;
                                }
                                textView2.setText("Enter Pana");
                                // Ten options, each a digit repeated three times, from "000" to
                                // "999".
                                this.digitOptions.add("000");
                                this.digitOptions.add("111");
                                this.digitOptions.add("222");
                                this.digitOptions.add("333");
                                this.digitOptions.add("444");
                                this.digitOptions.add("555");
                                this.digitOptions.add("666");
                                this.digitOptions.add("777");
                                this.digitOptions.add("888");
                                this.digitOptions.add("999");
                                ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, CollectionsKt.minus(this.digitOptions, ""));

                                AutoCompleteTextView autoCompleteTextView5 = this.digitInput;
                                if (autoCompleteTextView5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("etdigit");
                                    throw null;
                                }
                                autoCompleteTextView5.setAdapter(adapter);
                                AutoCompleteTextView autoCompleteTextView6 = this.digitInput;
                                if (autoCompleteTextView6 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("etdigit");
                                    throw null;
                                }
                                autoCompleteTextView6.setThreshold(1);
                                View view2 = this.addBidButton;
                                if (view2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("addbid");
                                    throw null;
                                }
                                // Triple mode uses StarlineBidClickListener2, the same class as
                                // single-digit mode, but with selector 1 in place of 0.
                                view2.setOnClickListener(new StarlineBidClickListener2(this, 1));
                            }
                            if (Intrinsics.areEqual(this.tag, "doublepana")) {
                                AutoCompleteTextView autoCompleteTextView7 = this.digitInput;
                                if (autoCompleteTextView7 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("etdigit");
                                    throw null;
                                }
                                autoCompleteTextView7.setHint("Enter Pana");
                                TextView textView3 = this.digitLabel;
                                if (textView3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("tvdigit");
                                    throw null;
                                }
                                textView3.setText("Enter Pana");
                                // The option list for this mode follows, fixed in code like the
                                // others.
                                this.digitOptions.add("100");
                                this.digitOptions.add("110");
                                this.digitOptions.add("112");
                                this.digitOptions.add("113");
                                this.digitOptions.add("114");
                                this.digitOptions.add("115");
                                this.digitOptions.add("116");
                                this.digitOptions.add("117");
                                this.digitOptions.add("118");
                                this.digitOptions.add("119");
                                this.digitOptions.add("122");
                                this.digitOptions.add("133");
                                this.digitOptions.add("144");
                                this.digitOptions.add("155");
                                this.digitOptions.add("166");
                                this.digitOptions.add("177");
                                this.digitOptions.add("188");
                                this.digitOptions.add("199");
                                this.digitOptions.add("200");
                                this.digitOptions.add("220");
                                this.digitOptions.add("223");
                                this.digitOptions.add("224");
                                this.digitOptions.add("225");
                                this.digitOptions.add("226");
                                this.digitOptions.add("227");
                                this.digitOptions.add("228");
                                this.digitOptions.add("229");
                                this.digitOptions.add("233");
                                this.digitOptions.add("244");
                                this.digitOptions.add("255");
                                this.digitOptions.add("266");
                                this.digitOptions.add("277");
                                this.digitOptions.add("288");
                                this.digitOptions.add("299");
                                this.digitOptions.add("300");
                                this.digitOptions.add("330");
                                this.digitOptions.add("334");
                                this.digitOptions.add("335");
                                this.digitOptions.add("336");
                                this.digitOptions.add("337");
                                this.digitOptions.add("338");
                                this.digitOptions.add("339");
                                this.digitOptions.add("344");
                                this.digitOptions.add("355");
                                this.digitOptions.add("366");
                                this.digitOptions.add("377");
                                this.digitOptions.add("388");
                                this.digitOptions.add("399");
                                this.digitOptions.add("400");
                                this.digitOptions.add("440");
                                this.digitOptions.add("445");
                                this.digitOptions.add("446");
                                this.digitOptions.add("447");
                                this.digitOptions.add("448");
                                this.digitOptions.add("449");
                                this.digitOptions.add("455");
                                this.digitOptions.add("466");
                                this.digitOptions.add("477");
                                this.digitOptions.add("488");
                                this.digitOptions.add("499");
                                this.digitOptions.add("500");
                                this.digitOptions.add("550");
                                this.digitOptions.add("556");
                                this.digitOptions.add("557");
                                this.digitOptions.add("558");
                                this.digitOptions.add("559");
                                this.digitOptions.add("566");
                                this.digitOptions.add("577");
                                this.digitOptions.add("588");
                                this.digitOptions.add("599");
                                this.digitOptions.add("600");
                                this.digitOptions.add("660");
                                this.digitOptions.add("667");
                                this.digitOptions.add("668");
                                this.digitOptions.add("669");
                                this.digitOptions.add("677");
                                this.digitOptions.add("688");
                                this.digitOptions.add("699");
                                this.digitOptions.add("700");
                                this.digitOptions.add("770");
                                this.digitOptions.add("778");
                                this.digitOptions.add("779");
                                this.digitOptions.add("788");
                                this.digitOptions.add("799");
                                this.digitOptions.add("800");
                                this.digitOptions.add("880");
                                this.digitOptions.add("889");
                                this.digitOptions.add("899");
                                this.digitOptions.add("900");
                                this.digitOptions.add("990");
                                ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, CollectionsKt.minus(this.digitOptions, ""));

                                AutoCompleteTextView autoCompleteTextView8 = this.digitInput;
                                if (autoCompleteTextView8 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("etdigit");
                                    throw null;
                                }
                                autoCompleteTextView8.setAdapter(adapter);
                                AutoCompleteTextView autoCompleteTextView9 = this.digitInput;
                                if (autoCompleteTextView9 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("etdigit");
                                    throw null;
                                }
                                autoCompleteTextView9.setThreshold(1);
                                View view3 = this.addBidButton;
                                if (view3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("addbid");
                                    throw null;
                                }
                                // This mode uses StarlineBidClickListener with selector 2, the
                                // same class as the singlepana branch but a different selector.
                                view3.setOnClickListener(new StarlineBidClickListener(this, 2));
                            }
                            // Submit is wired for every tag value, including one that matched no
                            // branch.
                            View view4 = this.submitButton;
                            if (view4 != null) {
                                // Submit gets StarlineBidClickListener2 with selector 2, and the
                                // method returns; every statement after this only runs when a
                                // guarded field was null.
                                view4.setOnClickListener(new StarlineBidClickListener2(this, 2));
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("submit");
                                throw null;
                            }
                        }
                        // Reached only if tag is null, which the concatenation near the top of
                        // onCreate rules out.
                        Intrinsics.throwUninitializedPropertyAccessException("tag");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("currentdate");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("backbtn");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("gamename");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("gamename");
        throw null;
    }

    /**
     * Appends one bid row built from the current digit and point inputs, updates the count and
     * total, then clears both inputs for the next entry. It checks nothing against minBid, maxBid
     * or walletBalance, and copies whatever text the fields hold. Any such limits have to be
     * checked by the caller before this runs.
     */
    public final void addBidItem() {
        View view = this.pointError;
        if (view != null) {
            // Both error labels are hidden first, so messages shown before this call disappear
            // once a row is added.
            view.setVisibility(View.GONE);
            View view2 = this.digitError;
            if (view2 != null) {
                view2.setVisibility(View.GONE);
                View view3 = this.submitButton;
                if (view3 != null) {
                    // Submit is enabled, made visible and given the bordered background on every
                    // add, not only the first.
                    view3.setEnabled(true);
                    View view4 = this.submitButton;
                    if (view4 != null) {
                        view4.setVisibility(View.VISIBLE);
                        View view5 = this.submitButton;
                        if (view5 != null) {
                            view5.setBackgroundDrawable(getDrawable((int) R.drawable.circular_border_shape));
                            // The row is inflated with no parent and attachToRoot false. It is not
                            // on screen and gets no layout params from bidList until addView,
                            // which is the last step.
                            View inflate = getLayoutInflater().inflate((int) R.layout.bid_value_list_item, null, false);
                            Intrinsics.checkNotNullExpressionValue(inflate, "layoutInflater.inflate(R…e_list_item, null, false)");
                            View v = inflate.findViewById(R.id.game_type);
                            Intrinsics.checkNotNullExpressionValue(v, "aa.findViewById(R.id.game_type)");
                            TextView textView = (TextView) v;
                            TextView textView2 = this.gameNameView;
                            if (textView2 != null) {
                                // Each row repeats the header text from gameNameView, separator
                                // and trailing spaces included.
                                textView.setText(textView2.getText().toString());
                                // Incremented before the total branch, so that branch sees 1 on
                                // the first add and a larger number on later ones.
                                this.bidCount++;
                                View view6 = this.bidCountView;
                                if (view6 != null) {
                                    view6.setVisibility(View.VISIBLE);
                                    View view7 = this.bidList;
                                    if (view7 != null) {
                                        view7.setVisibility(View.VISIBLE);
                                        TextView textView3 = this.bidCountView;
                                        if (textView3 != null) {
                                            // For example, after the third add this reads "3
                                            // Bids".
                                            textView3.setText(this.bidCount + " Bids");
                                            // The lookup runs on the inflated row, not the
                                            // activity, so each row fills its own digit and points
                                            // views.
                                            TextView textView4 = (TextView) inflate.findViewById(R.id.digit);
                                            EditText editText = this.digitInput;
                                            if (editText != null) {
                                                textView4.setText(editText.getText().toString());
                                                TextView textView5 = (TextView) inflate.findViewById(R.id.points);
                                                EditText editText2 = this.pointInput;
                                                if (editText2 != null) {

                                                    // The row's points view gets the raw field text. The
                                                    // total below parses this copy for later rows.
                                                    textView5.setText(editText2.getText().toString());
                                                    ImageView imageView = (ImageView) inflate.findViewById(R.id.cross2);
                                                    // The cross icon and the row's main layout are made
                                                    // visible on each new row.
                                                    imageView.setVisibility(View.VISIBLE);
                                                    ((LinearLayoutCompat) inflate.findViewById(R.id.main_layout)).setVisibility(View.VISIBLE);
                                                    // Keep a running total of the points over all added bids
                                                    int i2 = this.bidCount;
                                                    // The first row stores the field text unparsed as
                                                    // the total. Each later row parses the stored total
                                                    // and the row's points and adds them: points 10 then
                                                    // 25 give amount "10" and then "35". Both parses
                                                    // need integer text within int range, so a
                                                    // non-numeric first entry is stored and only fails
                                                    // when the second add parses it.
                                                    if (i2 == 1) {
                                                        EditText editText3 = this.pointInput;
                                                        if (editText3 != null) {
                                                            setAmount(editText3.getText().toString());
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("etpoint");
                                                            throw null;
                                                        }
                                                    } else if (i2 > 1) {
                                                        // getAmount would throw if amount were still null,
                                                        // but with bidCount above 1 the first-row branch has
                                                        // already set it in this instance.
                                                        int amt = Integer.parseInt(getAmount());
                                                        setAmount(String.valueOf(Integer.parseInt(textView5.getText().toString()) + amt));
                                                    }
                                                    View view8 = this.totalView;
                                                    if (view8 != null) {
                                                        view8.setVisibility(View.VISIBLE);
                                                        TextView textView6 = this.totalView;
                                                        if (textView6 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("total");
                                                            throw null;
                                                        }
                                                        StringBuilder sb = new StringBuilder();
                                                        sb.append(getAmount());
                                                        sb.append(" Points use");
                                                        // Shows the total followed by " Points use", for
                                                        // example "35 Points use".
                                                        textView6.setText(sb.toString());
                                                        EditText editText3 = this.digitInput;
                                                        if (editText3 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("etdigit");
                                                            throw null;
                                                        }
                                                        // Setting null text empties both inputs. This has to
                                                        // come after the total is computed, because the
                                                        // first-row branch reads the point field.
                                                        editText3.setText((CharSequence) null);
                                                        EditText editText4 = this.pointInput;
                                                        if (editText4 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("etpoint");
                                                            throw null;
                                                        }
                                                        editText4.setText((CharSequence) null);
                                                        EditText editText5 = this.digitInput;
                                                        if (editText5 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("etdigit");
                                                            throw null;
                                                        }
                                                        // Restores touch-mode focus on both inputs, so
                                                        // either can take focus by tap after a row is added.
                                                        editText5.setFocusableInTouchMode(true);
                                                        EditText editText6 = this.pointInput;
                                                        if (editText6 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("etpoint");
                                                            throw null;
                                                        }
                                                        editText6.setFocusableInTouchMode(true);
                                                        // The cross icon gets a BidRemoveClickListener
                                                        // holding this activity, this row, the row's points
                                                        // view and selector 2. Each row gets its own
                                                        // listener instance.
                                                        imageView.setOnClickListener(new BidRemoveClickListener(this, inflate, textView5, 2));
                                                        ViewGroup viewGroup = this.bidList;
                                                        if (viewGroup == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("list");
                                                            throw null;
                                                        }
                                                        // Added last, after every field access, so a null
                                                        // field throws before a partial row reaches the
                                                        // list.
                                                        viewGroup.addView(inflate);
                                                        return;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("total");
                                                    throw null;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("etpoint");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("etdigit");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("bids");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("list");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("bids");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("gamename");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("submit");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("submit");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("submit");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("digiterror");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("pointerror");
        throw null;
    }



    /**
     * Returns the total text. While no bid has been added it throws
     * UninitializedPropertyAccessException naming "amt".
     */
    public final String getAmount() {
        String str = this.amount;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("amt");
        throw null;
    }

    /**
     * checkNotNullParameter rejects null, so amount is either unset or holds text.
     */
    public final void setAmount(String amount) {
        Intrinsics.checkNotNullParameter(amount, "<set-?>");
        this.amount = amount;
    }

    /**
     * Refreshes wallet data each time the activity becomes visible, for example on return from
     * another screen. On first launch this runs after the request already sent from onCreate.
     */
    @Override
    public final void onStart() {
        super.onStart();
        loadWalletData();
    }

    /**
     * Builds a new Retrofit client on every call, sends the stored credentials to getUserDetails
     * and handles the reply asynchronously. The method returns before any field is set.
     */
    public final void loadWalletData() {
        Retrofit.Builder builder = new Retrofit.Builder();
        // The base URL is the stored server address plus "/appapi/api/". Retrofit requires a base
        // URL ending in a slash, which this suffix supplies.
        builder.baseUrl(PrefsHelper.getBaseUrl(this) + "/appapi/api/");
        // Registers Gson for converting request and response types on this client.
        builder.addConverterFactory(GsonConverterFactory.create());
        ApiService apiService = builder.build().create(ApiService.class);
        JsonObject params = new JsonObject();
        // Four identifying values from PrefsHelper are added as properties of the request object.
        params.addProperty("apikey", PrefsHelper.getApiKey(this));
        params.addProperty("appkey", PrefsHelper.getAppKey(this));
        params.addProperty("mid", PrefsHelper.getMid(this));
        params.addProperty("userid", PrefsHelper.getUserId(this));
        // getUserDetails yields the raw ResponseBody, so the reply is parsed by hand with org.json
        // below.
        Call<ResponseBody> homepageData = apiService.getUserDetails(params);
        // enqueue runs the call off the main thread. On Android, Retrofit delivers onResponse and
        // onFailure on the main thread, so the callbacks can update views directly.
        homepageData.enqueue(new Callback<ResponseBody>() {
            @Override
            public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only status 200 counts as a reply to parse. Any other code, including other 2xx
                // codes, shows the "Response 200 Error" message.
                if (response.code() == 200) {
                    ResponseBody body = response.body();
                    if (body != null) {
                        try {
                            Intrinsics.checkNotNull(body);
                            // body.string() reads the whole body once. An IOException here, or a
                            // missing key or wrong shape below, ends in the catch.
                            JSONObject main = new JSONObject(body.string());
                            // A status other than "success" shows "User not Register" and changes
                            // no field.
                            if (Intrinsics.areEqual(main.getString("status"), "success")) {
                                // Expected shape: data holds an object under key "0" with
                                // walletbalance and user_demo, and an appsetting object whose "0"
                                // entry holds min_bid and max_bid. Each level is parsed again from
                                // its toString text.
                                JSONObject json = new JSONObject(main.get("data").toString());
                                JSONObject json2 = new JSONObject(json.get("0").toString());
                                JSONObject json3 = new JSONObject(new JSONObject(json.get("appsetting").toString()).get("0").toString());
                                StarlineAddBid starlineAddBid = StarlineAddBid.this;
                                String walletbalance = json2.getString("walletbalance");
                                Intrinsics.checkNotNullExpressionValue(walletbalance, "json2.getString(\"walletbalance\")");
                                // walletBalance is assigned before the view is checked, so it is
                                // updated even if the wallet view were null.
                                starlineAddBid.walletBalance = walletbalance;
                                TextView textView = StarlineAddBid.this.walletAmount;
                                if (textView == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("wallet_amount");
                                    throw null;
                                } else {
                                    // The wallet text is set before the limits are read. If
                                    // min_bid or max_bid is missing, the shown balance has already
                                    // changed while minBid and maxBid keep their earlier values.
                                    textView.setText(json2.getString("walletbalance"));
                                    StarlineAddBid starlineAddBid2 = StarlineAddBid.this;
                                    String min_bid = json3.getString("min_bid");
                                    Intrinsics.checkNotNullExpressionValue(min_bid, "json3.getString(\"min_bid\")");
                                    starlineAddBid2.minBid = min_bid;
                                    StarlineAddBid starlineAddBid3 = StarlineAddBid.this;
                                    String max_bid = json3.getString("max_bid");
                                    Intrinsics.checkNotNullExpressionValue(max_bid, "json3.getString(\"max_bid\")");
                                    starlineAddBid3.maxBid = max_bid;
                                }
                                // Demo users are sent to the demo dashboard
                                if (Intrinsics.areEqual(json2.getString("user_demo"), "1")) {
                                    StarlineAddBid starlineAddBid4 = StarlineAddBid.this;
                                    // Only the exact string "1" leads here. finish() after
                                    // startActivity removes this screen, so going back from
                                    // DemoDashboard does not return to it.
                                    Intent i = new Intent(starlineAddBid4, DemoDashboard.class);
                                    StarlineAddBid.this.startActivity(i);
                                    StarlineAddBid.this.finish();
                                    return;
                                }
                                return;
                            }
                            // Reached when the status is not "success".
                            StarlineAddBid.this.showMessage("User not Register");
                            return;
                        } catch (JSONException | IOException e) {
                            // JSONException and IOException both end here with one generic
                            // message. Fields assigned before the failure keep their new values.
                            StarlineAddBid.this.showMessage("Catch");
                            return;
                        }
                    } else {
                        // A 200 reply with no body shows this message and changes no field.
                        StarlineAddBid.this.showMessage("Response Body Error");
                        return;
                    }
                } else {
                    // Any status other than 200 shows this message, and the body is not read.
                    StarlineAddBid.this.showMessage("Response 200 Error");
                }
            }

            @Override
            public final void onFailure(Call<ResponseBody> call, Throwable th) {
                // Called when the request could not be completed, for example with no connection.
                // The Throwable is not inspected, so every such failure shows the same message.
                StarlineAddBid.this.showMessage("Fail");
            }
        });
    }
}
