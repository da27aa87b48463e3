/*
 * Shows a game menu screen with the game name from the launching Intent, the user's wallet balance
 * fetched from the server, and tappable images for going back and for four game options. onCreate
 * binds the views, sets the title, requests the balance and attaches click handlers, which are
 * separate classes built with this activity. loadWalletBalance posts the stored credentials
 * through Retrofit and writes the returned balance into the header. A reply that marks the user as
 * demo replaces this screen with DemoDashboard. A non-200 code, an empty body, a non-success
 * status, a read or parse error and a network failure each end in a showMessage call with its own
 * short text.
 */
package com.dalmenix.pm.Starline;

import java.io.IOException;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmenix.pm.Dashboard.DemoDashboard;
import com.dalmenix.pm.R;

import okhttp3.ResponseBody;

import app.starline.bid.GameMenuClickListener;
import app.starline.bid.GameBidClickListener;

import org.json.JSONException;
import org.json.JSONObject;

import prefs.PrefsHelper;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

import core.ApiService;
import core.BaseActivity;

public final class StarlineGame extends BaseActivity {

    public ImageView backButton;

    /**
     * Filled with the server's walletbalance string each time a successful reply arrives.
     */
    public TextView walletAmountView;

    public TextView gameNameView;
    public String gameName;

    public ImageView singleDigitImage;
    public ImageView singlePanaImage;

    public ImageView doublePanaImage;
    public ImageView triplePanaImage;

