/*
 * Drives the bid entry screen for one game mode chosen by the launching intent's Tag extra.
 * onCreate binds every view, reads the game name, title, stored open time and result statuses,
 * then runs the one branch whose tag matches. That branch fills the suggestion lists, hides the
 * unused inputs, picks the session and attaches the add and session-toggle listener objects, each
 * built with this activity. addBidRow turns the current input values into a row in bidList, while
 * bidCount and the text field totalPoints hold the running count and point sum. onStart posts the
 * stored user identifiers to the user-details endpoint each time the screen starts and passes the
 * reply to UserCheckCallback.
 */
package com.dalmenix.pm.Game;

import util.BidInputUtils;
import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmenix.pm.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.bid.BidRemoveClickListener;

import app.bid2.BidClickListener;
import app.bid2.BidClickListener2;
import app.bid2.OpenCloseToggleListener;
import app.bid2.UserCheckCallback;

import kotlin.collections.CollectionsKt;

import prefs.PrefsHelper;

import core.ApiService;
import core.BaseActivity;

import com.google.gson.JsonObject;

import retrofit2.Retrofit;

/**
 * Screen for entering market bids. The "Tag" extra selects one of seven modes: singledigit,
 * jodidigit, singlepana, doublepana, triplepana, halfsangam or fullsangam. Each mode fills the
 * suggestion lists, sets which inputs are visible and wires the add button. Added bids collect as
 * rows in bidList with a running point total.
 */
public final class AddMarketBid extends BaseActivity {
    /**
     * Adds the current entry as a bid. Each mode branch in onCreate attaches its own listener, so
     * a tag that matches no branch leaves this button with no click listener at all.
     */
    public AppCompatButton addButton;
    /**
     * Given BidClickListener with index 1 at the end of onCreate in every mode, including an
     * unmatched tag. addBidRow enables it, makes it visible and restyles it as soon as a row
     * exists.
     */
    public Button submitButton;
    public TextView digitTitle;
    public EditText pointInput;
    public AutoCompleteTextView openPanaInput;
    public AutoCompleteTextView digitInput;
    public AutoCompleteTextView closePanaInput;
    public LinearLayout openPanaLayout;
    public LinearLayout closePanaLayout;
    public LinearLayout digitLayout;
    /**
     * Running point sum kept as decimal text. It is null until the first row. The first row stores
     * the point input as typed, and each later row parses this value and adds the new row's
     * points.
     */
    public String totalPoints;
    /**
     * Result status text from PrefsHelper. In halfsangam mode the open radio is preselected only
     * when this and closeResultStatus both equal the exact text false. Any other value, including
     * null, leaves the radios as the layout set them.
     */
    public String openResultStatus;
    public String closeResultStatus;
    /**
     * Holds the open and close radios. It is hidden in the jodidigit and fullsangam modes, so
     * session never changes from its initial value there.
     */
    public Group sessionGroup;
    public RadioButton closeRadio;
    public RadioButton openRadio;
    public RadioGroup radioGroup;

    /**
     * Number of rows added by addBidRow. It is incremented before the total is updated, so a value
     * of 1 marks the first row and selects the branch that seeds totalPoints instead of adding to
     * it.
     */
    public int bidCount;
    /**
     * Id of the radio checked when a mode branch finishes its initial setup. It stays 0 when no
     * radio was checked at that point.
     */
    public int selectedRadioButtonId;
    /**
     * Suggestion source for digitInput in the single digit, jodi and pana modes, and for both pana
     * inputs in the two sangam modes. It is filled once, by the single onCreate branch whose tag
     * matches.
     */
    public ArrayList<String> digitOptions = new ArrayList<>();
    /**
     * Used only in halfsangam mode, where digitInput suggests the ten single digits from this list
     * and the pana inputs use digitOptions.
     */
    public ArrayList<String> openDigitOptions = new ArrayList<>();
    public String gameName;
    public String title;
    /**
     * Mode key from the intent. Because of the string concatenation it is never null: a missing
     * extra becomes the text null, which matches no branch.
     */
    public String tag;
    /**
     * Container that receives one inflated row per addBidRow call. It stays hidden until the first
     * row is added.
     */
    public LinearLayout bidList;
    public TextView total;
    public TextView currentDate;
    public int minBid;
    public int maxBid;
    public int enteredPoints;
    public String minBidText;
    public String maxBidText;
    public String walletBalance;
    public TextView pointError;
    public TextView digitError;
    public TextView openPanaError;
    public TextView closePanaError;
    public TextView gameNameHeader;
    public TextView walletAmount;
    public TextView addPointsText;
    public TextView bids;
    /**
     * Today's date as dd-MMM-yyyy in the default locale, computed once in onCreate and shown next
     * to the weekday abbreviation.
     */
    public String currentDateString;


    /**
     * Session label copied into each new row. It starts as open, and onCreate switches it to close
     * in the single digit and pana modes once the current time of day is past openTime.
     */
    public String session = "open";
    public String lastClosePana = "";
    public String lastOpenPana = "";
    public String lastEntryValid = "";
    /**
     * Open time as HH:mm:ss text from the login preferences, or empty when the key is absent.
     * Parsing the empty value fails, which makes the session checks below keep their defaults.
     */
    public String openTime;

