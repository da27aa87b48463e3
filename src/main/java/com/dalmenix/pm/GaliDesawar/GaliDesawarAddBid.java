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
import collections.ListUtils;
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
 * Screen for building a list of bids before submitting them. The "Tag" extra decides which digits
 * are suggested and which listener the add button gets. Only "leftdigit", "rightdigit" and
 * "jodidigit" are recognised.
 */
public final class GaliDesawarAddBid extends BaseActivity {
    public int minBidValue;
    public ImageView backbtn;
    public ArrayList<String> digitLst = new ArrayList<>();
    public EditText etpoint;
    public Button submit;
    public TextView pointerror;

    public AppCompatButton addbid;
    public TextView bids;
    public LinearLayout bidListLayout;
    public TextView gamename;
    public TextView totalView;
    public String gametitle;
    public TextView currentdate;
    public TextView addpoint;
    public String title;
    public String tag;
    public String amt;

    public String minBid;
    public String maxBid;

    public String walletBalance;
    public TextView wallet_amount;

    public int maxBidValue;
    public int enteredPoints;
    public int bidCount;
    public AutoCompleteTextView etdigit;
    public TextView digiterror;

    @Override
    @SuppressLint({"MissingInflatedId", "SetTextI18n"})
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_gali_desawar_add_bid);

        View view = findViewById(com.dalmenix.pm.R.id.backbtn);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.backbtn)");
        backbtn = (ImageView) view;

        View view2 = findViewById(com.dalmenix.pm.R.id.gamename);
        Intrinsics.checkNotNullExpressionValue(view2, "findViewById(R.id.gamename)");
        gamename = (TextView) view2;

        View view3 = findViewById(com.dalmenix.pm.R.id.wallet_amount);
        Intrinsics.checkNotNullExpressionValue(view3, "findViewById(R.id.wallet_amount)");
        wallet_amount = (TextView) view3;

        View view4 = findViewById(com.dalmenix.pm.R.id.current_date);
        Intrinsics.checkNotNullExpressionValue(view4, "findViewById(R.id.current_date)");
        currentdate = (TextView) view4;

        View view5 = findViewById(com.dalmenix.pm.R.id.tv_digit);
        Intrinsics.checkNotNullExpressionValue(view5, "findViewById(R.id.tv_digit)");

        View view6 = findViewById(com.dalmenix.pm.R.id.et_digit);
        Intrinsics.checkNotNullExpressionValue(view6, "findViewById(R.id.et_digit)");
        etdigit = (AutoCompleteTextView) view6;

        View view7 = findViewById(com.dalmenix.pm.R.id.digit_error);
        Intrinsics.checkNotNullExpressionValue(view7, "findViewById(R.id.digit_error)");
        digiterror = (TextView) view7;

        View view8 = findViewById(com.dalmenix.pm.R.id.point);
        Intrinsics.checkNotNullExpressionValue(view8, "findViewById(R.id.point)");
        etpoint = (EditText) view8;

        View view9 = findViewById(com.dalmenix.pm.R.id.point_error);
        Intrinsics.checkNotNullExpressionValue(view9, "findViewById(R.id.point_error)");
        pointerror = (TextView) view9;

        View view10 = findViewById(com.dalmenix.pm.R.id.add_bid);
        Intrinsics.checkNotNullExpressionValue(view10, "findViewById(R.id.add_bid)");
        addbid = (AppCompatButton) view10;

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
        submit = (Button) view14;

        View view15 = findViewById(com.dalmenix.pm.R.id.text2);
        Intrinsics.checkNotNullExpressionValue(view15, "findViewById(R.id.text2)");
        addpoint = (TextView) view15;

        TextView gm = (TextView) gamename;
        // A TextView has to be selected for a marquee ellipsis to scroll. The spaces appended to
        // the title further down pad that scroll.
        gm.setSelected(true);

        StringBuilder stringBuilder = new StringBuilder();
        // StringBuilder.append(null) writes the text "null", so a missing extra becomes the string
        // "null" rather than a null field. A missing "Tag" therefore matches none of the branches
        // below.
        String stringExtra = getIntent().getStringExtra("GameName");

        stringBuilder.append(stringExtra);

        gametitle = stringBuilder.toString();
        StringBuilder stringBuilder2 = new StringBuilder();
        stringBuilder2.append(getIntent().getStringExtra("Title"));
        title = stringBuilder2.toString();
        StringBuilder stringBuilder3 = new StringBuilder();
        stringBuilder3.append(getIntent().getStringExtra("Tag"));
        tag = stringBuilder3.toString();

        TextView textView = (TextView) gamename;
        StringBuilder sb3 = new StringBuilder();
        String gameTitleValue = gametitle;
        if (gameTitleValue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gametitle");
            throw null;
        }
        sb3.append(gameTitleValue);
        sb3.append("   >  ");
        String titleValue = title;
        if (titleValue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("title");
            throw null;
        }
        sb3.append(titleValue);
        sb3.append("                        ");
        textView.setText(sb3.toString());
        View view16 = backbtn;
        if (view16 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("backbtn");
            throw null;
        }
        view16.setOnClickListener(new BidClickListener(this, 0));

        // The response fills walletBalance, minBid and maxBid asynchronously. Until it arrives they
        // are still null. onStart() sends the same request again.
        getUserWalletDetail();

        Date d = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
        String dayName = new SimpleDateFormat("EEEE", Locale.getDefault()).format(d);
        String formattedDate = df.format(d);

        // Shows the short day name followed by the date, e.g. "Mon 01-Jan-2024"
        TextView ts = (TextView) currentdate;
        StringBuilder sb2 = new StringBuilder();
        Intrinsics.checkNotNullExpressionValue(dayName, "daysName");
        // Takes the first three characters of the localized day name. This assumes the locale's
        // full day name has at least three characters, since substring throws otherwise.
        String substring = dayName.substring(0, 3);
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");

        BidInputUtils.appendAndSetText(sb2.append(substring).append(' '), formattedDate, ts);
        String tagValue = tag;
        if (tagValue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tag");
            throw null;
        }
        // The tag checks are mutually exclusive, so at most one branch fills digitLst. If none
        // matches, etdigit gets no adapter and addbid gets no listener.
        if (Intrinsics.areEqual(tagValue, "leftdigit")) {

            digitLst.add("0");
            digitLst.add("1");
            digitLst.add("2");
            digitLst.add("3");
            digitLst.add("4");
            digitLst.add("5");
            digitLst.add("6");
            digitLst.add("7");
            digitLst.add("8");
            digitLst.add("9");

            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, ListUtils.toAdapterList(digitLst, ""));

            AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) etdigit;
            autoCompleteTextView.setAdapter(adapter);
            // With a threshold of 1, suggestions appear after the first typed character.
            autoCompleteTextView.setThreshold(1);
            View view22 = addbid;
            if (view22 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("addbid");
                throw null;
            }
            // Each tag pairs a listener class with an index. Keep the pair with its tag when
            // editing a branch.
            view22.setOnClickListener(new BidSubmitListener(this, 0));
        }
        String tagValue2 = tag;
        if (tagValue2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tag");
            throw null;
        }
        if (Intrinsics.areEqual(tagValue2, "rightdigit")) {

            digitLst.add("0");
            digitLst.add("1");
            digitLst.add("2");
            digitLst.add("3");
            digitLst.add("4");
            digitLst.add("5");
            digitLst.add("6");
            digitLst.add("7");
            digitLst.add("8");
            digitLst.add("9");

            ArrayAdapter<String> adapter2 = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, ListUtils.toAdapterList(digitLst, ""));
            AutoCompleteTextView autoCompleteTextView2 = (AutoCompleteTextView) etdigit;
            autoCompleteTextView2.setAdapter(adapter2);
            autoCompleteTextView2.setThreshold(1);

            View view23 = addbid;
            if (view23 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("addbid");
                throw null;
            }
            view23.setOnClickListener(new BidClickListener(this, 1));
        }
        String tagValue3 = tag;
        if (tagValue3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tag");
            throw null;
        }
        // Pairs are two-character, zero-padded strings from "00" to "99", 100 entries in all.
        if (Intrinsics.areEqual(tagValue3, "jodidigit")) {
            digitLst.add("00");
            digitLst.add("01");
            digitLst.add("02");
            digitLst.add("03");
            digitLst.add("04");
            digitLst.add("05");
            digitLst.add("06");
            digitLst.add("07");
            digitLst.add("08");
            digitLst.add("09");
            digitLst.add("10");
            digitLst.add("11");
            digitLst.add("12");
            digitLst.add("13");
            digitLst.add("14");
            digitLst.add("15");
            digitLst.add("16");
            digitLst.add("17");
            digitLst.add("18");
            digitLst.add("19");
            digitLst.add("20");
            digitLst.add("21");
            digitLst.add("22");
            digitLst.add("23");
            digitLst.add("24");
            digitLst.add("25");
            digitLst.add("26");
            digitLst.add("27");
            digitLst.add("28");
            digitLst.add("29");
            digitLst.add("30");
            digitLst.add("31");
            digitLst.add("32");
            digitLst.add("33");
            digitLst.add("34");
            digitLst.add("35");
            digitLst.add("36");
            digitLst.add("37");
            digitLst.add("38");
            digitLst.add("39");
            digitLst.add("40");
            digitLst.add("41");
            digitLst.add("42");
            digitLst.add("43");
            digitLst.add("44");
            digitLst.add("45");
            digitLst.add("46");
            digitLst.add("47");
            digitLst.add("48");
            digitLst.add("49");
            digitLst.add("50");
            digitLst.add("51");
            digitLst.add("52");
            digitLst.add("53");
            digitLst.add("54");
            digitLst.add("55");
            digitLst.add("56");
            digitLst.add("57");
            digitLst.add("58");
            digitLst.add("59");
            digitLst.add("60");
            digitLst.add("61");
            digitLst.add("62");
            digitLst.add("63");
            digitLst.add("64");
            digitLst.add("65");
            digitLst.add("66");
            digitLst.add("67");
            digitLst.add("68");
            digitLst.add("69");
            digitLst.add("70");
            digitLst.add("71");
            digitLst.add("72");
            digitLst.add("73");
            digitLst.add("74");
            digitLst.add("75");
            digitLst.add("76");
            digitLst.add("77");
            digitLst.add("78");
            digitLst.add("79");
            digitLst.add("80");
            digitLst.add("81");
            digitLst.add("82");
            digitLst.add("83");
            digitLst.add("84");
            digitLst.add("85");
            digitLst.add("86");
            digitLst.add("87");
            digitLst.add("88");
            digitLst.add("89");
            digitLst.add("90");
            digitLst.add("91");
            digitLst.add("92");
            digitLst.add("93");
            digitLst.add("94");
            digitLst.add("95");
            digitLst.add("96");
            digitLst.add("97");
            digitLst.add("98");
            digitLst.add("99");

            ArrayAdapter<String> adapter3 = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, ListUtils.toAdapterList(digitLst, ""));

            AutoCompleteTextView autoCompleteTextView3 = (AutoCompleteTextView) etdigit;
            autoCompleteTextView3.setAdapter(adapter3);
            autoCompleteTextView3.setThreshold(1);
            View view24 = addbid;
            if (view24 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("addbid");
                throw null;
            }
            view24.setOnClickListener(new BidSubmitListener(this, 1));
        }

        View view25 = submit;
        if (view25 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("submit");
            throw null;
        }
        // The submit button uses index 2 of the same listener class that the back button uses with
        // index 0.
        view25.setOnClickListener(new BidClickListener(this, 2));
    }

    // Loads the wallet balance and the min/max bid settings for the current user
    public final void getUserWalletDetail() {
        // The request body is built entirely from values stored in preferences. Nothing on this
        // screen feeds into it.
        JsonObject params = new JsonObject();
        params.addProperty("apikey", PrefsHelper.getApiKey(this));
        params.addProperty("appkey", PrefsHelper.getAppKey(this));
        params.addProperty("mid", PrefsHelper.getMid(this));
        params.addProperty("userid", PrefsHelper.getUserId(this));

        // Retrofit requires a base URL ending in "/", which the appended path supplies. The stored
        // base URL should carry no trailing slash, or the path gets a double slash. A new Retrofit
        // instance is built on every call.
        Call<ResponseBody> walletCall = new Retrofit.Builder().baseUrl(PrefsHelper.getBaseUrl(this) + "/appapi/api/").addConverterFactory(GsonConverterFactory.create()).build().create(ApiService.class).getUserDetails(params);

        // On Android, Retrofit delivers these callbacks on the main thread, so the views can be
        // updated directly.
        walletCall.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                showMessage("Fail");
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                // Only status 200 is accepted. Any other code, including other 2xx codes, shows
                // the error message.
                if (response.raw().code() == 200) {
                    if (response.body() != null) {
                        try {
                            ResponseBody responseBody = response.body();
                            Intrinsics.checkNotNull(responseBody);
                            // string() reads the whole body and closes it, so it can be called
                            // only once per response.
                            JSONObject json = new JSONObject(responseBody.string());
                            if (Intrinsics.areEqual(json.getString("status"), "success")) {
                                // Expected shape:
                                // {"status":"success","data":{"0":{"walletbalance":..,"user_demo":..},"appsetting":{"0":{"min_bid":..,"max_bid":..}}}}.
                                // The user and the settings each sit under the key "0".
                                String dataText = json.get("data").toString();
                                JSONObject json1 = new JSONObject(dataText);
                                String userText = json1.get("0").toString();
                                JSONObject json2 = new JSONObject(userText);
                                String settingsText = json1.get("appsetting").toString();
                                String settingText = new JSONObject(settingsText).get("0").toString();
                                JSONObject json3 = new JSONObject(settingText);
                                String walletBalance = json2.getString("walletbalance");
                                Intrinsics.checkNotNullExpressionValue(walletBalance, "json2.getString(\"walletbalance\")");
                                // The balance, minimum and maximum are kept as strings exactly as
                                // the server sent them. Any comparison has to parse them first.
                                GaliDesawarAddBid.this.walletBalance = walletBalance;
                                TextView walletView = wallet_amount;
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
                                // A demo user is sent to DemoDashboard and this screen is
                                // finished. The wallet and bid limits have already been stored by
                                // that point.
                                if (Intrinsics.areEqual(json2.getString("user_demo"), "1")) {
                                    Intent intent = new Intent(GaliDesawarAddBid.this, DemoDashboard.class);
                                    GaliDesawarAddBid.this.startActivity(intent);
                                    GaliDesawarAddBid.this.finish();
                                }
                            } else {
                                GaliDesawarAddBid.this.showMessage("User not Register");
                            }
                        } catch (JSONException | IOException e) {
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
        // Runs every time the screen comes to the foreground, including straight after onCreate(),
        // so the balance is refreshed after returning from other screens.
        getUserWalletDetail();
    }

    // Appends the entered digit and points as a new row and updates the bid count and total
    public final void addBid() {
        TextView errorTextView = this.pointerror;
        if (errorTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pointerror");
            throw null;
        }
        errorTextView.setVisibility(View.GONE);
        View view = digiterror;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("digiterror");
            throw null;
        }
        view.setVisibility(View.GONE);
        View view2 = submit;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("submit");
            throw null;
        }
        view2.setEnabled(true);
        View view3 = submit;
        if (view3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("submit");
            throw null;
        }
        view3.setVisibility(View.VISIBLE);
        View view4 = submit;
        if (view4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("submit");
            throw null;
        }
        view4.setBackgroundDrawable(getDrawable(R.drawable.circular_border_shape));
        // The row is inflated without a parent, so layout_* attributes on its root are not
        // applied. addView() gives it default LinearLayout parameters.
        View yourDesiredView = getLayoutInflater().inflate(R.layout.bid_value_list_item, (ViewGroup) null, false);
        Intrinsics.checkNotNullExpressionValue(yourDesiredView, "layoutInflater.inflate(R\u2026e_list_item, null, false)");

        View findViewById = yourDesiredView.findViewById(R.id.game_type);
        Intrinsics.checkNotNullExpressionValue(findViewById, "aa.findViewById(R.id.game_type)");
        TextView textView = (TextView) findViewById;
        TextView textView2 = (TextView) gamename;
        textView.setText(textView2.getText().toString());
        // The count is raised before the total is updated. That makes the first row take the
        // bidCount == 1 path, which sets amt rather than adding to it.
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
        TextView textView4 = (TextView) bids;
        textView4.setText(bidCount + " Bids");
        TextView textView5 = (TextView) yourDesiredView.findViewById(R.id.digit);
        EditText editText = (EditText) etdigit;
        textView5.setText(editText.getText().toString());
        TextView textView6 = (TextView) yourDesiredView.findViewById(R.id.points);
        EditText editText2 = (EditText) etpoint;
        textView6.setText(editText2.getText().toString());
        ImageView imageView = (ImageView) yourDesiredView.findViewById(R.id.cross2);
        imageView.setVisibility(View.VISIBLE);
        ((LinearLayoutCompat) yourDesiredView.findViewById(R.id.main_layout)).setVisibility(View.VISIBLE);
        // Running total of points, kept as a string. Entering 10 and then 25 gives amt "10" and
        // then "35". The points field must hold an integer: empty or non-numeric text makes
        // parseInt throw. A count above 1 also needs amt to be set already, or getAmount() throws.
        if (bidCount == 1) {
            setAmount(editText2.getText().toString());
        } else if (bidCount > 1) {
            setAmount(String.valueOf(Integer.parseInt(getAmount()) + Integer.parseInt(textView6.getText().toString())));
        }
        View view7 = totalView;
        if (view7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("total");
            throw null;
        }
        view7.setVisibility(View.VISIBLE);
        // The total text is built from amt after this bid has been added.
        totalView.setText(getAmount() + " Points use");
        ((EditText) etdigit).setText((CharSequence) null);
        ((EditText) etpoint).setText((CharSequence) null);
        ((EditText) etdigit).setFocusableInTouchMode(true);
        ((EditText) etpoint).setFocusableInTouchMode(true);
        // The remove handler gets both the row and its points view, so it can act on this row's
        // own amount.
        imageView.setOnClickListener(new BidRemoveClickListener(this, yourDesiredView, textView6, 0));
        View view9 = bidListLayout;
        if (view9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
            throw null;
        }
        ((ViewGroup) view9).addView(yourDesiredView);
    }

    /**
     * Throws when amt has never been set, that is, before the first bid is added.
     */
    public final String getAmount() {
        String value = amt;
        if (value != null) {
            return value;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("amt");
            throw null;
        }
    }

    /**
     * Rejects null, so amt is either unset or a non-null string.
     */
    public final void setAmount(String data) {
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        amt = data;
    }
}