    @SuppressLint("MissingInflatedId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_starline_game);

        View backView = findViewById(R.id.backbtn);
        Intrinsics.checkNotNullExpressionValue(backView, "findViewById(R.id.backbtn)");
        this.backButton = (ImageView) backView;

        View walletView = findViewById(R.id.wallet_amount);
        Intrinsics.checkNotNullExpressionValue(walletView, "findViewById(R.id.wallet_amount)");
        this.walletAmountView = (TextView) walletView;

        View singleDigitView = findViewById(R.id.single_digit);
        Intrinsics.checkNotNullExpressionValue(singleDigitView, "findViewById(R.id.single_digit)");
        this.singleDigitImage = (ImageView) singleDigitView;

        View singlePanaView = findViewById(R.id.single_pana);
        Intrinsics.checkNotNullExpressionValue(singlePanaView, "findViewById(R.id.single_pana)");
        this.singlePanaImage = (ImageView) singlePanaView;

        View doublePanaView = findViewById(R.id.double_pana);
        Intrinsics.checkNotNullExpressionValue(doublePanaView, "findViewById(R.id.double_pana)");
        this.doublePanaImage = (ImageView) doublePanaView;

        View triplePanaView = findViewById(R.id.triple_pana);
        Intrinsics.checkNotNullExpressionValue(triplePanaView, "findViewById(R.id.triple_pana)");
        this.triplePanaImage = (ImageView) triplePanaView;

        View titleView = findViewById(R.id.gamename);
        Intrinsics.checkNotNullExpressionValue(titleView, "findViewById(R.id.gamename)");
        this.gameNameView = (TextView) titleView;

        // String concatenation turns a missing "Gamename" extra into the text "null" here. The
        // title view below is given the raw extra instead.
        this.gameName = "" + getIntent().getStringExtra("Gamename");

        TextView gameNameText = this.gameNameView;
        if (gameNameText != null) {
            gameNameText.setText(getIntent().getStringExtra("Gamename"));

            // Requests the balance as soon as the views exist. onStart follows onCreate on first
            // launch and calls it again, so two requests go out then, and whichever reply arrives
            // last sets the shown text.
            loadWalletBalance();

            ImageView back = this.backButton;
            if (back != null) {
                // Back, single pana and triple pana use GameMenuClickListener with 0, 1 and 2.
                // Single digit and double pana use GameBidClickListener with 0 and 1.
                back.setOnClickListener(new GameMenuClickListener(this, 0));

                // Set click listener for single digit
                ImageView singleDigit = this.singleDigitImage;
                if (singleDigit != null) {
                    singleDigit.setOnClickListener(new GameBidClickListener(this, 0));

                    // Set click listener for single pana
                    ImageView singlePana = this.singlePanaImage;
                    if (singlePana != null) {
                        singlePana.setOnClickListener(new GameMenuClickListener(this,1));

                        // Set click listener for double pana
                        ImageView doublePana = this.doublePanaImage;
                        if (doublePana != null) {
                            doublePana.setOnClickListener(new GameBidClickListener(this,1));

                            // Set click listener for triple pana
                            ImageView triplePana = this.triplePanaImage;
                            if (triplePana != null) {
                                triplePana.setOnClickListener(new GameMenuClickListener(this,2));
                                return;
                            } else {
                                // Each null branch throws through Intrinsics with the layout ID
                                // name of the field, so setup either attaches all five handlers
                                // and returns or stops with an exception.
                                Intrinsics.throwUninitializedPropertyAccessException("triple_pana");
                                throw null;
                            }
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("double_pana");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("single_pana");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("single_digit");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("backbtn");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("gamename");
        throw null;
    }

    /**
     * Runs every time the screen becomes visible again, so the balance is fetched anew on each
     * return.
     */
    @Override
    public final void onStart() {
        super.onStart();
        loadWalletBalance();
    }

    /**
     * Builds a new Retrofit client on each call, rooted at the stored base URL plus the API path.
     * The appended path ends in a slash, which Retrofit requires of a base URL. The stored apikey,
     * appkey, mid and userid are sent as one JSON object. enqueue returns at once and the request
     * runs in the background; all UI work happens in the callback.
     */
    public final void loadWalletBalance() {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(PrefsHelper.getBaseUrl(this) + "/appapi/api/");
        builder.addConverterFactory(GsonConverterFactory.create());
        ApiService apiService = builder.build().create(ApiService.class);
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("apikey", PrefsHelper.getApiKey(this));
        requestParams.addProperty("appkey", PrefsHelper.getAppKey(this));
        requestParams.addProperty("mid", PrefsHelper.getMid(this));
        requestParams.addProperty("userid", PrefsHelper.getUserId(this));

        apiService.getUserDetails(requestParams)
                .enqueue(new Callback<ResponseBody>() {
                    // Retrofit on Android delivers this callback on the main thread, so views can
                    // be updated here directly.
                    @Override
                    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Only exactly 200 counts. A 201 or 204 reply, which Retrofit treats as
                        // successful, still shows "Response 200 Error".
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                try {
                                    Object body = response.body();
                                    Intrinsics.checkNotNull(body);
                                    ResponseBody responseBody = (ResponseBody) body;
                                    // string() reads the whole body into memory and can be
                                    // consumed only once. A read failure lands in the catch below.
                                    JSONObject jsonObject = new JSONObject(responseBody.string());
                                    if (Intrinsics.areEqual(jsonObject.getString("status"), "success")) {
                                        // The expected reply is shaped like
                                        // {"status":"success","data":{"0":{"walletbalance":"150","user_demo":"0"},"appsetting":{"0":{}}}},
                                        // which would show 150 and keep this screen. getString
                                        // throws JSONException when a key is missing, and that
                                        // also ends in the catch.
                                        JSONObject data = new JSONObject(jsonObject.get("data").toString());
                                        JSONObject entity = new JSONObject(data.get("0").toString());
                                        // The app settings are only parsed; a malformed entry still ends in the catch below
                                        new JSONObject(new JSONObject(data.get("appsetting").toString()).get("0").toString());

                                        // Update UI with wallet balance
                                        TextView walletView = StarlineGame.this.walletAmountView;
                                        if (walletView != null) {
                                            walletView.setText(entity.getString("walletbalance"));
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("wallet_amount");
                                            throw null;
                                        }
                                        // Only the exact string "1" switches screens. Any other
                                        // value, such as "0", keeps this screen, with the balance
                                        // already shown.
                                        if (Intrinsics.areEqual(entity.getString("user_demo"), "1")) {
                                            // Start DemoDashboard activity
                                            Intent intent = new Intent(StarlineGame.this, DemoDashboard.class);
                                            // Calling finish after starting DemoDashboard removes
                                            // this screen from the back stack, so Back from there
                                            // does not return here.
                                            StarlineGame.this.startActivity(intent);
                                            // Finish the current activity
                                            StarlineGame.this.finish();
                                        }
                                    } else {
                                        // Handle user not registered
                                        StarlineGame.this.showMessage("User not Register");
                                    }
                                } catch (JSONException | IOException e) {
                                    // Covers missing keys, non-object data and body read errors.
                                    // Any other exception type is not caught here.
                                    StarlineGame.this.showMessage("Catch");
                                }
                            } else {
                                StarlineGame.this.showMessage("Response Body Error");
                            }
                        } else {
                            StarlineGame.this.showMessage("Response 200 Error");
                        }
                    }

                    @Override
                    public final void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Reached on network errors or when the request cannot be sent. HTTP error
                        // codes come through onResponse instead.
                        StarlineGame.this.showMessage("Fail");
                    }
                });

    }

}
