/*
 * Fetches a game list from the server, shows it in a pull-to-refresh list, and opens a game screen
 * when a row is tapped. Each request builds its own Retrofit client from the stored base URL plus
 * "/appapi/api/" and sends the same four stored credential fields. Both the demo-user check and
 * the list load run from onCreate and again from onStart, so on first launch each request goes out
 * twice. A chart-rates request is sent once from onCreate. Tapping a row stores the game id in the
 * "login" preferences and passes the game name in the Intent.
 */
package com.dalmenix.pm.GaliDesawar;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.dralerio.adapter.GameListAdapter;

import listener.SwitchClickListener;
import com.dalmenix.pm.Dashboard.DemoDashboard;
import com.dalmenix.pm.R;

import core.ApiService;
import core.BaseActivity;

import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.ArrayList;

import app.bid.ChartRatesCallback;
import app.bid.GaliDesawarClickListener;

import model.GameItemModel;

import retrofit2.Retrofit;
import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import prefs.PrefsHelper;

import app.ui.listeners.RefreshListener;

import com.google.gson.JsonObject;

/**
 * Implements the adapter's item click interface, so the adapter receives this activity and sends
 * row taps to onItemClick.
 */
public final class GaliDesawar extends BaseActivity implements GameListAdapter.ItemClickListener {
    /**
     * Shared by the load callback and the adapter. It is cleared and refilled on each successful
     * load, and each new adapter is built around this same list.
     */
    public ArrayList<GameItemModel> gameList;
    public RecyclerView gameRecycler;
    public ImageView backButton;
    public GameListAdapter gameAdapter;
    public TextView winHistory, bidHistory;
    public ImageView chartImage;
    public SwipeRefreshLayout swipeRefresh;
    public String url;

    /**
     * The game id travels through the "login" SharedPreferences under "GameId", while only the
     * name goes in the Intent extra "Gamename". apply() updates the in-memory preferences at once,
     * so the stored id is visible in this process by the time the next activity starts.
     */
    @Override
    public void onItemClick(GameItemModel itemviewmodel) {

        Intent intent = new Intent(this, GaliDesawarGame.class);
        String gameId = itemviewmodel.id;
        SharedPreferences.Editor editor = getSharedPreferences("login", MODE_PRIVATE).edit();
        editor.putString("GameId", gameId);
        editor.apply();
        intent.putExtra("Gamename", itemviewmodel.name);
        startActivity(intent);
    }

    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they would return null
        // and the casts and listener setup would fail.
        setContentView(R.layout.activity_gali_desawar);
        // The check is asynchronous, so the views below are bound and the list load starts before
        // the demo result arrives.
        checkUserDemo();
        gameList = new ArrayList<>();
        View findViewById = findViewById(R.id.galidesawarrv);
        gameRecycler = (RecyclerView) findViewById;
        View findViewById2 = findViewById(R.id.backbtn);
        backButton = (ImageView) findViewById2;
        View findViewById3 = findViewById(R.id.swipeRefresh);
        swipeRefresh = (SwipeRefreshLayout) findViewById3;
        View findViewById4 = findViewById(R.id.bidhistory);
        bidHistory = (TextView) findViewById4;
        View findViewById5 = findViewById(R.id.winhistory);
        winHistory = (TextView) findViewById5;
        View findViewById6 = findViewById(R.id.gamechart);
        chartImage = (ImageView) findViewById6;

        // The list is loaded here before any refresh gesture, and again when onStart runs right
        // after onCreate.
        loadGameList();
        Retrofit.Builder builder = new Retrofit.Builder();
        String baseUrl = PrefsHelper.getBaseUrl(this) + "/appapi/api/";
        builder.baseUrl(baseUrl);
        builder.addConverterFactory(GsonConverterFactory.create());
        Retrofit build = builder.build();

        ApiService apiService = (ApiService) build.create(ApiService.class);
        JsonObject requestParams = new JsonObject();
        String apiKey = PrefsHelper.getApiKey(this);
        requestParams.addProperty("apikey", apiKey);
        String appKey = PrefsHelper.getAppKey(this);
        requestParams.addProperty("appkey", appKey);
        String mid = PrefsHelper.getMid(this);
        requestParams.addProperty("mid", mid);
        String userId = PrefsHelper.getUserId(this);
        requestParams.addProperty("userid", userId);
        // The response is handled by ChartRatesCallback, which gets this activity as its
        // constructor argument.
        Call<ResponseBody> fetchCharts = apiService.fetchChartRates(requestParams);
        fetchCharts.enqueue(new ChartRatesCallback(this));


        // Win history, back and chart image all use GaliDesawarClickListener, built with this
        // activity and the integers 0, 1 and 2. Bid history uses SwitchClickListener with 4.
        winHistory.setOnClickListener(new GaliDesawarClickListener(this, 0));


