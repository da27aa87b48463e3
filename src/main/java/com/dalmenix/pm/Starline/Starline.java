/*
 * Shows the signed-in user's starline games and sends taps to the bidding, history and chart
 * screens. onCreate binds the views, then fetches the game list, the user details and the chart.
 * onStart repeats the first two fetches each time the screen becomes visible, so the first launch
 * sends each of those requests twice. Every request is built the same way: a fresh Retrofit client
 * on the stored base URL plus "/appapi/api/", and a JSON body of apikey, appkey, mid and userid
 * from PrefsHelper. Each successful load refills starlineList and wraps it in a new
 * GameListAdapter, and onBid hands the chosen game to StarlineGame through shared preferences and
 * an intent extra.
 */
package com.dalmenix.pm.Starline;

import android.content.Context;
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

import com.dalmenix.pm.Dashboard.DemoDashboard;
import com.dalmenix.pm.R;

import app.ui.listeners.RefreshListener;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.ArrayList;

import app.starline.bid.StarlineChartCallback;
import app.starline.bid.StarlineHistoryClickListener;
import app.starline.bid.StarlineNavClickListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.market.ui.GameListAdapter;

import model.StarlineGameItem;

import prefs.PrefsHelper;
import core.ApiService;
import core.BaseActivity;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * onBid is the GameListAdapter.ItemClickListener method, and StarlineList passes this activity to
 * every adapter it creates.
 */
public final class Starline extends BaseActivity implements GameListAdapter.ItemClickListener {

    /**
     * Assigned 0 in the static initializer at the end of the class rather than at its declaration.
     */
    public static final int DEFAULT_VALUE;
    public ImageView backButton;
    public TextView bidHistory;
    public ImageView chartImage;
    public String gameTitle;
    /**
     * Created once in onCreate; the same instance is cleared and refilled on every reload, and it
     * is the list each new adapter receives.
     */
    public ArrayList<StarlineGameItem> starlineList;
    /**
     * Replaced by a new adapter on every successful load instead of being notified of changes.
     */
    public GameListAdapter starlineAdapter;
    public RecyclerView starlineRecycler;
    /**
     * Its spinner is stopped on each handled outcome of the game-list request, success or failure.
     */
    public SwipeRefreshLayout swipeRefresh;
    public TextView winHistory;

    @Override
    public final void onBid(StarlineGameItem gameItem) {
        // Throws with that label if a null item arrives, before any preference write or
        // navigation.
        Intrinsics.checkNotNullParameter(gameItem, "itemviewmodel");
        Intent intent = new Intent(this, StarlineGame.class);
        String gameid = gameItem.gameId;
        Intrinsics.checkNotNullParameter(gameid, "gameid");
        // The game id goes into the "login" preferences under "GameId" rather than into the
        // intent; apply() writes to disk later, but the in-memory value is visible at once to
        // readers of the same preferences.
        SharedPreferences.Editor edit = getSharedPreferences("login", Context.MODE_PRIVATE).edit();
        edit.putString("GameId", gameid);
        edit.apply();
        // Only the display name travels as an extra, keyed "Gamename".
        intent.putExtra("Gamename", gameItem.gameName);
        startActivity(intent);
    }

