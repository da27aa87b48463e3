/*
 * Runs a screen where the user builds a list of bids, each a digit string and a point amount, and
 * sees them as rows with a running bid count and point total. onCreate binds the views and reads
 * the GameName, Title and Tag intent extras. It then starts the wallet request, shows today's
 * date, and fills digitOptions with 0–9 or 00–99 according to the tag before wiring addBidButton.
 * getUserWalletDetail is sent from both onCreate and onStart; its response stores walletBalance,
 * minBid and maxBid, and can send a demo user to DemoDashboard. addBid turns the current inputs
 * into a row and keeps bidCount and totalPoints in step through setAmount and getAmount.
 */
package com.dalmenix.pm.GaliDesawar;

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

import com.google.gson.JsonObject;
import com.dalmenix.pm.Dashboard.DemoDashboard;
import com.dalmenix.pm.R;

import core.ApiService;
import core.BaseActivity;
import app.bid.BidClickListener;
import app.bid.BidRemoveClickListener;
import app.bid.BidSubmitListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import okhttp3.ResponseBody;
import prefs.PrefsHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import util.BidInputUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All fields are public and stay null or zero until onCreate or the wallet response sets them; the
 * null checks before each use throw UninitializedPropertyAccessException with the quoted name.
 */
public final class GaliDesawarAddBid extends BaseActivity {
    public int minBidValue;
    public ImageView backButton;
    /**
     * Suggestion source for digitInput, filled once in onCreate from the tag: 10 entries for
     * leftdigit or rightdigit, 100 for jodidigit, and none for any other tag.
     */
    public ArrayList<String> digitOptions = new ArrayList<>();
    public EditText pointInput;
    public Button submitButton;
    public TextView pointError;

    public AppCompatButton addBidButton;
    public TextView bids;
    public LinearLayout bidListLayout;
    public TextView gameNameView;
    public TextView totalView;
    public String gameTitle;
    public TextView currentDate;
    public TextView addPointsText;
    public String title;
    public String tag;
    /**
     * Running point total held as decimal text; it stays null until the first addBid, and only
     * setAmount writes it.
     */
    public String totalPoints;

    /**
     * Limits taken as raw strings from the appsetting part of the wallet response; they are null
     * until a successful response arrives.
     */
    public String minBid;
    public String maxBid;

    /**
     * Balance text from the last successful wallet response; walletAmount shows the same value.
     */
    public String walletBalance;
    public TextView walletAmount;

    public int maxBidValue;
    public int enteredPoints;
    /**
     * Number of rows added so far; addBid raises it by one before it builds the count text and the
     * total.
     */
    public int bidCount;
    public AutoCompleteTextView digitInput;
    public TextView digitError;