        bidHistory.setOnClickListener(new SwitchClickListener(4, this));

        backButton.setOnClickListener(new GaliDesawarClickListener(this, 1));


        // The spinner shown by a pull gesture is turned off inside loadGameList's callbacks, which
        // call setRefreshing(false) on every outcome they handle.
        swipeRefresh.setOnRefreshListener(new RefreshListener(this, 2));
        chartImage.setOnClickListener(new GaliDesawarClickListener(this, 2));
    }


    /**
     * Results come back on the callback, not as a return value. For example, a "success" reply
     * whose "data" holds 3 objects leaves gameList with exactly 3 models and sets a fresh adapter.
     * A reply with any other status leaves the old list in place and toasts the server's
     * "message".
     */
    public void loadGameList() {
        Retrofit.Builder builder = new Retrofit.Builder();
        String baseUrl = PrefsHelper.getBaseUrl(this) + "/appapi/api/";
        builder.baseUrl(baseUrl);
        builder.addConverterFactory(GsonConverterFactory.create());
        ApiService apiService = builder.build().create(ApiService.class);
        JsonObject requestParams = new JsonObject();
        String apiKey = PrefsHelper.getApiKey(this);
        requestParams.addProperty("apikey", apiKey);
        String appKey = PrefsHelper.getAppKey(this);
        requestParams.addProperty("appkey", appKey);
        String mid = PrefsHelper.getMid(this);
        requestParams.addProperty("mid", mid);
        String userId = PrefsHelper.getUserId(this);
        requestParams.addProperty("userid", userId);
        Call<ResponseBody> fetchRates = apiService.fetchGameList(requestParams);
        fetchRates.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only HTTP 200 is treated as success; any other code, including other 2xx codes,
                // shows "Fail".
                if (response.code() == 200) {
                    if (response.body() != null) {
                        try {
                            // The body can be read only once. Reading it can throw IOException,
                            // which is caught below.
                            JSONObject json = new JSONObject(response.body().string());
                            if (json.getString("status").equals("success")) {
                                JSONArray jsonArray = json.getJSONArray("data");
                                ArrayList<GameItemModel> arrayList = gameList;
                                // Clearing before refilling keeps a refresh from duplicating rows
                                // already shown.
                                arrayList.clear();
                                int length = jsonArray.length();
                                for (int i = 0; i < length; i++) {
                                    JSONObject outJsonObject = jsonArray.getJSONObject(i);

                                    ArrayList<GameItemModel> arrayList2 = gameList;

                                    // Each field is turned into a string by concatenation, so a
                                    // number 7 becomes "7" and a JSON null becomes "null". A
                                    // missing key makes get throw JSONException, which aborts the
                                    // whole load with "Fail".
                                    String gameId = "" + outJsonObject.get("gameid");
                                    String name = "" + outJsonObject.get("name");
                                    String nameHindi = "" + outJsonObject.get("name_hindi");
                                    String openTime = "" + outJsonObject.get("open_time");
                                    String openTimeLabel = "" + outJsonObject.get("opentime_label");
                                    String gameStatus = "" + outJsonObject.get("game_status");
                                    String marketStatus = "" + outJsonObject.get("market_status");
                                    String openResultStatus = "" + outJsonObject.get("open_result_status");
                                    String result = "" + outJsonObject.get("result");

                                    GameItemModel model = new GameItemModel(gameId, name, nameHindi, openTime, openTimeLabel, gameStatus, marketStatus, openResultStatus, result);

                                    arrayList2.add(model);
                                }

                                // The layout manager and a new adapter are set on each successful
                                // load, so the RecyclerView always shows the list as just rebuilt.
                                RecyclerView recyclerView = gameRecycler;
                                recyclerView.setLayoutManager(new LinearLayoutManager(GaliDesawar.this, LinearLayoutManager.VERTICAL, false));
                                GaliDesawar context = GaliDesawar.this;
                                ArrayList<GameItemModel> arrayList3 = gameList;
                                gameAdapter = new GameListAdapter(context, arrayList3);
                                RecyclerView recyclerView2 = gameRecycler;
                                GameListAdapter gameListAdapter = gameAdapter;
                                recyclerView2.setAdapter(gameListAdapter);
                                SwipeRefreshLayout swipeRefreshLayout = swipeRefresh;
                                swipeRefreshLayout.setRefreshing(false);
                                // Returning here skips the toast below, which is only for replies
                                // whose status is not "success".
                                return;
                            }
                            // If the reply has no "message" key, getString throws JSONException,
                            // and the user sees "Fail" instead.
                            Toast.makeText(GaliDesawar.this, json.getString("message"), Toast.LENGTH_SHORT).show();
                            SwipeRefreshLayout swipeRefreshLayout2 = swipeRefresh;
                            swipeRefreshLayout2.setRefreshing(false);
                        } catch (IOException e) {
                            Toast.makeText(GaliDesawar.this, "Fail", Toast.LENGTH_SHORT).show();
                            SwipeRefreshLayout swipeRefreshLayout3 = swipeRefresh;
                            swipeRefreshLayout3.setRefreshing(false);
                        } catch (JSONException e2) {
                            Toast.makeText(GaliDesawar.this, "Fail", Toast.LENGTH_SHORT).show();
                            SwipeRefreshLayout swipeRefreshLayout4 = swipeRefresh;
                            swipeRefreshLayout4.setRefreshing(false);
                        }
                    } else {
                        Toast.makeText(GaliDesawar.this, "Fail", Toast.LENGTH_SHORT).show();
                        SwipeRefreshLayout swipeRefreshLayout5 = swipeRefresh;
                        swipeRefreshLayout5.setRefreshing(false);
                    }
                } else {
                    Toast.makeText(GaliDesawar.this, "Fail", Toast.LENGTH_SHORT).show();
                    SwipeRefreshLayout swipeRefreshLayout6 = swipeRefresh;
                    swipeRefreshLayout6.setRefreshing(false);
                }
            }

            // Reached when no HTTP response arrived, for example on a network error.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable th) {
                Toast.makeText(GaliDesawar.this, "Fail", Toast.LENGTH_SHORT).show();
                SwipeRefreshLayout swipeRefreshLayout = swipeRefresh;
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * onStart also runs each time the activity becomes visible again, such as returning from the
     * game screen. Both the demo status and the game list are re-fetched then.
     */
    @Override
    public void onStart() {
        super.onStart();
        checkUserDemo();
        loadGameList();
    }


    // Demo users are sent to the demo dashboard.
    public void checkUserDemo() {
        // The reply must have status "success" and a "data" object. Inside it, "0" holds the user
        // record and "appsetting" holds an object with its own "0" entry. The user is redirected
        // only when the user record's "user_demo" equals the string "1".
        Retrofit.Builder builder = new Retrofit.Builder();
        String baseUrl = PrefsHelper.getBaseUrl(this) + "/appapi/api/";
        builder.baseUrl(baseUrl);
        builder.addConverterFactory(GsonConverterFactory.create());
        ApiService apiService = builder.build().create(ApiService.class);
        JsonObject requestParams = new JsonObject();
        String apiKey = PrefsHelper.getApiKey(this);
        requestParams.addProperty("apikey", apiKey);
        String appKey = PrefsHelper.getAppKey(this);
        requestParams.addProperty("appkey", appKey);
        String mid = PrefsHelper.getMid(this);
        requestParams.addProperty("mid", mid);
        String userId = PrefsHelper.getUserId(this);
        requestParams.addProperty("userid", userId);
        Call<ResponseBody> userDetails = apiService.getUserDetails(requestParams);
        userDetails.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().string());

                            if (jsonObject.getString("status").equals("success")) {
                                Object obj = jsonObject.get("data");
                                // "data" is turned into a string and parsed again, so it must
                                // serialize to a JSON object; an array here throws JSONException
                                // and shows "Catch".
                                JSONObject jSONObject = new JSONObject(obj.toString());
                                Object obj2 = jSONObject.get("0");
                                JSONObject jSONObject2 = new JSONObject(obj2.toString());
                                // Both "appsetting" and its "0" entry must be present. If either
                                // is missing, the JSONException thrown here skips the demo check
                                // below and shows "Catch".
                                JSONObject json = new JSONObject(new JSONObject(jSONObject.get("appsetting").toString()).get("0").toString());

                                // Two checks can be in flight, one from onCreate and one from
                                // onStart. Once the first calls finish(), isFinishing() is true,
                                // so the second reply does not start DemoDashboard again.
                                if (jSONObject2.getString("user_demo").equals("1") && !isFinishing()) {
                                    Intent intent = new Intent(GaliDesawar.this, DemoDashboard.class);
                                    startActivity(intent);
                                    // Finishing removes this screen from the back stack, so Back
                                    // from the demo dashboard does not return here.
                                    finish();
                                }
                            } else {
                                // A non-"success" status shows a fixed message, and the server's
                                // own message is not used.
                                showMessage("User not Register");
                            }
                        } catch (JSONException e) {
                            showMessage("Catch");
                        } catch (IOException e) {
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
            public void onFailure(Call<ResponseBody> call, Throwable th) {
                // Network-level failures of the user check show "Fail" through showMessage rather
                // than a Toast.
                showMessage("Fail");
            }
        });
    }

}