    @Override
    @SuppressLint("MissingInflatedId")
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Views can only be found after setContentView. Each lookup is checked non-null, so an id
        // missing from the layout fails here with that id in the message.
        setContentView(R.layout.activity_starline);
        this.starlineList = new ArrayList<>();
        View findViewById = findViewById(R.id.starlinerv);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.starlinerv)");
        this.starlineRecycler = (RecyclerView) findViewById;
        View findViewById1 = findViewById(R.id.backbtn);
        Intrinsics.checkNotNullExpressionValue(findViewById1, "findViewById(R.id.backbtn)");
        this.backButton = (ImageView) findViewById1;
        View findViewById2 = findViewById(R.id.swipeRefresh);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.swipeRefresh)");
        this.swipeRefresh = (SwipeRefreshLayout) findViewById2;
        View findViewById3 = findViewById(R.id.bidhistory);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.bidhistory)");
        this.bidHistory = (TextView) findViewById3;
        View findViewById4 = findViewById(R.id.winhistory);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.winhistory)");
        this.winHistory = (TextView) findViewById4;
        View findViewById5 = findViewById(R.id.gamechart);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(R.id.gamechart)");
        this.chartImage = (ImageView) findViewById5;
        // onStart, which follows onCreate, calls both again, so the first display sends each
        // request twice. The isFinishing check in checkDemoUser keeps the second reply from
        // opening the demo dashboard a second time.
        StarlineList();
        checkDemoUser();
        // The chart request uses the same client setup and credentials as the other two requests.
        // Its reply goes to StarlineChartCallback, which receives this activity.
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(PrefsHelper.getBaseUrl(this) + "/appapi/api/");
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
        apiService.getStarlineChart(requestParams).enqueue(new StarlineChartCallback(this));
        // Listeners are attached in a fixed chain. Each step rereads its field and, if it is null,
        // throws UninitializedPropertyAccessException naming the view, so the later listeners are
        // never attached. After the checked lookups above, none of these fields is null.
        SwipeRefreshLayout swipeRefreshLayout = this.swipeRefresh;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this, 3));
            TextView textView = this.winHistory;
            if (textView != null) {
                // Win history and the chart share StarlineNavClickListener, told apart by 0 and 1;
                // bid history and back share StarlineHistoryClickListener the same way.
                textView.setOnClickListener(new StarlineNavClickListener(this, 0));
                TextView textView2 = this.bidHistory;
                if (textView2 != null) {
                    textView2.setOnClickListener(new StarlineHistoryClickListener(this, 0));
                    ImageView imageView = this.chartImage;
                    if (imageView != null) {
                        imageView.setOnClickListener(new StarlineNavClickListener(this, 1));
                        ImageView imageView2 = this.backButton;
                        if (imageView2 != null) {
                            imageView2.setOnClickListener(new StarlineHistoryClickListener(this, 1));
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("backbtn");
                            throw null;
                        }
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("chartimg");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("bidhistory");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("winhistory");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("swipeRefresh");
        throw null;
    }

    /**
     * Loads the game list and rebuilds the adapter. It is called from onCreate and onStart, and
     * each handled branch below ends with setRefreshing(false), so a pull-to-refresh spinner never
     * stays on.
     */
    public final void StarlineList() {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(PrefsHelper.getBaseUrl(this) + "/appapi/api/");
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
        // Retrofit on Android delivers these callbacks on the main thread, which is why the views
        // and the list are touched directly inside them.
        apiService.getStarlineGames(requestParams).enqueue(new Callback<ResponseBody>() {
            @Override
            public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only HTTP 200 with a body is parsed. Any other code ends in a "Fail" toast and
                // leaves the current list untouched.
                int statuscode = response.code();
                Starline starline = Starline.this;
                if (statuscode == 200) {
                    if (response.body() != null) {
                        try {
                            // Lets the IOException handler below compile; the body read does not declare it
                            if (false) {
                                throw (IOException) null;
                            }
                            Object obj = response.body();
                            Intrinsics.checkNotNull(obj);
                            // string() reads and consumes the whole body, so it is read exactly
                            // once here. A body that is not JSON throws JSONException and lands in
                            // the "Fail" handler.
                            String response1 = ((ResponseBody) obj).string();
                            JSONObject json = new JSONObject(response1);
                            // A "status" other than "success" shows the server's "message"
                            // instead. If either key is missing, JSONException routes to the
                            // "Fail" handler.
                            if (Intrinsics.areEqual(json.getString("status"), "success")) {
                                JSONArray data = json.getJSONArray("data");
                                Intrinsics.checkNotNullExpressionValue(data, "json.getJSONArray(\"data\")");
                                ArrayList<StarlineGameItem> arrayList = Starline.this.starlineList;
                                if (arrayList == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("starlinelist");
                                    throw null;
                                }
                                // Cleared before refilling so repeated loads from onStart or
                                // pull-to-refresh do not append duplicates. If parsing fails
                                // partway, the list keeps only the games read before the error.
                                arrayList.clear();
                                int length = data.length();
                                for (int i = 0; i < length; i++) {
                                    JSONObject game = data.getJSONObject(i);
                                    ArrayList<StarlineGameItem> arrayList2 = starline.starlineList;
                                    if (arrayList2 != null) {
                                        // Each field becomes text by concatenation with "", so a
                                        // JSON null becomes the string "null" and a number such as
                                        // 101 becomes "101". A missing key throws JSONException
                                        // and stops the loop.
                                        arrayList2.add(new StarlineGameItem(game.get("gameid") + "", game.get("name") + "", game.get("open_time") + "", game.get("game_status") + "", game.get("market_status") + "", game.get("result") + "", game.get("open_result_status") + ""));
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("starlinelist");
                                        throw null;
                                    }
                                }
                                RecyclerView recyclerView = Starline.this.starlineRecycler;
                                if (recyclerView != null) {
                                    // Every successful load sets a new layout manager and a new
                                    // adapter over the refilled list.
                                    recyclerView.setLayoutManager(new LinearLayoutManager(Starline.this));
                                    ArrayList<StarlineGameItem> arrayList3 = starline.starlineList;
                                    if (arrayList3 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("starlinelist");
                                        throw null;
                                    }
                                    starline.starlineAdapter = new GameListAdapter(starline, arrayList3);
                                    RecyclerView recyclerView2 = starline.starlineRecycler;
                                    if (recyclerView2 != null) {
                                        GameListAdapter gameListAdapter = starline.starlineAdapter;
                                        if (gameListAdapter != null) {
                                            recyclerView2.setAdapter(gameListAdapter);
                                            SwipeRefreshLayout swipeRefreshLayout = Starline.this.swipeRefresh;
                                            if (swipeRefreshLayout != null) {
                                                swipeRefreshLayout.setRefreshing(false);
                                                return;
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("swipeRefresh");
                                                throw null;
                                            }
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("starlineAdapter");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("starlinerv");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("starlinerv");
                                throw null;
                            }
                            Toast.makeText(starline, json.getString("message"), Toast.LENGTH_SHORT).show();
                            SwipeRefreshLayout swipeRefreshLayout2 = Starline.this.swipeRefresh;
                            if (swipeRefreshLayout2 != null) {
                                swipeRefreshLayout2.setRefreshing(false);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("swipeRefresh");
                                throw null;
                            }
                        } catch (IOException e) {
                            // Reached when the body cannot be read. Like every other failure path,
                            // it shows "Fail" and stops the spinner.
                            Toast.makeText(starline, "Fail", Toast.LENGTH_SHORT).show();
                            SwipeRefreshLayout swipeRefreshLayout3 = Starline.this.swipeRefresh;
                            if (swipeRefreshLayout3 != null) {
                                swipeRefreshLayout3.setRefreshing(false);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("swipeRefresh");
                                throw null;
                            }
                        } catch (JSONException e2) {
                            Toast.makeText(starline, "Fail", Toast.LENGTH_SHORT).show();
                            SwipeRefreshLayout swipeRefreshLayout4 = Starline.this.swipeRefresh;
                            if (swipeRefreshLayout4 != null) {
                                swipeRefreshLayout4.setRefreshing(false);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("swipeRefresh");
                                throw null;
                            }
                        }
                    } else {
                        Toast.makeText(starline, "Fail", Toast.LENGTH_SHORT).show();
                        SwipeRefreshLayout swipeRefreshLayout5 = Starline.this.swipeRefresh;
                        if (swipeRefreshLayout5 != null) {
                            swipeRefreshLayout5.setRefreshing(false);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("swipeRefresh");
                            throw null;
                        }
                    }
                } else {
                    // A non-200 code takes this path and does not read the body.
                    Toast.makeText(starline, "Fail", Toast.LENGTH_SHORT).show();
                    SwipeRefreshLayout swipeRefreshLayout6 = Starline.this.swipeRefresh;
                    if (swipeRefreshLayout6 != null) {
                        swipeRefreshLayout6.setRefreshing(false);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("swipeRefresh");
                        throw null;
                    }
                }
            }

            @Override
            public final void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network errors and request setup errors end here with the same toast and spinner
                // reset, and the list is left as it was.
                Toast.makeText(Starline.this, "Fail", Toast.LENGTH_SHORT).show();
                SwipeRefreshLayout swipeRefreshLayout = Starline.this.swipeRefresh;
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("swipeRefresh");
                    throw null;
                }
            }
        });
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Runs on every return to this screen, so the demo check and the list are fetched again
        // after coming back from another activity.
        checkDemoUser();
        StarlineList();
    }

    /**
     * Requests the user's details and, when the account is flagged as demo, replaces this screen
     * with DemoDashboard. Errors are reported through showMessage and leave the screen as it is.
     */
    public final void checkDemoUser() {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(PrefsHelper.getBaseUrl(this) + "/appapi/api/");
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
        apiService.getUserDetails(requestParams).enqueue(new Callback<ResponseBody>() {
            @Override
            public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                int statuscode = response.code();
                Starline starline = Starline.this;
                if (statuscode == 200) {
                    if (response.body() != null) {
                        try {
                            Object obj = response.body();
                            Intrinsics.checkNotNull(obj);
                            String response1 = ((ResponseBody) obj).string();
                            JSONObject json = new JSONObject(response1);
                            if (Intrinsics.areEqual(json.getString("status"), "success")) {
                                // The details arrive as an object whose key "0" holds the user
                                // settings that are checked for "user_demo".
                                JSONObject data = new JSONObject(json.get("data").toString());
                                JSONObject gameSetting = new JSONObject(data.get("0").toString());
                                // The parsed app setting is discarded, but parsing still requires
                                // data.appsetting."0" to exist. If it is absent, JSONException
                                // skips the demo check and shows "Catch".
                                new JSONObject(new JSONObject(data.get("appsetting").toString()).get("0").toString());
                                // Only the exact string "1" counts as demo. isFinishing keeps a
                                // later reply, for example from the onStart call, from starting
                                // DemoDashboard again after finish().
                                if (Intrinsics.areEqual(gameSetting.getString("user_demo"), "1") && !starline.isFinishing()) {
                                    Intent intent = new Intent(starline, DemoDashboard.class);
                                    starline.startActivity(intent);
                                    starline.finish();
                                }
                            } else {
                                // Any status other than "success" is reported as an unregistered
                                // user.
                                Starline.this.showMessage("User not Register");
                            }
                        } catch (JSONException | IOException e) {
                            starline.showMessage("Catch");
                        }
                    } else {
                        starline.showMessage("Response Body Error");
                    }
                } else {
                    starline.showMessage("Response 200 Error");
                }
            }

            @Override
            public final void onFailure(Call<ResponseBody> call, Throwable t) {
                Starline.this.showMessage("Fail");
            }
        });
    }

    static {
        // Assigned here once, when the class is loaded.
        DEFAULT_VALUE = 0;
    }
}
