/*
 * Shows a game screen with the game name taken from the launching intent, a back control, three
 * digit-choice icons and the user's wallet balance. onCreate binds the views and attaches click
 * listeners. loadWalletBalance fetches user details from the server and writes the balance into
 * walletAmountView. onStart repeats that fetch, so the figure is refreshed each time the screen
 * becomes visible again. When the server marks the account as a demo user, the screen opens
 * DemoDashboard and closes itself.
 */
package com.dalmenix.pm.GaliDesawar;

import java.io.IOException;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.bid.GameClickListener;
import app.bid.GameOptionClickListener;

import com.dalmenix.pm.Dashboard.DemoDashboard;
import com.dalmenix.pm.R;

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

public final class GaliDesawarGame extends BaseActivity {
    public TextView gameNameView;
    /**
     * Holds the "Gamename" extra as text; because StringBuilder.append writes "null" for a null
     * string, a missing extra leaves the literal "null" here.
     */
    public String gameName;
    public ImageView backButton;
    public TextView walletAmountView;
    public ImageView leftDigitView;
    public ImageView rightDigitView;
    public ImageView jodiDigitView;

    @Override
    @SuppressLint("MissingInflatedId")
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_gali_desawar_game);

        View gameNameFound = findViewById(R.id.gamename);
        gameNameView = (TextView) gameNameFound;
        View backFound = findViewById(R.id.backbtn);
        backButton = (ImageView) backFound;
        View walletFound = findViewById(R.id.wallet_amount);
        walletAmountView = (TextView) walletFound;

        View leftDigitFound = findViewById(R.id.left_digit);
        leftDigitView = (ImageView) leftDigitFound;
        View rightDigitFound = findViewById(R.id.right_digit);
        rightDigitView = (ImageView) rightDigitFound;
        View jodiDigitFound = findViewById(R.id.jodi_digit);
        jodiDigitView = (ImageView) jodiDigitFound;

        // The request is asynchronous, so the balance arrives after onCreate returns; on the first
        // launch onStart also calls this, so two requests go out.
        loadWalletBalance();

        StringBuilder sb = new StringBuilder();
        // The key is "Gamename" with a lower-case n, and callers must use exactly that spelling,
        // unlike the "GameName" key MainBazar reads.
        sb.append(getIntent().getStringExtra("Gamename"));
        gameName = sb.toString();
        TextView nameText = gameNameView;
        nameText.setText(getIntent().getStringExtra("Gamename"));
        ImageView backIcon = backButton;
        // Each listener receives this activity and an index; the same listener classes serve
        // several icons and are told apart only by that index.
        backIcon.setOnClickListener(new GameClickListener(this, 0));
        ImageView leftDigitIcon = leftDigitView;
        leftDigitIcon.setOnClickListener(new GameOptionClickListener(this, 0));
        ImageView rightDigitIcon = rightDigitView;
        rightDigitIcon.setOnClickListener(new GameClickListener(this, 1));
        ImageView jodiDigitIcon = jodiDigitView;
        jodiDigitIcon.setOnClickListener(new GameOptionClickListener(this, 1));
    }

    @Override
    public void onStart() {
        super.onStart();

        loadWalletBalance();

    }

    public void loadWalletBalance() {
        // A new Retrofit client is built on every call from the base URL stored in preferences
        // plus the fixed API path, with Gson handling conversion.
        ApiService apiService = new Retrofit.Builder()
                .baseUrl(PrefsHelper.getBaseUrl(this) + "/appapi/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);

        // The request body carries the four stored identifiers that getUserDetails sends to the
        // server.
        JsonObject params = new JsonObject();
        params.addProperty("apikey", PrefsHelper.getApiKey(this));
        params.addProperty("appkey", PrefsHelper.getAppKey(this));
        params.addProperty("mid", PrefsHelper.getMid(this));
        params.addProperty("userid", PrefsHelper.getUserId(this));

        // Retrofit on Android delivers these callbacks on the main thread, which is why the views
        // can be updated directly inside them.
        apiService.getUserDetails(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Outcomes run in order: a non-200 code shows one message, a null body another,
                // and a status other than "success" a third; a JSON or read error shows the catch
                // message. For example, a 200 response with status "error" ends at "User not
                // Register".
                if (response.code() == 200) {
                    if (response.body() != null) {
                        try {
                            ResponseBody body = response.body();
                            // string() consumes the body stream, so it is read exactly once here;
                            // an IOException from that read lands in the catch.
                            JSONObject json = new JSONObject(body.string());
                            if (json.getString("status").equals("success")) {
                                JSONObject data = new JSONObject(json.get("data").toString());
                                JSONObject user = new JSONObject(data.get("0").toString());
                                // This parse keeps no result, but it still throws when appsetting
                                // or its "0" entry is absent, which skips the wallet update and
                                // shows the catch message instead.
                                new JSONObject(new JSONObject(data.get("appsetting").toString()).get("0").toString());

                                TextView textView = walletAmountView;
                                textView.setText(user.getString("walletbalance"));
                                // demo accounts are sent to the demo dashboard
                                if (user.getString("user_demo").equals("1")) {
                                    GaliDesawarGame activity = GaliDesawarGame.this;
                                    activity.startActivity(new Intent(activity, DemoDashboard.class));
                                    // finish removes this screen, so back navigation from the demo
                                    // dashboard does not return here.
                                    finish();
                                }
                                // Returning here stops the success path from falling through to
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
                showMessage("Fail");
            }
        });
    }
}
