/*
 * Bazar game screen with a title from the launching intent, a back control, seven bet-type icons
 * and a live wallet balance. onCreate binds the views, reads the stored open time from the "login"
 * preferences, and wires the icons to two listener classes by index. loadWalletBalance requests
 * user details from the server, shows the balance and redirects demo accounts to DemoDashboard.
 * onStart repeats that request each time the screen becomes visible.
 */
package com.dalmenix.pm.Game;

import java.io.IOException;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmenix.pm.Dashboard.DemoDashboard;
import com.dalmenix.pm.R;

import app.bid2.MainBazarGameClickListener;
import app.bid2.MainBazarBidClickListener;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import prefs.PrefsHelper;

import com.google.gson.JsonObject;

import retrofit2.Retrofit;
import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import retrofit2.converter.gson.GsonConverterFactory;

import core.ApiService;
import core.BaseActivity;

public final class MainBazar extends BaseActivity {
    /**
     * Open time read from the "login" preferences file; it is empty when the key is missing and
     * never null after onCreate.
     */
    public String openTime;
    /**
     * The "GameName" extra as text; a missing extra gives the literal "null" because
     * StringBuilder.append writes a null string that way.
     */
    public String title;
    public TextView gameNameView;
    public TextView walletAmountView;
    public ImageView backButton;
    public ImageView singleDigitView;
    public ImageView singlePanaView;
    public ImageView jodiDigitView;
    public ImageView doublePanaView;
    public ImageView triplePanaView;
    public ImageView sangamHalfView;
    public ImageView sangamFullView;