    @Override
    @SuppressLint({"MissingInflatedId", "SetTextI18n"})
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_gali_desawar_add_bid);

        // Each lookup is checked for null, so an id missing from activity_gali_desawar_add_bid
        // fails here with a NullPointerException rather than later at first use.
        View view = findViewById(com.dalmenix.pm.R.id.backbtn);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.backbtn)");
        backButton = (ImageView) view;

        View view2 = findViewById(com.dalmenix.pm.R.id.gamename);
        Intrinsics.checkNotNullExpressionValue(view2, "findViewById(R.id.gamename)");
        gameNameView = (TextView) view2;

        View view3 = findViewById(com.dalmenix.pm.R.id.wallet_amount);
        Intrinsics.checkNotNullExpressionValue(view3, "findViewById(R.id.wallet_amount)");
        walletAmount = (TextView) view3;

        View view4 = findViewById(com.dalmenix.pm.R.id.current_date);
        Intrinsics.checkNotNullExpressionValue(view4, "findViewById(R.id.current_date)");
        currentDate = (TextView) view4;

        View view5 = findViewById(com.dalmenix.pm.R.id.tv_digit);
        Intrinsics.checkNotNullExpressionValue(view5, "findViewById(R.id.tv_digit)");

        View view6 = findViewById(com.dalmenix.pm.R.id.et_digit);
        Intrinsics.checkNotNullExpressionValue(view6, "findViewById(R.id.et_digit)");
        digitInput = (AutoCompleteTextView) view6;

        View view7 = findViewById(com.dalmenix.pm.R.id.digit_error);
        Intrinsics.checkNotNullExpressionValue(view7, "findViewById(R.id.digit_error)");
        digitError = (TextView) view7;

        View view8 = findViewById(com.dalmenix.pm.R.id.point);
        Intrinsics.checkNotNullExpressionValue(view8, "findViewById(R.id.point)");
        pointInput = (EditText) view8;

        View view9 = findViewById(com.dalmenix.pm.R.id.point_error);
        Intrinsics.checkNotNullExpressionValue(view9, "findViewById(R.id.point_error)");
        pointError = (TextView) view9;

        View view10 = findViewById(com.dalmenix.pm.R.id.add_bid);
        Intrinsics.checkNotNullExpressionValue(view10, "findViewById(R.id.add_bid)");
        addBidButton = (AppCompatButton) view10;

        View view11 = findViewById(com.dalmenix.pm.R.id.no_of_bids);
        Intrinsics.checkNotNullExpressionValue(view11, "findViewById(R.id.no_of_bids)");
        bids = (TextView) view11;

        View view12 = findViewById(com.dalmenix.pm.R.id.total);
        Intrinsics.checkNotNullExpressionValue(view12, "findViewById(R.id.total)");
        totalView = (TextView) view12;

        View view13 = findViewById(com.dalmenix.pm.R.id.list);
        Intrinsics.checkNotNullExpressionValue(view13, "findViewById(R.id.list)");
        bidListLayout = (LinearLayout) view13;

        View view14 = findViewById(com.dalmenix.pm.R.id.bid_submit);
        Intrinsics.checkNotNullExpressionValue(view14, "findViewById(R.id.bid_submit)");
        submitButton = (Button) view14;

        View view15 = findViewById(com.dalmenix.pm.R.id.text2);
        Intrinsics.checkNotNullExpressionValue(view15, "findViewById(R.id.text2)");
        addPointsText = (TextView) view15;

        TextView gameNameText = gameNameView;
        gameNameText.setSelected(true);

        StringBuilder stringBuilder = new StringBuilder();
        // getStringExtra gives null for a missing extra, and StringBuilder.append(null) writes the
        // text "null". So gameTitle, title and tag always end up non-null here, the null checks
        // below never fire, and a missing Tag matches none of the three tags.
        String stringExtra = getIntent().getStringExtra("GameName");

        stringBuilder.append(stringExtra);

        gameTitle = stringBuilder.toString();
        StringBuilder stringBuilder2 = new StringBuilder();
        stringBuilder2.append(getIntent().getStringExtra("Title"));
        title = stringBuilder2.toString();
        StringBuilder stringBuilder3 = new StringBuilder();
        stringBuilder3.append(getIntent().getStringExtra("Tag"));
        tag = stringBuilder3.toString();

        TextView textView = gameNameView;
        StringBuilder sb3 = new StringBuilder();
        String gameTitleValue = gameTitle;
        if (gameTitleValue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gametitle");
            throw null;
        }
        sb3.append(gameTitleValue);
        // The header is gameTitle, a spaced arrow, then title and a run of trailing spaces; with
        // gameTitle "A" and title "B" it starts "A   >  B".
        sb3.append("   >  ");
        String titleValue = title;
        if (titleValue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("title");
            throw null;
        }
        sb3.append(titleValue);
        sb3.append("                        ");
        textView.setText(sb3.toString());
        View view16 = backButton;
        if (view16 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("backbtn");
            throw null;
        }
        // The back button gets a BidClickListener with index 0.
        view16.setOnClickListener(new BidClickListener(this, 0));

        // The response fills walletBalance, minBid and maxBid asynchronously. Until it arrives they
        // are still null. onStart() sends the same request again.
        getUserWalletDetail();

        // The date is read once, when the screen is created, and is not refreshed while the screen
        // stays open.
        Date d = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
        String dayName = new SimpleDateFormat("EEEE", Locale.getDefault()).format(d);
        String formattedDate = df.format(d);

        // Shows the short day name followed by the date, e.g. "Mon 01-Jan-2024"
        TextView dateText = currentDate;
        StringBuilder sb2 = new StringBuilder();
        Intrinsics.checkNotNullExpressionValue(dayName, "daysName");
        // The full EEEE day name in the device locale is cut to its first three characters;
        // substring throws StringIndexOutOfBoundsException if a locale's name is shorter than
        // that.
        String substring = dayName.substring(0, 3);
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");

        BidInputUtils.appendAndSetText(sb2.append(substring).append(' '), formattedDate, dateText);
        String tagValue = tag;
        if (tagValue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tag");
            throw null;
        }
        // The tag checks are mutually exclusive, so at most one branch fills digitOptions. If none
        // matches, digitInput gets no adapter and addBidButton gets no listener.
        if (Intrinsics.areEqual(tagValue, "leftdigit")) {

            // Single digits 0 to 9, in order.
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

            // CollectionsKt.minus returns a new list without any "" entries; none are added above,
            // so the adapter holds all ten options. A threshold of 1 shows matches after one typed
            // character.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, CollectionsKt.minus(digitOptions, ""));

            AutoCompleteTextView autoCompleteTextView = digitInput;
            autoCompleteTextView.setAdapter(adapter);
            autoCompleteTextView.setThreshold(1);
            View view22 = addBidButton;
            if (view22 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("addbid");
                throw null;
            }
            // For leftdigit the add button gets a BidSubmitListener with index 0.
            view22.setOnClickListener(new BidSubmitListener(this, 0));
        }
        String tagValue2 = tag;
        if (tagValue2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tag");
            throw null;
        }
        if (Intrinsics.areEqual(tagValue2, "rightdigit")) {

            // Same ten options as leftdigit; only the add button listener differs below.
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

            ArrayAdapter<String> adapter2 = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, CollectionsKt.minus(digitOptions, ""));
            AutoCompleteTextView autoCompleteTextView2 = digitInput;
            autoCompleteTextView2.setAdapter(adapter2);
            autoCompleteTextView2.setThreshold(1);

            View view23 = addBidButton;
            if (view23 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("addbid");
                throw null;
            }
            // Unlike the other two tags, rightdigit wires a BidClickListener with index 1 to the
            // add button instead of a BidSubmitListener.
            view23.setOnClickListener(new BidClickListener(this, 1));
        }
        String tagValue3 = tag;
        if (tagValue3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tag");
            throw null;
        }
        if (Intrinsics.areEqual(tagValue3, "jodidigit")) {
            // Pairs 00 to 99, zero padded so every option has two characters; because the adapter
            // filter matches by prefix, typing "0" offers 00 through 09.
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

            ArrayAdapter<String> adapter3 = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, CollectionsKt.minus(digitOptions, ""));

            AutoCompleteTextView autoCompleteTextView3 = digitInput;
            autoCompleteTextView3.setAdapter(adapter3);
            autoCompleteTextView3.setThreshold(1);
            View view24 = addBidButton;
            if (view24 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("addbid");
                throw null;
            }
            // jodidigit uses a BidSubmitListener with index 1.
            view24.setOnClickListener(new BidSubmitListener(this, 1));
        }

        View view25 = submitButton;
        if (view25 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("submit");
            throw null;
        }
        // The submit listener is wired for every tag, unlike the add button.
        view25.setOnClickListener(new BidClickListener(this, 2));
    }

    // Loads the wallet balance and the min/max bid settings for the current user
    public final void getUserWalletDetail() {
        // Request fields come from PrefsHelper: the two keys, mid and userid.
        JsonObject params = new JsonObject();
        params.addProperty("apikey", PrefsHelper.getApiKey(this));
        params.addProperty("appkey", PrefsHelper.getAppKey(this));
        params.addProperty("mid", PrefsHelper.getMid(this));
        params.addProperty("userid", PrefsHelper.getUserId(this));

        // A new Retrofit instance is built on every call from the stored base URL plus
        // "/appapi/api/". Retrofit's baseUrl needs the trailing slash, and a malformed stored URL
        // makes baseUrl throw IllegalArgumentException here.
        Call<ResponseBody> walletCall = new Retrofit.Builder().baseUrl(PrefsHelper.getBaseUrl(this) + "/appapi/api/").addConverterFactory(GsonConverterFactory.create()).build().create(ApiService.class).getUserDetails(params);

        // enqueue returns at once; on Android, Retrofit delivers these callbacks on the main
        // thread, so the handlers can update views directly.
        walletCall.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Covers transport failures such as no network; HTTP error codes arrive in
                // onResponse instead.
                showMessage("Fail");
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only status 200 exactly is accepted; any other code, including other 2xx codes,
                // ends in "Response 200 Error".
                if (response.raw().code() == 200) {
                    if (response.body() != null) {
                        try {
                            ResponseBody responseBody = response.body();
                            Intrinsics.checkNotNull(responseBody);
                            // string() reads the whole body and can be called only once per
                            // response; a read error is an IOException handled in the catch below.
                            JSONObject json = new JSONObject(responseBody.string());
                            if (Intrinsics.areEqual(json.getString("status"), "success")) {
                                // The expected shape is a data object holding key "0", with
                                // walletbalance and user_demo, and an appsetting object whose key
                                // "0" holds min_bid and max_bid. Each level is turned back into
                                // text and parsed again, and a missing key throws JSONException.
                                String dataText = json.get("data").toString();
                                JSONObject json1 = new JSONObject(dataText);
                                String userText = json1.get("0").toString();
                                JSONObject json2 = new JSONObject(userText);
                                String settingsText = json1.get("appsetting").toString();
                                String settingText = new JSONObject(settingsText).get("0").toString();
                                JSONObject json3 = new JSONObject(settingText);
                                String walletBalance = json2.getString("walletbalance");
                                Intrinsics.checkNotNullExpressionValue(walletBalance, "json2.getString(\"walletbalance\")");
                                // Fields are written in the order walletBalance, minBid, maxBid.
                                // If a later key is missing, the earlier fields keep their new
                                // values and the rest keep their old ones.
                                GaliDesawarAddBid.this.walletBalance = walletBalance;
                                TextView walletView = walletAmount;
                                if (walletView == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("wallet_amount");
                                    throw null;
                                }
                                walletView.setText(json2.getString("walletbalance"));
                                String minBidValue = json3.getString("min_bid");
                                Intrinsics.checkNotNullExpressionValue(minBidValue, "json3.getString(\"min_bid\")");
                                minBid = minBidValue;
                                String maxBidValue = json3.getString("max_bid");
                                Intrinsics.checkNotNullExpressionValue(maxBidValue, "json3.getString(\"max_bid\")");
                                maxBid = maxBidValue;
                                // The demo check runs after the fields are stored; when user_demo
                                // is "1", DemoDashboard is started and this screen is finished.
                                if (Intrinsics.areEqual(json2.getString("user_demo"), "1")) {
                                    Intent intent = new Intent(GaliDesawarAddBid.this, DemoDashboard.class);
                                    GaliDesawarAddBid.this.startActivity(intent);
                                    GaliDesawarAddBid.this.finish();
                                }
                            } else {
                                GaliDesawarAddBid.this.showMessage("User not Register");
                            }
                        } catch (JSONException | IOException e) {
                            // Parse and read errors share one message, so the screen cannot tell
                            // them apart.
                            GaliDesawarAddBid.this.showMessage("Catch");
                        }
                    } else {
                        GaliDesawarAddBid.this.showMessage("Response Body Error");
                    }
                } else {
                    GaliDesawarAddBid.this.showMessage("Response 200 Error");
                }
            }
        });
    }

    @Override
    public final void onStart() {
        super.onStart();
        // On a fresh start onStart follows onCreate, so two identical requests are sent and
        // whichever answers last sets the fields; each return to the screen sends one more.
        getUserWalletDetail();
    }

    // Appends the entered digit and points as a new row and updates the bid count and total
    public final void addBid() {
        // Error labels left from an earlier attempt are hidden first.
        TextView errorTextView = this.pointError;
        if (errorTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pointerror");
            throw null;
        }
        errorTextView.setVisibility(View.GONE);
        View view = digitError;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("digiterror");
            throw null;
        }
        view.setVisibility(View.GONE);
        View view2 = submitButton;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("submit");
            throw null;
        }
        // Each added bid makes the submit button enabled and visible again, with the circular
        // border background.
        view2.setEnabled(true);
        View view3 = submitButton;
        if (view3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("submit");
            throw null;
        }
        view3.setVisibility(View.VISIBLE);
        View view4 = submitButton;
        if (view4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("submit");
            throw null;
        }
        view4.setBackgroundDrawable(getDrawable(R.drawable.circular_border_shape));
        // With a null parent, the row root's layout_ attributes are not applied at inflate time;
        // addView at the end gives the row default LinearLayout parameters.
        View yourDesiredView = getLayoutInflater().inflate(R.layout.bid_value_list_item, (ViewGroup) null, false);
        Intrinsics.checkNotNullExpressionValue(yourDesiredView, "layoutInflater.inflate(R\u2026e_list_item, null, false)");

        View findViewById = yourDesiredView.findViewById(R.id.game_type);
        Intrinsics.checkNotNullExpressionValue(findViewById, "aa.findViewById(R.id.game_type)");
        TextView textView = (TextView) findViewById;
        TextView textView2 = gameNameView;
        // The row's game type copies the whole header text, so it includes the arrow, the title
        // and the trailing spaces.
        textView.setText(textView2.getText().toString());
        // The count is raised before the total is updated. That makes the first row take the
        // bidCount == 1 path, which sets totalPoints rather than adding to it.
        bidCount++;
        View view5 = bids;
        if (view5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bids");
            throw null;
        }
        view5.setVisibility(View.VISIBLE);
        View view6 = bidListLayout;
        if (view6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
            throw null;
        }
        view6.setVisibility(View.VISIBLE);
        TextView textView4 = bids;
        // Shows "3 Bids" after three rows; the word does not change for a single row, which gives
        // "1 Bids".
        textView4.setText(bidCount + " Bids");
        TextView textView5 = (TextView) yourDesiredView.findViewById(R.id.digit);
        EditText editText = digitInput;
        // Both inputs are copied into the row before they are cleared further down; reading them
        // after the clear would store empty text.
        textView5.setText(editText.getText().toString());
        TextView textView6 = (TextView) yourDesiredView.findViewById(R.id.points);
        EditText editText2 = pointInput;
        textView6.setText(editText2.getText().toString());
        ImageView imageView = (ImageView) yourDesiredView.findViewById(R.id.cross2);
        imageView.setVisibility(View.VISIBLE);
        ((LinearLayoutCompat) yourDesiredView.findViewById(R.id.main_layout)).setVisibility(View.VISIBLE);
        // Running total of points, kept as a string. Entering 10 and then 25 gives totalPoints "10"
        // and then "35". The points field must hold an integer: empty or non-numeric text makes
        // parseInt throw. A count above 1 also needs totalPoints to be set already, or getAmount()
        // throws.
        if (bidCount == 1) {
            setAmount(editText2.getText().toString());
        } else if (bidCount > 1) {
            // The added amount is read back from the row's points view, which holds the same text
            // as pointInput.
            setAmount(String.valueOf(Integer.parseInt(getAmount()) + Integer.parseInt(textView6.getText().toString())));
        }
        View view7 = totalView;
        if (view7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("total");
            throw null;
        }
        view7.setVisibility(View.VISIBLE);
        // The total text is built from totalPoints after this bid has been added.
        totalView.setText(getAmount() + " Points use");
        ((EditText) digitInput).setText((CharSequence) null);
        ((EditText) pointInput).setText((CharSequence) null);
        ((EditText) digitInput).setFocusableInTouchMode(true);
        ((EditText) pointInput).setFocusableInTouchMode(true);
        imageView.setOnClickListener(new BidRemoveClickListener(this, yourDesiredView, textView6, 0));
        View view9 = bidListLayout;
        if (view9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
            throw null;
        }
        ((ViewGroup) view9).addView(yourDesiredView);
    }

    /**
     * Throws when totalPoints has never been set, that is, before the first bid is added.
     */
    public final String getAmount() {
        String value = totalPoints;
        if (value != null) {
            return value;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("amt");
            throw null;
        }
    }

    /**
     * Rejects null, so totalPoints is either unset or a non-null string.
     */
    public final void setAmount(String data) {
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        totalPoints = data;
    }
}