    /**
     * Binds every view first, because the mode branches below read and reconfigure those views.
     * The mode checks are separate if statements rather than an else chain, but tag holds one
     * value, so at most one branch runs. With no match, only the submit button gets a listener.
     */
    @Override
    @SuppressLint({"MissingInflatedId", "SetTextI18n"})
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_market_bid);
        walletAmount = findViewById(R.id.wallet_amount);
       digitError = findViewById(R.id.digit_error);
       openPanaError = findViewById(R.id.open_pana_error);
       closePanaError = findViewById(R.id.close_pana_error);
       pointError = findViewById(R.id.point_error);
       bids = findViewById(R.id.no_of_bids);
       bidList = findViewById(R.id.list);
       addPointsText = findViewById(R.id.text2);
       addButton = findViewById(R.id.addsubmitbtn);
       total = findViewById(R.id.total);
       radioGroup = findViewById(R.id.radioGroup);
       digitTitle = findViewById(R.id.tv_digit);
       openPanaInput = findViewById(R.id.et_open_pana);
       closePanaInput = findViewById(R.id.et_close_pana);
       sessionGroup = findViewById(R.id.session);
       openPanaLayout = findViewById(R.id.layout_open_pana);
       closePanaLayout = findViewById(R.id.layout_close_pana);
       digitLayout = findViewById(R.id.layout_digit);
       openRadio = findViewById(R.id.radioOpen);
       closeRadio = findViewById(R.id.radioClose);
       currentDate = findViewById(R.id.current_date);
       RecyclerView rvItems = findViewById(R.id.rv_items);
       digitInput = findViewById(R.id.et_digit);
       pointInput = findViewById(R.id.point);
       gameNameHeader = findViewById(R.id.gamename);
       // One instant feeds both the date string and the weekday label, so the two cannot disagree
       // across midnight.
       Date currentDate = Calendar.getInstance().getTime();
       SimpleDateFormat formattedDates = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
       currentDateString = formattedDates.format(currentDate);
       // Gives the full weekday name. Only its first three characters are kept, so the label reads
       // like Mon followed by the dd-MMM-yyyy date.
       SimpleDateFormat formatterss = new SimpleDateFormat("EEEE");
       String daysNames = formatterss.format(currentDate);
       this.currentDate.setText(daysNames.substring(0, 3) + " " + currentDateString);
       submitButton = findViewById(R.id.bid_submit);
       // Concatenating with an empty string turns a missing extra into the text null. This keeps
       // the header text and the tag comparisons free of null checks.
       gameName = "" + getIntent().getStringExtra("GameName");
       title = "" + getIntent().getStringExtra("Title");
       tag = "" + getIntent().getStringExtra("Tag");
       // The selected state is what lets a TextView that uses marquee ellipsizing scroll. The
       // trailing spaces add a gap before the header text repeats.
       gameNameHeader.setSelected(true);
       gameNameHeader.setText(gameName + "  >  " + title + "                          ");
       // Both statuses are read once here. Only the halfsangam branch consults them.
       openResultStatus = PrefsHelper.getOpenResultStatus(this);
       closeResultStatus = PrefsHelper.getCloseResultStatus(this);
        // getString is declared as possibly returning null even when a default is passed, so the
        // result is checked before openTime is set. A missing key also gives an empty openTime.
        SharedPreferences prefs = getSharedPreferences("login", MODE_PRIVATE);
        if (prefs.contains("OpenTime")) {
            String storedOpenTime = prefs.getString("OpenTime", "");
            openTime = storedOpenTime != null ? storedOpenTime : "";
        } else {
            openTime = "";
        }
        // Current time of day as HH:mm:ss. Parsing it with formatter anchors it to the same epoch
        // day as openTime, so every comparison below compares time of day only.
        String timeStamp = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        // Only logs the gap between open time and now. Any parse failure, such as an empty
        // openTime, is swallowed, and nothing later depends on this block.
        try {
            Date date1 = formatter.parse(openTime);
            Date date2 = formatter.parse(timeStamp);
            long difference = date1.getTime() - date2.getTime();
            Log.v("Data1", "" + date1.getTime());
            Log.v("Data2", "" + date2.getTime());
            // One hour in milliseconds. The int product 3,600,000 is well within range, and it is
            // widened to long when it divides the long difference.
            long hour = 1000 * 60 * 60;
            // Whole hours, then the leftover milliseconds. Example: open time 10:00:00 and now
            // 08:30:00 give a difference of 5,400,000, which logs diff1:1800000. The text is used
            // as the log tag with an empty message.
            String str1 = "diff" + (int) (difference / hour) + ":" + (int) (difference % hour);
            Log.e(str1, "");
        } catch (Exception e) {
        }
        // Single digit mode: the session radios stay visible, both pana inputs are hidden, and
        // digitInput suggests 0 to 9.
        if (tag.equals("singledigit")) {
            // once the open time has passed only the close session can be chosen
            try {
                // compareTo is above zero only when now is strictly later than the open time. At
                // exactly the open time the open session stays selectable. Example: open 11:00:00
                // and now 11:00:01 forces close.
                if (formatter.parse(timeStamp).compareTo(formatter.parse(openTime)) > 0) {
                    openRadio.setEnabled(false);
                    closeRadio.setEnabled(true);
                    closeRadio.setChecked(true);
                    session = "close";
                } else {
                    openRadio.setEnabled(true);
                    openRadio.setChecked(true);
                    closeRadio.setEnabled(true);
                }
            } catch (ParseException e) {
                // Reached when openTime is empty or not HH:mm:ss. The radios then keep their
                // layout state and session stays open.
                e.printStackTrace();

            }
            // Ten one-character entries, 0 through 9, in order.
            digitOptions.add("0");
            digitOptions.add("1");
            digitOptions.add("2");
            digitOptions.add("3");
            digitOptions.add("4");
            digitOptions.add("5");
            digitOptions.add("6");
            digitOptions.add("7");
            digitOptions.add("8");
            digitOptions.add("9");
            // Kotlin's minus returns a new list without the empty string. The adapter therefore
            // holds a snapshot, and later changes to digitOptions would not show in the dropdown.
            ArrayAdapter<String> digitAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, CollectionsKt.minus(digitOptions, ""));
            digitInput.setAdapter(digitAdapter);
            // Suggestions appear after the first typed character.
            digitInput.setThreshold(1);
            // Single digit bids use only digitInput and the point input.
            openPanaLayout.setVisibility(View.GONE);
            closePanaLayout.setVisibility(View.GONE);
            // getCheckedRadioButtonId returns -1 when no radio is checked, for example after a
            // parse failure left the layout unchecked. In that case selectedRadioButtonId keeps
            // its previous value.
            int selected = radioGroup.getCheckedRadioButtonId();
            if (selected != -1) {
                openRadio = findViewById(selected);
                closeRadio = findViewById(selected);
                selectedRadioButtonId = radioGroup.getCheckedRadioButtonId();
            }
            // The toggle listener is attached after the initial setChecked calls, so the startup
            // selection does not trigger it. Only the user's later changes reach it.
            radioGroup.setOnCheckedChangeListener(new OpenCloseToggleListener(this, 0));
            // This mode and fullsangam use BidClickListener2, while the jodi, pana and halfsangam
            // modes use BidClickListener, each with its own index.
            addButton.setOnClickListener(new BidClickListener2(this, 1));
        }
        // Jodi mode has no session choice. The radio group is hidden and no toggle listener is
        // set, so session keeps its initial value open, and that value is what addBidRow writes
        // into each row.
        if (tag.equals("jodidigit")) {
            sessionGroup.setVisibility(View.GONE);
            openPanaLayout.setVisibility(View.GONE);
            closePanaLayout.setVisibility(View.GONE);

            // One hundred two-character entries, 00 through 99, each zero-padded so every
            // suggestion has exactly two characters.
            digitOptions.add("00");
            digitOptions.add("01");
            digitOptions.add("02");
            digitOptions.add("03");
            digitOptions.add("04");
            digitOptions.add("05");
            digitOptions.add("06");
            digitOptions.add("07");
            digitOptions.add("08");
            digitOptions.add("09");
            digitOptions.add("10");
            digitOptions.add("11");
            digitOptions.add("12");
            digitOptions.add("13");
            digitOptions.add("14");
            digitOptions.add("15");
            digitOptions.add("16");
            digitOptions.add("17");
            digitOptions.add("18");
            digitOptions.add("19");
            digitOptions.add("20");
            digitOptions.add("21");
            digitOptions.add("22");
            digitOptions.add("23");
            digitOptions.add("24");
            digitOptions.add("25");
            digitOptions.add("26");
            digitOptions.add("27");
            digitOptions.add("28");
            digitOptions.add("29");
            digitOptions.add("30");
            digitOptions.add("31");
            digitOptions.add("32");
            digitOptions.add("33");
            digitOptions.add("34");
            digitOptions.add("35");
            digitOptions.add("36");
            digitOptions.add("37");
            digitOptions.add("38");
            digitOptions.add("39");
            digitOptions.add("40");
            digitOptions.add("41");
            digitOptions.add("42");
            digitOptions.add("43");
            digitOptions.add("44");
            digitOptions.add("45");
            digitOptions.add("46");
            digitOptions.add("47");
            digitOptions.add("48");
            digitOptions.add("49");
            digitOptions.add("50");
            digitOptions.add("51");
            digitOptions.add("52");
            digitOptions.add("53");
            digitOptions.add("54");
            digitOptions.add("55");
            digitOptions.add("56");
            digitOptions.add("57");
            digitOptions.add("58");
            digitOptions.add("59");
            digitOptions.add("60");
            digitOptions.add("61");
            digitOptions.add("62");
            digitOptions.add("63");
            digitOptions.add("64");
            digitOptions.add("65");
            digitOptions.add("66");
            digitOptions.add("67");
            digitOptions.add("68");
            digitOptions.add("69");
            digitOptions.add("70");
            digitOptions.add("71");
            digitOptions.add("72");
            digitOptions.add("73");
            digitOptions.add("74");
            digitOptions.add("75");
            digitOptions.add("76");
            digitOptions.add("77");
            digitOptions.add("78");
            digitOptions.add("79");
            digitOptions.add("80");
            digitOptions.add("81");
            digitOptions.add("82");
            digitOptions.add("83");
            digitOptions.add("84");
            digitOptions.add("85");
            digitOptions.add("86");
            digitOptions.add("87");
            digitOptions.add("88");
            digitOptions.add("89");
            digitOptions.add("90");
            digitOptions.add("91");
            digitOptions.add("92");
            digitOptions.add("93");
            digitOptions.add("94");
            digitOptions.add("95");
            digitOptions.add("96");
            digitOptions.add("97");
            digitOptions.add("98");
            digitOptions.add("99");
            ArrayAdapter<String> digitAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, CollectionsKt.minus(digitOptions, ""));
            digitInput.setAdapter(digitAdapter);
            digitInput.setThreshold(1);

            // Jodi mode uses BidClickListener with index 2.
            addButton.setOnClickListener(new BidClickListener(this, 2));
        }

        // Single pana mode reuses digitInput for a three-digit pana. The label and hint change,
        // and the session is chosen from the time of day as in single digit mode.
        if (tag.equals("singlepana")) {
            digitTitle.setText("Pana");
            digitInput.setHint("Enter Pana");
            try {
                if (formatter.parse(timeStamp).compareTo(formatter.parse(openTime)) > 0) {
                    openRadio.setEnabled(false);
                    closeRadio.setEnabled(true);
                    closeRadio.setChecked(true);
                    session = "close";
                } else {
                    openRadio.setEnabled(true);
                    openRadio.setChecked(true);
                    closeRadio.setEnabled(true);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            openPanaLayout.setVisibility(View.GONE);
            closePanaLayout.setVisibility(View.GONE);
            // One hundred twenty entries. Each has three different digits, ordered ascending with
            // 0 placed after 9, for example 120, 190, 230 and 890.
            digitOptions.add("120");
            digitOptions.add("123");
            digitOptions.add("124");
            digitOptions.add("125");
            digitOptions.add("126");
            digitOptions.add("127");
            digitOptions.add("128");
            digitOptions.add("129");
            digitOptions.add("130");
            digitOptions.add("134");
            digitOptions.add("135");
            digitOptions.add("136");
            digitOptions.add("137");
            digitOptions.add("138");
            digitOptions.add("139");
            digitOptions.add("140");
            digitOptions.add("145");
            digitOptions.add("146");
            digitOptions.add("147");
            digitOptions.add("148");
            digitOptions.add("149");
            digitOptions.add("150");
            digitOptions.add("156");
            digitOptions.add("157");
            digitOptions.add("158");
            digitOptions.add("159");
            digitOptions.add("160");
            digitOptions.add("167");
            digitOptions.add("168");
            digitOptions.add("169");
            digitOptions.add("170");
            digitOptions.add("178");
            digitOptions.add("179");
            digitOptions.add("180");
            digitOptions.add("189");
            digitOptions.add("190");
            digitOptions.add("230");
            digitOptions.add("234");
            digitOptions.add("235");
            digitOptions.add("236");
            digitOptions.add("237");
            digitOptions.add("238");
            digitOptions.add("239");
            digitOptions.add("240");
            digitOptions.add("245");
            digitOptions.add("246");
            digitOptions.add("247");
            digitOptions.add("248");
            digitOptions.add("249");
            digitOptions.add("250");
            digitOptions.add("256");
            digitOptions.add("257");
            digitOptions.add("258");
            digitOptions.add("259");
            digitOptions.add("260");
            digitOptions.add("267");
            digitOptions.add("268");
            digitOptions.add("269");
            digitOptions.add("270");
            digitOptions.add("278");
            digitOptions.add("279");
            digitOptions.add("280");
            digitOptions.add("289");
            digitOptions.add("290");
            digitOptions.add("340");
            digitOptions.add("345");
            digitOptions.add("346");
            digitOptions.add("347");
            digitOptions.add("348");
            digitOptions.add("349");
            digitOptions.add("350");
            digitOptions.add("356");
            digitOptions.add("357");
            digitOptions.add("358");
            digitOptions.add("359");
            digitOptions.add("360");
            digitOptions.add("367");
            digitOptions.add("368");
            digitOptions.add("369");
            digitOptions.add("370");
            digitOptions.add("378");
            digitOptions.add("379");
            digitOptions.add("380");
            digitOptions.add("389");
            digitOptions.add("390");
            digitOptions.add("450");
            digitOptions.add("456");
            digitOptions.add("457");
            digitOptions.add("458");
            digitOptions.add("459");
            digitOptions.add("460");
            digitOptions.add("467");
            digitOptions.add("468");
            digitOptions.add("469");
            digitOptions.add("470");
            digitOptions.add("478");
            digitOptions.add("479");
            digitOptions.add("480");
            digitOptions.add("489");
            digitOptions.add("490");
            digitOptions.add("560");
            digitOptions.add("567");
            digitOptions.add("568");
            digitOptions.add("569");
            digitOptions.add("570");
            digitOptions.add("578");
            digitOptions.add("579");
            digitOptions.add("580");
            digitOptions.add("589");
            digitOptions.add("590");
            digitOptions.add("670");
            digitOptions.add("678");
            digitOptions.add("679");
            digitOptions.add("680");
            digitOptions.add("689");
            digitOptions.add("690");
            digitOptions.add("780");
            digitOptions.add("789");
            digitOptions.add("790");
            digitOptions.add("890");
            ArrayAdapter<String> digitAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, CollectionsKt.minus(digitOptions, ""));
            digitInput.setAdapter(digitAdapter);
            digitInput.setThreshold(1);
            int selected = radioGroup.getCheckedRadioButtonId();
            if (selected != -1) {
                openRadio = findViewById(selected);
                closeRadio = findViewById(selected);
                selectedRadioButtonId = radioGroup.getCheckedRadioButtonId();
            }
            // Pana modes pass toggle indexes 1, 2 and 3, and halfsangam passes 4. Single digit
            // uses 0.
            radioGroup.setOnCheckedChangeListener(new OpenCloseToggleListener(this, 1));
            // Single pana uses BidClickListener with index 3. Double and triple pana use 4 and 5.
            addButton.setOnClickListener(new BidClickListener(this, 3));
        }

        // Double pana mode: same setup as single pana, with its own suggestion list and listener
        // indexes.
        if (tag.equals("doublepana")) {
            digitTitle.setText("Pana");
            digitInput.setHint("Enter Pana");
            try {
                if (formatter.parse(timeStamp).compareTo(formatter.parse(openTime)) > 0) {
                    openRadio.setEnabled(false);
                    closeRadio.setEnabled(true);
                    closeRadio.setChecked(true);
                    session = "close";
                } else {
                    openRadio.setEnabled(true);
                    openRadio.setChecked(true);
                    closeRadio.setEnabled(true);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            openPanaLayout.setVisibility(View.GONE);
            closePanaLayout.setVisibility(View.GONE);
            // Ninety entries, each with exactly two equal digits, ordered ascending with 0 placed
            // after 9, for example 100, 112, 220 and 990.
            digitOptions.add("100");
            digitOptions.add("110");
            digitOptions.add("112");
            digitOptions.add("113");
            digitOptions.add("114");
            digitOptions.add("115");
            digitOptions.add("116");
            digitOptions.add("117");
            digitOptions.add("118");
            digitOptions.add("119");
            digitOptions.add("122");
            digitOptions.add("133");
            digitOptions.add("144");
            digitOptions.add("155");
            digitOptions.add("166");
            digitOptions.add("177");
            digitOptions.add("188");
            digitOptions.add("199");
            digitOptions.add("200");
            digitOptions.add("220");
            digitOptions.add("223");
            digitOptions.add("224");
            digitOptions.add("225");
            digitOptions.add("226");
            digitOptions.add("227");
            digitOptions.add("228");
            digitOptions.add("229");
            digitOptions.add("233");
            digitOptions.add("244");
            digitOptions.add("255");
            digitOptions.add("266");
            digitOptions.add("277");
            digitOptions.add("288");
            digitOptions.add("299");
            digitOptions.add("300");
            digitOptions.add("330");
            digitOptions.add("334");
            digitOptions.add("335");
            digitOptions.add("336");
            digitOptions.add("337");
            digitOptions.add("338");
            digitOptions.add("339");
            digitOptions.add("344");
            digitOptions.add("355");
            digitOptions.add("366");
            digitOptions.add("377");
            digitOptions.add("388");
            digitOptions.add("399");
            digitOptions.add("400");
            digitOptions.add("440");
            digitOptions.add("445");
            digitOptions.add("446");
            digitOptions.add("447");
            digitOptions.add("448");
            digitOptions.add("449");
            digitOptions.add("455");
            digitOptions.add("466");
            digitOptions.add("477");
            digitOptions.add("488");
            digitOptions.add("499");
            digitOptions.add("500");
            digitOptions.add("550");
            digitOptions.add("556");
            digitOptions.add("557");
            digitOptions.add("558");
            digitOptions.add("559");
            digitOptions.add("566");
            digitOptions.add("577");
            digitOptions.add("588");
            digitOptions.add("599");
            digitOptions.add("600");
            digitOptions.add("660");
            digitOptions.add("667");
            digitOptions.add("668");
            digitOptions.add("669");
            digitOptions.add("677");
            digitOptions.add("688");
            digitOptions.add("699");
            digitOptions.add("700");
            digitOptions.add("770");
            digitOptions.add("778");
            digitOptions.add("779");
            digitOptions.add("788");
            digitOptions.add("799");
            digitOptions.add("800");
            digitOptions.add("880");
            digitOptions.add("889");
            digitOptions.add("899");
            digitOptions.add("900");
            digitOptions.add("990");
            ArrayAdapter<String> digitAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, CollectionsKt.minus(digitOptions, ""));
            digitInput.setAdapter(digitAdapter);
            digitInput.setThreshold(1);
            int selected = radioGroup.getCheckedRadioButtonId();
            if (selected != -1) {
                openRadio = findViewById(selected);
                closeRadio = findViewById(selected);
                selectedRadioButtonId = radioGroup.getCheckedRadioButtonId();
            }
            radioGroup.setOnCheckedChangeListener(new OpenCloseToggleListener(this, 2));
            addButton.setOnClickListener(new BidClickListener(this, 4));
        }

        // Triple pana mode: same setup as the other pana modes, with ten suggestions.
        if (tag.equals("triplepana")) {
            digitTitle.setText("Pana");
            digitInput.setHint("Enter Pana");
            try {
                if (formatter.parse(timeStamp).compareTo(formatter.parse(openTime)) > 0) {
                    openRadio.setEnabled(false);
                    closeRadio.setEnabled(true);
                    closeRadio.setChecked(true);
                    session = "close";
                } else {
                    openRadio.setEnabled(true);
                    openRadio.setChecked(true);
                    closeRadio.setEnabled(true);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            openPanaLayout.setVisibility(View.GONE);
            closePanaLayout.setVisibility(View.GONE);
            // Ten entries, each with three equal digits, 000 through 999.
            digitOptions.add("000");
            digitOptions.add("111");
            digitOptions.add("222");
            digitOptions.add("333");
            digitOptions.add("444");
            digitOptions.add("555");
            digitOptions.add("666");
            digitOptions.add("777");
            digitOptions.add("888");
            digitOptions.add("999");
            ArrayAdapter<String> digitAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, CollectionsKt.minus(digitOptions, ""));
            digitInput.setAdapter(digitAdapter);
            digitInput.setThreshold(1);
            int selected = radioGroup.getCheckedRadioButtonId();
            if (selected != -1) {
                openRadio = findViewById(selected);
                closeRadio = findViewById(selected);
                selectedRadioButtonId = radioGroup.getCheckedRadioButtonId();
            }
            radioGroup.setOnCheckedChangeListener(new OpenCloseToggleListener(this, 3));
            addButton.setOnClickListener(new BidClickListener(this, 5));
        }

        // Half sangam mode does not check the time of day, so session starts as open. digitInput
        // is relabelled for open digits, and the close pana input stays visible while the open
        // pana input is hidden.
        if (tag.equals("halfsangam")) {
            // The open radio is preselected only when neither result is recorded as false-false.
            // Otherwise the radios keep whatever the layout set.
            if ("false".equals(openResultStatus) && "false".equals(closeResultStatus)) {
                openRadio.setChecked(true);
                closeRadio.setEnabled(true);
                openRadio.setEnabled(true);
            }
            // Only the open pana row is hidden here. The close pana row keeps its layout
            // visibility.
            openPanaLayout.setVisibility(View.GONE);
            // digitInput now takes the open digit, and its suggestions come from openDigitOptions
            // rather than digitOptions.
            digitTitle.setText("Open Digits");
            // Ten one-character digits, 0 through 9, kept apart from digitOptions, which holds the
            // panas in this mode.
            openDigitOptions.add("0");
            openDigitOptions.add("1");
            openDigitOptions.add("2");
            openDigitOptions.add("3");
            openDigitOptions.add("4");
            openDigitOptions.add("5");
            openDigitOptions.add("6");
            openDigitOptions.add("7");
            openDigitOptions.add("8");
            openDigitOptions.add("9");
            // Two hundred twenty entries: the 120 single, 90 double and 10 triple pana values in
            // the same order as their own modes, so either pana input can suggest any pana.
            digitOptions.add("120");
            digitOptions.add("123");
            digitOptions.add("124");
            digitOptions.add("125");
            digitOptions.add("126");
            digitOptions.add("127");
            digitOptions.add("128");
            digitOptions.add("129");
            digitOptions.add("130");
            digitOptions.add("134");
            digitOptions.add("135");
            digitOptions.add("136");
            digitOptions.add("137");
            digitOptions.add("138");
            digitOptions.add("139");
            digitOptions.add("140");
            digitOptions.add("145");
            digitOptions.add("146");
            digitOptions.add("147");
            digitOptions.add("148");
            digitOptions.add("149");
            digitOptions.add("150");
            digitOptions.add("156");
            digitOptions.add("157");
            digitOptions.add("158");
            digitOptions.add("159");
            digitOptions.add("160");
            digitOptions.add("167");
            digitOptions.add("168");
            digitOptions.add("169");
            digitOptions.add("170");
            digitOptions.add("178");
            digitOptions.add("179");
            digitOptions.add("180");
            digitOptions.add("189");
            digitOptions.add("190");
            digitOptions.add("230");
            digitOptions.add("234");
            digitOptions.add("235");
            digitOptions.add("236");
            digitOptions.add("237");
            digitOptions.add("238");
            digitOptions.add("239");
            digitOptions.add("240");
            digitOptions.add("245");
            digitOptions.add("246");
            digitOptions.add("247");
            digitOptions.add("248");
            digitOptions.add("249");
            digitOptions.add("250");
            digitOptions.add("256");
            digitOptions.add("257");
            digitOptions.add("258");
            digitOptions.add("259");
            digitOptions.add("260");
            digitOptions.add("267");
            digitOptions.add("268");
            digitOptions.add("269");
            digitOptions.add("270");
            digitOptions.add("278");
            digitOptions.add("279");
            digitOptions.add("280");
            digitOptions.add("289");
            digitOptions.add("290");
            digitOptions.add("340");
            digitOptions.add("345");
            digitOptions.add("346");
            digitOptions.add("347");
            digitOptions.add("348");
            digitOptions.add("349");
            digitOptions.add("350");
            digitOptions.add("356");
            digitOptions.add("357");
            digitOptions.add("358");
            digitOptions.add("359");
            digitOptions.add("360");
            digitOptions.add("367");
            digitOptions.add("368");
            digitOptions.add("369");
            digitOptions.add("370");
            digitOptions.add("378");
            digitOptions.add("379");
            digitOptions.add("380");
            digitOptions.add("389");
            digitOptions.add("390");
            digitOptions.add("450");
            digitOptions.add("456");
            digitOptions.add("457");
            digitOptions.add("458");
            digitOptions.add("459");
            digitOptions.add("460");
            digitOptions.add("467");
            digitOptions.add("468");
            digitOptions.add("469");
            digitOptions.add("470");
            digitOptions.add("478");
            digitOptions.add("479");
            digitOptions.add("480");
            digitOptions.add("489");
            digitOptions.add("490");
            digitOptions.add("560");
            digitOptions.add("567");
            digitOptions.add("568");
            digitOptions.add("569");
            digitOptions.add("570");
            digitOptions.add("578");
            digitOptions.add("579");
            digitOptions.add("580");
            digitOptions.add("589");
            digitOptions.add("590");
            digitOptions.add("670");
            digitOptions.add("678");
            digitOptions.add("679");
            digitOptions.add("680");
            digitOptions.add("689");
            digitOptions.add("690");
            digitOptions.add("780");
            digitOptions.add("789");
            digitOptions.add("790");
            digitOptions.add("890");
            digitOptions.add("100");
            digitOptions.add("110");
            digitOptions.add("112");
            digitOptions.add("113");
            digitOptions.add("114");
            digitOptions.add("115");
            digitOptions.add("116");
            digitOptions.add("117");
            digitOptions.add("118");
            digitOptions.add("119");
            digitOptions.add("122");
            digitOptions.add("133");
            digitOptions.add("144");
            digitOptions.add("155");
            digitOptions.add("166");
            digitOptions.add("177");
            digitOptions.add("188");
            digitOptions.add("199");
            digitOptions.add("200");
            digitOptions.add("220");
            digitOptions.add("223");
            digitOptions.add("224");
            digitOptions.add("225");
            digitOptions.add("226");
            digitOptions.add("227");
            digitOptions.add("228");
            digitOptions.add("229");
            digitOptions.add("233");
            digitOptions.add("244");
            digitOptions.add("255");
            digitOptions.add("266");
            digitOptions.add("277");
            digitOptions.add("288");
            digitOptions.add("299");
            digitOptions.add("300");
            digitOptions.add("330");
            digitOptions.add("334");
            digitOptions.add("335");
            digitOptions.add("336");
            digitOptions.add("337");
            digitOptions.add("338");
            digitOptions.add("339");
            digitOptions.add("344");
            digitOptions.add("355");
            digitOptions.add("366");
            digitOptions.add("377");
            digitOptions.add("388");
            digitOptions.add("399");
            digitOptions.add("400");
            digitOptions.add("440");
            digitOptions.add("445");
            digitOptions.add("446");
            digitOptions.add("447");
            digitOptions.add("448");
            digitOptions.add("449");
            digitOptions.add("455");
            digitOptions.add("466");
            digitOptions.add("477");
            digitOptions.add("488");
            digitOptions.add("499");
            digitOptions.add("500");
            digitOptions.add("550");
            digitOptions.add("556");
            digitOptions.add("557");
            digitOptions.add("558");
            digitOptions.add("559");
            digitOptions.add("566");
            digitOptions.add("577");
            digitOptions.add("588");
            digitOptions.add("599");
            digitOptions.add("600");
            digitOptions.add("660");
            digitOptions.add("667");
            digitOptions.add("668");
            digitOptions.add("669");
            digitOptions.add("677");
            digitOptions.add("688");
            digitOptions.add("699");
            digitOptions.add("700");
            digitOptions.add("770");
            digitOptions.add("778");
            digitOptions.add("779");
            digitOptions.add("788");
            digitOptions.add("799");
            digitOptions.add("800");
            digitOptions.add("880");
            digitOptions.add("889");
            digitOptions.add("899");
            digitOptions.add("900");
            digitOptions.add("990");
            digitOptions.add("000");
            digitOptions.add("111");
            digitOptions.add("222");
            digitOptions.add("333");
            digitOptions.add("444");
            digitOptions.add("555");
            digitOptions.add("666");
            digitOptions.add("777");
            digitOptions.add("888");
            digitOptions.add("999");
            // Two adapters are needed because digitInput and the pana inputs draw from different
            // lists.
            ArrayAdapter<String> digitAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, CollectionsKt.minus(openDigitOptions, ""));
            ArrayAdapter<String> panaAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, CollectionsKt.minus(digitOptions, ""));
            digitInput.setAdapter(digitAdapter);
            // One adapter instance is shared by both pana inputs, so their dropdowns always offer
            // the same entries.
            openPanaInput.setAdapter(panaAdapter);
            closePanaInput.setAdapter(panaAdapter);
            openPanaInput.setThreshold(1);
            closePanaInput.setThreshold(1);
            digitInput.setThreshold(1);
            int selected = radioGroup.getCheckedRadioButtonId();
            if (selected != -1) {
                openRadio = findViewById(selected);
                closeRadio = findViewById(selected);
                selectedRadioButtonId = radioGroup.getCheckedRadioButtonId();
            }
            radioGroup.setOnCheckedChangeListener(new OpenCloseToggleListener(this, 4));
            // Half sangam uses BidClickListener with index 0.
            addButton.setOnClickListener(new BidClickListener(this, 0));
        }

        // Full sangam mode takes an open and a close pana, with no digit and no session. Both pana
        // rows are shown, and the session group and digit row are hidden.
        if (tag.equals("fullsangam")) {
            openPanaLayout.setVisibility(View.VISIBLE);
            closePanaLayout.setVisibility(View.VISIBLE);
            sessionGroup.setVisibility(View.GONE);
            digitLayout.setVisibility(View.GONE);
            // The same 220 entries as in half sangam, in the same order.
            digitOptions.add("120");
            digitOptions.add("123");
            digitOptions.add("124");
            digitOptions.add("125");
            digitOptions.add("126");
            digitOptions.add("127");
            digitOptions.add("128");
            digitOptions.add("129");
            digitOptions.add("130");
            digitOptions.add("134");
            digitOptions.add("135");
            digitOptions.add("136");
            digitOptions.add("137");
            digitOptions.add("138");
            digitOptions.add("139");
            digitOptions.add("140");
            digitOptions.add("145");
            digitOptions.add("146");
            digitOptions.add("147");
            digitOptions.add("148");
            digitOptions.add("149");
            digitOptions.add("150");
            digitOptions.add("156");
            digitOptions.add("157");
            digitOptions.add("158");
            digitOptions.add("159");
            digitOptions.add("160");
            digitOptions.add("167");
            digitOptions.add("168");
            digitOptions.add("169");
            digitOptions.add("170");
            digitOptions.add("178");
            digitOptions.add("179");
            digitOptions.add("180");
            digitOptions.add("189");
            digitOptions.add("190");
            digitOptions.add("230");
            digitOptions.add("234");
            digitOptions.add("235");
            digitOptions.add("236");
            digitOptions.add("237");
            digitOptions.add("238");
            digitOptions.add("239");
            digitOptions.add("240");
            digitOptions.add("245");
            digitOptions.add("246");
            digitOptions.add("247");
            digitOptions.add("248");
            digitOptions.add("249");
            digitOptions.add("250");
            digitOptions.add("256");
            digitOptions.add("257");
            digitOptions.add("258");
            digitOptions.add("259");
            digitOptions.add("260");
            digitOptions.add("267");
            digitOptions.add("268");
            digitOptions.add("269");
            digitOptions.add("270");
            digitOptions.add("278");
            digitOptions.add("279");
            digitOptions.add("280");
            digitOptions.add("289");
            digitOptions.add("290");
            digitOptions.add("340");
            digitOptions.add("345");
            digitOptions.add("346");
            digitOptions.add("347");
            digitOptions.add("348");
            digitOptions.add("349");
            digitOptions.add("350");
            digitOptions.add("356");
            digitOptions.add("357");
            digitOptions.add("358");
            digitOptions.add("359");
            digitOptions.add("360");
            digitOptions.add("367");
            digitOptions.add("368");
            digitOptions.add("369");
            digitOptions.add("370");
            digitOptions.add("378");
            digitOptions.add("379");
            digitOptions.add("380");
            digitOptions.add("389");
            digitOptions.add("390");
            digitOptions.add("450");
            digitOptions.add("456");
            digitOptions.add("457");
            digitOptions.add("458");
            digitOptions.add("459");
            digitOptions.add("460");
            digitOptions.add("467");
            digitOptions.add("468");
            digitOptions.add("469");
            digitOptions.add("470");
            digitOptions.add("478");
            digitOptions.add("479");
            digitOptions.add("480");
            digitOptions.add("489");
            digitOptions.add("490");
            digitOptions.add("560");
            digitOptions.add("567");
            digitOptions.add("568");
            digitOptions.add("569");
            digitOptions.add("570");
            digitOptions.add("578");
            digitOptions.add("579");
            digitOptions.add("580");
            digitOptions.add("589");
            digitOptions.add("590");
            digitOptions.add("670");
            digitOptions.add("678");
            digitOptions.add("679");
            digitOptions.add("680");
            digitOptions.add("689");
            digitOptions.add("690");
            digitOptions.add("780");
            digitOptions.add("789");
            digitOptions.add("790");
            digitOptions.add("890");
            digitOptions.add("100");
            digitOptions.add("110");
            digitOptions.add("112");
            digitOptions.add("113");
            digitOptions.add("114");
            digitOptions.add("115");
            digitOptions.add("116");
            digitOptions.add("117");
            digitOptions.add("118");
            digitOptions.add("119");
            digitOptions.add("122");
            digitOptions.add("133");
            digitOptions.add("144");
            digitOptions.add("155");
            digitOptions.add("166");
            digitOptions.add("177");
            digitOptions.add("188");
            digitOptions.add("199");
            digitOptions.add("200");
            digitOptions.add("220");
            digitOptions.add("223");
            digitOptions.add("224");
            digitOptions.add("225");
            digitOptions.add("226");
            digitOptions.add("227");
            digitOptions.add("228");
            digitOptions.add("229");
            digitOptions.add("233");
            digitOptions.add("244");
            digitOptions.add("255");
            digitOptions.add("266");
            digitOptions.add("277");
            digitOptions.add("288");
            digitOptions.add("299");
            digitOptions.add("300");
            digitOptions.add("330");
            digitOptions.add("334");
            digitOptions.add("335");
            digitOptions.add("336");
            digitOptions.add("337");
            digitOptions.add("338");
            digitOptions.add("339");
            digitOptions.add("344");
            digitOptions.add("355");
            digitOptions.add("366");
            digitOptions.add("377");
            digitOptions.add("388");
            digitOptions.add("399");
            digitOptions.add("400");
            digitOptions.add("440");
            digitOptions.add("445");
            digitOptions.add("446");
            digitOptions.add("447");
            digitOptions.add("448");
            digitOptions.add("449");
            digitOptions.add("455");
            digitOptions.add("466");
            digitOptions.add("477");
            digitOptions.add("488");
            digitOptions.add("499");
            digitOptions.add("500");
            digitOptions.add("550");
            digitOptions.add("556");
            digitOptions.add("557");
            digitOptions.add("558");
            digitOptions.add("559");
            digitOptions.add("566");
            digitOptions.add("577");
            digitOptions.add("588");
            digitOptions.add("599");
            digitOptions.add("600");
            digitOptions.add("660");
            digitOptions.add("667");
            digitOptions.add("668");
            digitOptions.add("669");
            digitOptions.add("677");
            digitOptions.add("688");
            digitOptions.add("699");
            digitOptions.add("700");
            digitOptions.add("770");
            digitOptions.add("778");
            digitOptions.add("779");
            digitOptions.add("788");
            digitOptions.add("799");
            digitOptions.add("800");
            digitOptions.add("880");
            digitOptions.add("889");
            digitOptions.add("899");
            digitOptions.add("900");
            digitOptions.add("990");
            digitOptions.add("000");
            digitOptions.add("111");
            digitOptions.add("222");
            digitOptions.add("333");
            digitOptions.add("444");
            digitOptions.add("555");
            digitOptions.add("666");
            digitOptions.add("777");
            digitOptions.add("888");
            digitOptions.add("999");
            // Both pana inputs share one adapter built from the snapshot of digitOptions. No
            // toggle listener is set, because the radios are hidden.
            ArrayAdapter<String> panaAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, CollectionsKt.minus(digitOptions, ""));
            openPanaInput.setAdapter(panaAdapter);
            closePanaInput.setAdapter(panaAdapter);
            openPanaInput.setThreshold(1);
            closePanaInput.setThreshold(1);
            // Full sangam uses BidClickListener2 with index 0.
            addButton.setOnClickListener(new BidClickListener2(this, 0));
        }

        // Runs after whichever mode branch matched, so the submit button gets this listener in
        // every mode.
        submitButton.setOnClickListener(new BidClickListener(this, 1));

    }


    /**
     * Runs on each start, including a return from another screen, so the user check is sent again
     * each time. A new Retrofit client and ApiService are built on every call.
     */
    @Override
    public final void onStart() {
        super.onStart();
        Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit requires the base URL to end with a slash, which the fixed suffix provides. A
        // malformed stored base URL makes baseUrl throw IllegalArgumentException.
        builder.baseUrl(PrefsHelper.getBaseUrl(this) + "/appapi/api/");
        builder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
        ApiService apiService = builder.build().create(ApiService.class);
        // The request body carries four stored identifiers as JSON properties. Each value comes
        // from PrefsHelper at call time.
        JsonObject params = new JsonObject();
        params.addProperty("apikey", PrefsHelper.getApiKey(this));
        params.addProperty("appkey", PrefsHelper.getAppKey(this));
        params.addProperty("mid", PrefsHelper.getMid(this));
        params.addProperty("userid", PrefsHelper.getUserId(this));
        // enqueue sends the request asynchronously and returns at once. UserCheckCallback receives
        // this activity so it can act on the reply.
        apiService.getUserDetails(params).enqueue(new UserCheckCallback(this));

    }

    /**
     * Builds one bid row from the current inputs. It clears the input error labels, raises the bid
     * count, shows the list and submit button, adds the point input to totalPoints, clears the
     * digit and point inputs and appends the row to bidList. The pana inputs are read but not
     * cleared.
     */
    public final void addBidRow() {
        // All four error labels are hidden first, so a row that is added leaves no stale error
        // visible.
        pointError.setVisibility(View.GONE);
        digitError.setVisibility(View.GONE);
        openPanaError.setVisibility(View.GONE);
        closePanaError.setVisibility(View.GONE);
        // With a null parent, the layout_ attributes on the item's root are not applied, so the
        // row takes bidList's default LayoutParams when it is added at the end.
        View view = getLayoutInflater().inflate(R.layout.bid_value_list_item, null, false);
        // The row's game type label is cleared. setText(null) shows empty text.
        TextView txtMain = view.findViewById(R.id.game_type);
        txtMain.setText(null);
        // Incremented before the total is updated, so the first row sees 1. For example, the
        // second row makes the header read 2 Bids.
        bidCount = bidCount + 1;
        bids.setVisibility(View.VISIBLE);
        bidList.setVisibility(View.VISIBLE);
        bids.setText(bidCount + " Bids");
        // The submit button is enabled and shown from the first row onward. This method never
        // hides it again.
        submitButton.setEnabled(true);
        submitButton.setVisibility(View.VISIBLE);
        submitButton.setBackgroundDrawable(this.getDrawable(R.drawable.circular_border_shape));
        TextView tvdigit = view.findViewById(R.id.digit);
        // Copies the typed digit as entered. In full sangam mode the digit row is hidden, so this
        // holds whatever text digitInput has.
        tvdigit.setText(digitInput.getText().toString());
        TextView txtSubMain = view.findViewById(R.id.session);
        // Writes the current session label, open or close, into the row. Full sangam blanks it
        // further down.
        txtSubMain.setText(session);
        // In half sangam mode the row's pana shows the input for the other session: the close pana
        // when session is open and the open pana when it is close. A session with any other value
        // leaves the pana label untouched.
        if (tag.equals("halfsangam")) {
            txtSubMain = view.findViewById(R.id.pana);

            if (session.equals("open")) {
                txtSubMain.setText(closePanaInput.getText().toString());
            } else if (session.equals("close")) {
                txtSubMain.setText(openPanaInput.getText().toString());
            }
        } else if (tag.equals("fullsangam")) {
            // Full sangam rows show both panas, and the session label is emptied because this mode
            // has no session.
            TextView oPana = view.findViewById(R.id.pana);
            TextView cPana = view.findViewById(R.id.close_pana);
            oPana.setText(openPanaInput.getText().toString());
            cPana.setText(closePanaInput.getText().toString());
            // The session label was filled above and is blanked here for full sangam rows.
            txtSubMain.setText("");
        }
        // The points label gets the raw point text. This same label is parsed below for the
        // running total and handed to the remove listener.
        TextView points = view.findViewById(R.id.points);
        points.setText(pointInput.getText().toString());
        ImageView cross = view.findViewById(R.id.cross2);
        cross.setVisibility(View.VISIBLE);
        LinearLayoutCompat layout = view.findViewById(R.id.main_layout);
        layout.setVisibility(View.VISIBLE);
        // The first row stores the point text as it is. Each later row parses both the stored
        // total and the new points, so both must be decimal integer text or parseInt throws
        // NumberFormatException. Example: 50, then 20, gives "70".
        if (bidCount == 1) {
            totalPoints = pointInput.getText().toString();

        } else if (bidCount > 1) {
            // Integer addition with no overflow check. A sum above Integer.MAX_VALUE wraps to a
            // negative total.
            int tot =  Integer.parseInt(totalPoints);
            totalPoints = String.valueOf(Integer.parseInt(points.getText().toString()) + tot);
        }
        // Shows the total with the suffix, for example 70 Points use after bids of 50 and 20.
        total.setVisibility(View.VISIBLE);
        total.setText(totalPoints + " Points use");
        // Only the digit and point inputs are cleared for the next entry. The pana inputs keep
        // their text.
        digitInput.setText(null);
        pointInput.setText(null);
        // Makes both inputs focusable by touch again, so the next entry can be typed straight
        // away.
        digitInput.setFocusableInTouchMode(true);
        pointInput.setFocusableInTouchMode(true);
        // The remove listener gets this activity, the row's points label and the row view, so the
        // exact row and its points are known to it.
        cross.setOnClickListener(new BidRemoveClickListener(this, points,view));
        // The row is appended last, after its fields and the totals are set, so it appears fully
        // populated at the end of bidList.
        bidList.addView(view);
    }

}