    @Override
    @SuppressLint({"MissingInflatedId", "SimpleDateFormat"})
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main_bazar);

        View gameNameFound = findViewById(R.id.gamename);
        gameNameView = (TextView) gameNameFound;
        View singleDigitFound = findViewById(R.id.single_digit);
        singleDigitView = (ImageView) singleDigitFound;
        View jodiDigitFound = findViewById(R.id.jodi_digit);
        jodiDigitView = (ImageView) jodiDigitFound;
        View singlePanaFound = findViewById(R.id.single_pana);
        singlePanaView = (ImageView) singlePanaFound;
        View doublePanaFound = findViewById(R.id.double_pana);
        doublePanaView = (ImageView) doublePanaFound;
        View triplePanaFound = findViewById(R.id.triple_pana);
        triplePanaView = (ImageView) triplePanaFound;
        View sangamHalfFound = findViewById(R.id.sangam_half);
        sangamHalfView = (ImageView) sangamHalfFound;
        View sangamFullFound = findViewById(R.id.sangam_full);
        sangamFullView = (ImageView) sangamFullFound;
        View backFound = findViewById(R.id.backbtn);
        backButton = (ImageView) backFound;
        View walletFound = findViewById(R.id.wallet_amount);

        walletAmountView = (TextView) walletFound;
        SharedPreferences loginPreferences = getSharedPreferences("login", Context.MODE_PRIVATE);
        // A missing key yields an empty string, so later code sees "" rather than an absent value.
        openTime = loginPreferences.contains("OpenTime") ? loginPreferences.getString("OpenTime", "") : "";

        // Guards against a null value so later use of openTime needs no null check.
        if (openTime == null) {
            openTime = "";
        }

        // The request completes asynchronously, so starting it before the listeners are set does
        // not delay the screen; on the first launch onStart sends a second request.
        loadWalletBalance();

        StringBuilder sb = new StringBuilder();
        sb.append(getIntent().getStringExtra("GameName"));
        title = sb.toString();
        TextView nameText = gameNameView;
        // Selecting the title is what lets a TextView scroll when its layout uses marquee
        // ellipsizing.
        nameText.setSelected(true);

        TextView nameLabel = gameNameView;
        // The key is "GameName" with a capital N, while GaliDesawarGame reads "Gamename".
        nameLabel.setText(getIntent().getStringExtra("GameName"));
        ImageView backIcon = backButton;
        // Listeners alternate between two classes with separate index counts.
        // MainBazarGameClickListener gets 0 for back, 1 for jodi digit, 2 for double pana and 3
        // for half sangam. MainBazarBidClickListener gets 0 for single digit, 1 for single pana, 2
        // for triple pana and 3 for full sangam.
        backIcon.setOnClickListener(new MainBazarGameClickListener(this, 0));
        ImageView singleDigitIcon = singleDigitView;
        singleDigitIcon.setOnClickListener(new MainBazarBidClickListener(this, 0));

        ImageView jodiDigitIcon = jodiDigitView;
        jodiDigitIcon.setOnClickListener(new MainBazarGameClickListener(this, 1));
        ImageView singlePanaIcon = singlePanaView;
        singlePanaIcon.setOnClickListener(new MainBazarBidClickListener(this, 1));
        ImageView doublePanaIcon = doublePanaView;
        doublePanaIcon.setOnClickListener(new MainBazarGameClickListener(this, 2));
        ImageView triplePanaIcon = triplePanaView;
        triplePanaIcon.setOnClickListener(new MainBazarBidClickListener(this, 2));
        ImageView sangamHalfIcon = sangamHalfView;
        sangamHalfIcon.setOnClickListener(new MainBazarGameClickListener(this, 3));
        ImageView sangamFullIcon = sangamFullView;
        sangamFullIcon.setOnClickListener(new MainBazarBidClickListener(this, 3));
    }

    @Override
    public void onStart() {
        super.onStart();
        loadWalletBalance();
    }

    public void loadWalletBalance() {
        // A fresh Retrofit client and ApiService are created on each call from the stored base URL
        // plus the fixed API path; nothing is cached between calls.
        ApiService apiService = new Retrofit.Builder()
                .baseUrl(PrefsHelper.getBaseUrl(this) + "/appapi/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);

        // The request carries the stored api key, app key, mid and user id.
        JsonObject params = new JsonObject();
        params.addProperty("apikey", PrefsHelper.getApiKey(this));
        params.addProperty("appkey", PrefsHelper.getAppKey(this));
        params.addProperty("mid", PrefsHelper.getMid(this));
        params.addProperty("userid", PrefsHelper.getUserId(this));

        // Retrofit on Android delivers these callbacks on the main thread, so walletAmountView can
        // be set directly here.
        apiService.getUserDetails(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Outcomes run in order: a non-200 code, a null body, a status other than
                // "success", then JSON or read errors, each with its own message. For example, a
                // 200 response with status "error" ends at "User not Register".
                if (response.code() == 200) {
                    if (response.body() != null) {
                        try {
                            ResponseBody body = response.body();
                            // string() consumes the body stream, so it is read once; an
                            // IOException from that read is caught below.
                            JSONObject json = new JSONObject(body.string());
                            if (json.getString("status").equals("success")) {
                                JSONObject data = new JSONObject(json.get("data").toString());
                                JSONObject user = new JSONObject(data.get("0").toString());
                                // No result is kept, yet this throws when appsetting or its "0"
                                // entry is missing, which skips the wallet update and shows the
                                // catch message.
                                new JSONObject(new JSONObject(data.get("appsetting").toString()).get("0").toString());

                                TextView textView = walletAmountView;
                                // The balance is shown exactly as the server sends it; a missing
                                // walletbalance key throws and leads to the catch message.
                                textView.setText(user.getString("walletbalance"));
                                // demo accounts are sent to the demo dashboard
                                if (user.getString("user_demo").equals("1")) {
                                    MainBazar activity = MainBazar.this;
                                    activity.startActivity(new Intent(activity, DemoDashboard.class));
                                    // finish removes this screen, so back navigation from the demo
                                    // dashboard does not return here.
                                    finish();
                                }
                                // Returning here keeps the success path from falling through to
                                // the not-registered message.
                                return;
                            }
                            showMessage("User not Register");
                        } catch (JSONException | IOException e) {
                            showMessage("Catch");
                        }
                    } else {
                        showMessage("Response Body Error");
                    }
                } else {
                    showMessage("Response 200 Error");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network failures end here with a generic message and leave the previously shown
                // balance unchanged.
                showMessage("Fail");
            }
        });
    }
}
