/*
 * Runs the main screen after login: it binds the layout's views, gives every tappable item a menu
 * or action listener, and then sends network requests whose responses fill the screen and the
 * shared "login" preferences. loadGameList posts the stored identifiers to the game-list endpoint,
 * rebuilds dashboardList from the returned JSON array and attaches a fresh DashboardAdapter, whose
 * row and chart taps come back through onItemClick and onChartClick. loadProfileSettings reads the
 * wallet balance and app settings, caches limits and withdraw times in preferences, and switches
 * to DemoDashboard for demo users. Both loaders run from onCreate and again from onStart, and a
 * third request in onCreate passes the dashboard response to DashboardResponseCallback. Retrofit
 * delivers responses on the main thread after onCreate returns, so the view fields the callbacks
 * touch are already bound.
 */
package com.dalmenix.pm.Dashboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.dashboard.handlers.DashboardResponseCallback;
import app.dashboard.handlers.MainActionClickListener;
import app.dashboard.handlers.MainMenuClickListener;

import app.dashboard.DashboardAdapter;

import com.google.android.material.navigation.NavigationView;
import com.dalmenix.pm.Game.MainBazar;
import com.dalmenix.pm.Login.LoginActivity;
import com.dalmenix.pm.R;
import com.dalmenix.pm.Utils.WebViewActivity;
import com.smarteist.autoimageslider.SliderView;

import model.GameItem;
import app.ui.listeners.RefreshListener;
import okhttp3.ResponseBody;
import app.listing.SliderAdapter;
import model.BannerItem;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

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
 * Implements DashboardAdapter.ClickListener so the adapter built in loadGameList can report taps
 * back here; the activity passes itself as both the adapter's context and its listener.
 */
public final class MainDashboard extends BaseActivity implements DashboardAdapter.ClickListener {
    public RecyclerView gameRecycler;
    /**
     * Created empty in onCreate and owned by this activity; loadGameList clears and refills this
     * same list object and hands it to each new DashboardAdapter.
     */
    public ArrayList<GameItem> dashboardList;
    /**
     * Replaced by a new instance on every successful game-list response rather than notified of
     * changes.
     */
    public DashboardAdapter dashboardAdapter;

    /**
     * Holds the scrolling notice text; onCreate selects it so a marquee can run.
     */
    public TextView marqueeText;

    /**
     * The NavigationView's first header view, not the NavigationView itself; every drawer entry
     * layout below is looked up inside it.
     */
    public View navView;

    public ConstraintLayout profileLayout, walletLayout, addPointLayout, withdrawPointLayout;
    public ConstraintLayout winHistoryLayout, bidHistoryLayout, gameRateLayout, noticeLayout;
    public ConstraintLayout howToPlayLayout, contactUsLayout, enquiryLayout, shareFriendsLayout, rateAppLayout;
    public ConstraintLayout changePassLayout, deleteAccountLayout, logoutLayout;

    public DrawerLayout drawerLayout;
    public ImageView openHeaderImage, walletImage, notificationImage;

    public LinearLayout galiDesawarLayout, startlineLayout, whatsappLayout, addFundLayout;
    public LinearLayout withdrawLayout, callLayout;

    public SliderView imageSlider;

    public SwipeRefreshLayout swipeRefresh;

    /**
     * Starts as an empty list in onCreate; nothing in this class adds banners to it.
     */
    public ArrayList<BannerItem> bannerItems;
    public SliderAdapter homeController;
    /**
     * Shows walletbalance from the profile response and is also a click target with its own
     * listener.
     */
    public TextView walletAmountText;

    /**
     * shareMessage and appLink stay null until loadProfileSettings gets a "success" response
     * carrying share_message and app_link.
     */
    public String shareMessage;
    public String appLink;

    @Override
    public final void onItemClick(GameItem itemviewmodel) {
        // Each field is checked just before its own preference write, so a null in a later field
        // throws after the earlier keys were already saved; items built by loadGameList never hold
        // null fields, because every value there is produced by string concatenation.
        Intrinsics.checkNotNullParameter(itemviewmodel, "itemviewmodel");
        String opentime = itemviewmodel.openTime;
        Intrinsics.checkNotNullParameter(opentime, "opentime");
        // All four values go into the same "login" preferences file that also holds AppKey and
        // Userid; apply() writes to disk in the background, but the in-memory values are visible
        // at once, before MainBazar starts.
        SharedPreferences.Editor editor = this.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
        editor.putString("OpenTime", opentime);
        editor.apply();
        String openresultstatus = itemviewmodel.openResultStatus;
        Intrinsics.checkNotNullParameter(openresultstatus, "openresultstatus");
        SharedPreferences.Editor editor1 = this.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
        editor1.putString("Open_Result_Status", openresultstatus);
        editor1.apply();
        String closeresultstatus = itemviewmodel.closeResultStatus;
        Intrinsics.checkNotNullParameter(closeresultstatus, "closeresultstatus");
        SharedPreferences.Editor editor2 = this.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
        editor2.putString("Close_Result_Status", closeresultstatus);
        editor2.apply();
        String gameid = itemviewmodel.gameId;
        Intrinsics.checkNotNullParameter(gameid, "gameid");
        SharedPreferences.Editor editor3 = this.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
        editor3.putString("GameId", gameid);
        editor3.apply();
        // Only the display name travels in the intent; the game id, open time and result statuses
        // are available only through the preferences written above.
        Intent intent = new Intent(this, MainBazar.class);
        intent.putExtra("GameName",itemviewmodel.name);
        startActivity(intent);
    }

    /**
     * Binds views in three groups: screen views from the activity layout, drawer entries from
     * inside the navigation header, then listeners; only after all of that does it start the
     * game-list, profile and dashboard requests.
     */
    @Override
    @SuppressLint("MissingInflatedId")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_dashboard);

        // Each lookup is checked for null at once, so a layout missing any of these ids fails here
        // in onCreate with the id named in the message, rather than later on first use.
        View view = this.findViewById(R.id.textView);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.textView)");
        this.marqueeText = (TextView) view;
        view = this.findViewById(R.id.wallet_amount);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.wallet_amount)");
        this.walletAmountText = (TextView) view;

        // Both lists must exist before loadGameList runs below, because its callback clears
        // dashboardList in place.
        this.dashboardList = new ArrayList<>();

        this.bannerItems = new ArrayList<BannerItem>();

        view = this.findViewById(R.id.GameRV);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.GameRV)");
        this.gameRecycler = (RecyclerView) view;
        view = this.findViewById(R.id.nav_view);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.nav_view)");
        // The drawer entries live in header view 0 of the NavigationView, not in the activity
        // layout, so they are found through navView rather than this.findViewById.
        this.navView = ((NavigationView) view).getHeaderView(0);
        Intrinsics.checkNotNullExpressionValue(this.navView, "navigationView.getHeaderView(0)");
        view = this.findViewById(R.id.drawer_layout);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.drawer_layout)");
        this.drawerLayout = (DrawerLayout) view;
        view = this.findViewById(R.id.open_header);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.open_header)");
        this.openHeaderImage = (ImageView) view;
        view = this.findViewById(R.id.ll_withdraw);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.ll_withdraw)");
        this.withdrawLayout = (LinearLayout) view;
        view = this.findViewById(R.id.ll_call);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.ll_call)");
        this.callLayout = (LinearLayout) view;
        view = this.findViewById(R.id.walletimg);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.walletimg)");
        this.walletImage = (ImageView) view;
        view = this.findViewById(R.id.swipeRefresh);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.swipeRefresh)");
        this.swipeRefresh = (SwipeRefreshLayout) view;
        view = this.findViewById(R.id.ll_whatsapp);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.ll_whatsapp)");
        this.whatsappLayout = (LinearLayout) view;
        view = this.findViewById(R.id.ll_Add_fund);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.ll_Add_fund)");
        this.addFundLayout = (LinearLayout) view;
        view = this.findViewById(R.id.ll_galidesawar);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.ll_galidesawar)");
        this.galiDesawarLayout = (LinearLayout) view;
        view = this.findViewById(R.id.ll_starline);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.ll_starline)");
        this.startlineLayout = (LinearLayout) view;
        view = this.findViewById(R.id.image_slider);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.image_slider)");
        this.imageSlider = (SliderView) view;
        view = this.findViewById(R.id.notificationimg);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.notificationimg)");
        this.notificationImage = (ImageView) view;
        view = this.navView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navView");
        }

        view = view.findViewById(R.id.profile_cl);
        Intrinsics.checkNotNullExpressionValue(view, "navView.findViewById(R.id.profile_cl)");
        this.profileLayout = (ConstraintLayout) view;
        view = this.navView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navView");
        }

        view = view.findViewById(R.id.wallet_cl);
        Intrinsics.checkNotNullExpressionValue(view, "navView.findViewById(R.id.wallet_cl)");
        this.walletLayout = (ConstraintLayout) view;
        view = this.navView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navView");
        }

        view = view.findViewById(R.id.addpoint_cl);
        Intrinsics.checkNotNullExpressionValue(view, "navView.findViewById(R.id.addpoint_cl)");
        this.addPointLayout = (ConstraintLayout) view;
        view = this.navView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navView");
        }

        view = view.findViewById(R.id.withdrawpoint_cl);
        Intrinsics.checkNotNullExpressionValue(view, "navView.findViewById(R.id.withdrawpoint_cl)");
        this.withdrawPointLayout = (ConstraintLayout) view;
        view = this.navView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navView");
        }

        view = view.findViewById(R.id.winhistory_cl);
        Intrinsics.checkNotNullExpressionValue(view, "navView.findViewById(R.id.winhistory_cl)");
        this.winHistoryLayout = (ConstraintLayout) view;
        view = this.navView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navView");
        }

        view = view.findViewById(R.id.bidhistory_cl);
        Intrinsics.checkNotNullExpressionValue(view, "navView.findViewById(R.id.bidhistory_cl)");
        this.bidHistoryLayout = (ConstraintLayout) view;
        view = this.navView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navView");
        }

        view = view.findViewById(R.id.gamerate_cl);
        Intrinsics.checkNotNullExpressionValue(view, "navView.findViewById(R.id.gamerate_cl)");
        this.gameRateLayout = (ConstraintLayout) view;
        view = this.navView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navView");
        }

        view = view.findViewById(R.id.notice_cl);
        Intrinsics.checkNotNullExpressionValue(view, "navView.findViewById(R.id.notice_cl)");
        this.noticeLayout = (ConstraintLayout) view;
        view = this.navView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navView");
        }

        view = view.findViewById(R.id.howtoplay_cl);
        Intrinsics.checkNotNullExpressionValue(view, "navView.findViewById(R.id.howtoplay_cl)");
        this.howToPlayLayout = (ConstraintLayout) view;
        view = this.navView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navView");
        }

        view = view.findViewById(R.id.contacctus_cl);
        Intrinsics.checkNotNullExpressionValue(view, "navView.findViewById(R.id.contacctus_cl)");
        this.contactUsLayout = (ConstraintLayout) view;
        view = this.navView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navView");
        }

        view = view.findViewById(R.id.enquiry_cl);
        Intrinsics.checkNotNullExpressionValue(view, "navView.findViewById(R.id.enquiry_cl)");
        this.enquiryLayout = (ConstraintLayout) view;
        view = this.navView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navView");
        }

        view = view.findViewById(R.id.sharefriends_cl);
        Intrinsics.checkNotNullExpressionValue(view, "navView.findViewById(R.id.sharefriends_cl)");
        this.shareFriendsLayout = (ConstraintLayout) view;
        view = this.navView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navView");
        }

        view = view.findViewById(R.id.rateapp_cl);
        Intrinsics.checkNotNullExpressionValue(view, "navView.findViewById(R.id.rateapp_cl)");
        this.rateAppLayout = (ConstraintLayout) view;
        view = this.navView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navView");
        }

        view = view.findViewById(R.id.changepass_cl);
        Intrinsics.checkNotNullExpressionValue(view, "navView.findViewById(R.id.changepass_cl)");
        this.changePassLayout = (ConstraintLayout) view;
        view = this.navView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navView");
        }

        view = view.findViewById(R.id.deleteacc_cl);
        Intrinsics.checkNotNullExpressionValue(view, "navView.findViewById(R.id.deleteacc_cl)");
        this.deleteAccountLayout = (ConstraintLayout) view;
        view = this.navView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navView");
        }

        view = view.findViewById(R.id.logout_cl);
        Intrinsics.checkNotNullExpressionValue(view, "navView.findViewById(R.id.logout_cl)");
        this.logoutLayout = (ConstraintLayout) view;
        if (this.marqueeText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textView");
        }

        // A TextView with marquee ellipsizing scrolls only while it is selected, so this call is
        // what sets the notice text moving.
        this.marqueeText.setSelected(true);
        if (this.openHeaderImage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("open_header");
        }

        // Every clickable gets either a MainMenuClickListener or a MainActionClickListener holding
        // this activity and an integer code; codes repeat across the two classes (9 goes to
        // wallet_cl as an action and to addpoint_cl as a menu), so a code must be read together
        // with its class.
        this.openHeaderImage.setOnClickListener(new MainMenuClickListener(this, 0));
        if (this.profileLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("profile_cl");
        }

        this.profileLayout.setOnClickListener(new MainActionClickListener(this, 5));
        if (this.walletLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wallet_cl");
        }

        this.walletLayout.setOnClickListener(new MainActionClickListener(this, 9));
        if (this.addPointLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addpoint_cl");
        }

        this.addPointLayout.setOnClickListener(new MainMenuClickListener(this, 9));
        if (this.withdrawPointLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("withdrawpoint_cl");
        }

        this.withdrawPointLayout.setOnClickListener(new MainActionClickListener(this, 10));
        if (this.addFundLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ll_Add_fund");
        }

        this.addFundLayout.setOnClickListener(new MainMenuClickListener(this, 10));
        if (this.galiDesawarLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ll_galidesawar");
        }

        this.galiDesawarLayout.setOnClickListener(new MainActionClickListener(this, 11));
        if (this.startlineLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ll_starline");
        }

        this.startlineLayout.setOnClickListener(new MainMenuClickListener(this, 11));
        if (this.winHistoryLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("winhistory_cl");
        }

        this.winHistoryLayout.setOnClickListener(new MainActionClickListener(this, 12));
        if (this.bidHistoryLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bidhistory_cl");
        }

        this.bidHistoryLayout.setOnClickListener(new MainMenuClickListener(this, 12));
        if (this.gameRateLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gamerate_cl");
        }

        this.gameRateLayout.setOnClickListener(new MainActionClickListener(this, 0));
        if (this.noticeLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("notice_cl");
        }

        this.noticeLayout.setOnClickListener(new MainMenuClickListener(this, 1));
        if (this.howToPlayLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("howtoplay_cl");
        }

        this.howToPlayLayout.setOnClickListener(new MainActionClickListener(this, 1));
        if (this.contactUsLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contacctus_cl");
        }

        this.contactUsLayout.setOnClickListener(new MainMenuClickListener(this, 2));
        if (this.enquiryLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("enquiry_cl");
        }

        this.enquiryLayout.setOnClickListener(new MainActionClickListener(this, 2));
        if (this.shareFriendsLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharefriends_cl");
        }

        this.shareFriendsLayout.setOnClickListener(new MainMenuClickListener(this, 3));
        if (this.rateAppLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rateapp_cl");
        }

        this.rateAppLayout.setOnClickListener(new MainActionClickListener(this, 3));
        if (this.changePassLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("changepass_cl");
        }

        this.changePassLayout.setOnClickListener(new MainMenuClickListener(this, 4));
        if (this.deleteAccountLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deleteacc_cl");
        }

        this.deleteAccountLayout.setOnClickListener(new MainActionClickListener(this, 4));
        if (this.logoutLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("logout_cl");
        }

        this.logoutLayout.setOnClickListener(new MainMenuClickListener(this, 5));
        if (this.notificationImage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("notificationimg");
        }

        this.notificationImage.setOnClickListener(new MainMenuClickListener(this, 6));
        if (this.walletImage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("walletimg");
        }

        // The wallet icon and the wallet amount text get different listener classes (action 6 and
        // menu 7), so the two taps reach separate handlers.
        this.walletImage.setOnClickListener(new MainActionClickListener(this, 6));
        if (this.walletAmountText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wallet_amount");
        }

        this.walletAmountText.setOnClickListener(new MainMenuClickListener(this, 7));
        if (this.withdrawLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ll_withdraw");
        }

        this.withdrawLayout.setOnClickListener(new MainActionClickListener(this, 7));
        if (this.callLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ll_call");
        }

        this.callLayout.setOnClickListener(new MainMenuClickListener(this, 8));
        if (this.whatsappLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ll_whatsapp");
        }

        this.whatsappLayout.setOnClickListener(new MainActionClickListener(this, 8));
        if (this.swipeRefresh == null) {
            Intrinsics.throwUninitializedPropertyAccessException("swipeRefresh");
        }

        // The pull-to-refresh spinner is switched off only inside loadGameList's callback, whose
        // every branch calls setRefreshing(false); the profile request never touches it.
        this.swipeRefresh.setOnRefreshListener(new RefreshListener(this, 1));
        // Both loaders run here and again from onStart, which Android calls right after onCreate,
        // so a fresh launch sends each request twice; each game-list response replaces the list
        // contents and adapter wholesale, so whichever response arrives last stays on screen.
        this.loadGameList();
        this.loadProfileSettings();
        // Same base URL and four-field body as the two loaders, built inline; the dashboard
        // response is parsed by DashboardResponseCallback, not here.
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(PrefsHelper.getBaseUrl(this) + "/appapi/api/");
        builder.addConverterFactory(GsonConverterFactory.create());
        ApiService api2 = builder.build().create(ApiService.class);
        JsonObject params3 = new JsonObject();
        params3.addProperty("apikey", PrefsHelper.getApiKey(this));
        params3.addProperty("appkey", PrefsHelper.getAppKey(this));
        params3.addProperty("mid", PrefsHelper.getMid(this));
        params3.addProperty("userid", PrefsHelper.getUserId(this));
        // enqueue returns at once; the callback runs later on the main thread, after onCreate has
        // finished.
        api2.getDashboard(params3).enqueue(new DashboardResponseCallback(this));
    }

    /**
     * Only the chart link is forwarded; if the server sent JSON null for chart_url, loadGameList
     * stored the text "null" and that string is what WebViewActivity receives.
     */
    @Override
    public final void onChartClick(GameItem game) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("chart_url", game.chartUrl);
        startActivity(intent);
    }

    /**
     * Fetches the market list and rebuilds the recycler: on status "success" it refills
     * dashboardList and attaches a new DashboardAdapter; on any other status it blanks the stored
     * AppKey and Userid and returns to login; on transport, HTTP or parse errors it shows "fail".
     */
    public final void loadGameList() {
        Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit needs a base URL ending in a slash, which the "/appapi/api/" suffix supplies; a
        // stored base URL that cannot be parsed makes baseUrl throw IllegalArgumentException on
        // the calling thread.
        builder.baseUrl(PrefsHelper.getBaseUrl(this) + "/appapi/api/");
        builder.addConverterFactory(GsonConverterFactory.create());
        ApiService api = builder.build().create(ApiService.class);
        JsonObject params = new JsonObject();
        // The four identifiers are read through PrefsHelper on every call rather than kept in
        // fields, so the request always uses the current stored values.
        params.addProperty("apikey", PrefsHelper.getApiKey(this));
        params.addProperty("appkey", PrefsHelper.getAppKey(this));
        params.addProperty("mid", PrefsHelper.getMid(this));
        params.addProperty("userid", PrefsHelper.getUserId(this));
        api.getGameList(params).enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // Only status 200 counts as success; any other code, including other 2xx codes
                // such as 204, takes the final else and shows "fail".
                if (response.code() == 200) {
                    if (response.body() != null) {
                        try {
                            // Reading the body can throw IOException without declaring it
                            if (false) {
                                throw new IOException();
                            }
                            Object body = response.body();
                            Intrinsics.checkNotNull(body);
                            // string() reads the whole body into memory and closes it, so it can
                            // be called only once; a network drop mid-read surfaces as the
                            // IOException caught below.
                            String responseBody = ((ResponseBody) body).string();
                            JSONObject json = new JSONObject(responseBody);
                            // A missing "status" key throws JSONException and shows "fail"; a
                            // present but different value, such as "failed", is treated as a
                            // rejected session rather than an error.
                            if (Intrinsics.areEqual(
                                    json.getString("status"), "success")
                            ) {
                                JSONArray jsonarray = json.getJSONArray(
                                        "data"
                                );
                                Intrinsics.checkNotNullExpressionValue(jsonarray, "json.getJSONArray(\"data\")");
                                // The list is cleared in place rather than replaced, so if a later
                                // entry fails to parse, the list keeps only the items read so far
                                // while the previous adapter still points at it.
                                ArrayList<GameItem> list = dashboardList;
                                if (dashboardList == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("dashboardlist");
                                }

                                list.clear();
                                int length = jsonarray.length();

                                // Entries are added in array order, so the recycler shows markets
                                // in the order the server sent them; an empty "data" array leaves
                                // an empty list and an empty recycler.
                                for (int i = 0; i < length; ++i) {
                                    JSONObject Jobject = jsonarray.getJSONObject(i);
                                    list = dashboardList;
                                    if (dashboardList == null) Intrinsics.throwUninitializedPropertyAccessException("dashboardlist");
                                    // Concatenating with "" turns every value into text: a number
                                    // 7 becomes "7", a JSON null becomes "null", and a missing key
                                    // makes get throw JSONException, so one malformed entry aborts
                                    // the whole refresh.
                                    String gameid = ""+Jobject.get("gameid");
                                    String name = ""+Jobject.get("name");
                                    String nameHindi = ""+Jobject.get("name_hindi");
                                    String openTime = ""+Jobject.get("open_time");
                                    String openTimeLabel = ""+Jobject.get("opentime_label");
                                    String closeTime = ""+Jobject.get("close_time");
                                    String closeTimeLabel = ""+Jobject.get("closetime_label");
                                    String gameStatus = ""+Jobject.get("game_status");
                                    String marketStatus = ""+Jobject.get("market_status");
                                    String result = ""+Jobject.get(
                                            "result");
                                    String openResultStatus = ""+ Jobject.get(
                                            "open_result_status");
                                    String closeResultStatus = ""+Jobject.get(
                                            "close_result_status");
                                    String chartUrl = ""+ Jobject.get("chart_url");

                                    GameItem game = new GameItem(gameid, name, nameHindi, openTime,
                                            openTimeLabel, closeTime, closeTimeLabel, gameStatus, marketStatus, result, openResultStatus, closeResultStatus, chartUrl);
                                    list.add(game);
                                }

                                // A new layout manager and a new adapter are set on every
                                // successful response, so the recycler rebuilds from scratch
                                // instead of animating item changes.
                                gameRecycler.setLayoutManager(new LinearLayoutManager(MainDashboard.this));
                                MainDashboard dashboard = MainDashboard.this;
                                list = dashboardList;
                                if (dashboardList == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("dashboardlist");
                                }

                                // This activity is passed twice, as the context and as the
                                // ClickListener that receives onItemClick and onChartClick.
                                dashboard.dashboardAdapter = new DashboardAdapter(
                                        MainDashboard.this, MainDashboard.this, list
                                );
                                RecyclerView recycler = gameRecycler;
                                if (gameRecycler == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("GameRV");
                                }

                                recycler.setAdapter(dashboardAdapter);
                                swipeRefresh.setRefreshing(false);
                            } else {
                                // Any status other than "success" blanks AppKey and Userid in the
                                // "login" preferences and opens LoginActivity; finish() removes
                                // this screen so Back does not return to it.
                                Context context = MainDashboard.this;
                                String AppKey = "";
                                SharedPreferences.Editor editor = context.getSharedPreferences(
                                        "login", Context.MODE_PRIVATE
                                ).edit();
                                editor.putString("AppKey", AppKey);
                                editor.apply();
                                Context context1 = MainDashboard.this;
                                String Userid = "";
                                SharedPreferences.Editor editor1 = context1.getSharedPreferences(
                                        "login", Context.MODE_PRIVATE
                                ).edit();
                                editor1.putString("Userid", Userid);
                                editor1.apply();
                                Intent intent3 = new Intent(MainDashboard.this, LoginActivity.class);
                                startActivity(intent3);
                                finish();
                                // finish() does not destroy the activity immediately, so
                                // swipeRefresh is still usable here.
                                swipeRefresh.setRefreshing(false);
                            }
                        } catch (IOException e) {
                            // Read and parse errors end the same way: a "fail" message and the
                            // spinner stopped, with whatever adapter was last attached left in
                            // place.
                            MainDashboard.this.showMessage("fail");
                            swipeRefresh.setRefreshing(false);
                        } catch (JSONException e) {
                            MainDashboard.this.showMessage("fail");
                            swipeRefresh.setRefreshing(false);
                        }
                    } else {
                        // A 200 response with no body is handled like any other failure.
                        MainDashboard.this.showMessage("fail");
                        swipeRefresh.setRefreshing(false);
                    }
                } else {
                    MainDashboard.this.showMessage("fail");
                    swipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Called when no HTTP response exists at all, such as no network or a timeout.
                MainDashboard.this.showMessage("fail");
                swipeRefresh.setRefreshing(false);
            }
        });
    }


    /**
     * Runs on every return to the foreground, so balance, settings and the game list are refreshed
     * after coming back from any other screen, as well as right after onCreate on first launch.
     */
    @Override
    public final void onStart() {
        super.onStart();
        loadProfileSettings();
        loadGameList();
    }

    /**
     * Fetches the user record and app settings; on success it caches deposit limits and withdraw
     * times in "login" preferences, shows the wallet balance, keeps the share message and link,
     * and switches to DemoDashboard when user_demo is "1". Errors show a message; an error partway
     * through leaves the writes already made in place.
     */
    public final void loadProfileSettings() {
        Retrofit.Builder builder1 = new Retrofit.Builder();
        builder1.baseUrl(PrefsHelper.getBaseUrl(this) + "/appapi/api/");
        builder1.addConverterFactory(GsonConverterFactory.create());
        ApiService apiService1 = builder1.build().create(ApiService.class);
        JsonObject params1 = new JsonObject();
        params1.addProperty("apikey", PrefsHelper.getApiKey(this));
        params1.addProperty("appkey", PrefsHelper.getAppKey(this));
        params1.addProperty("mid", PrefsHelper.getMid(this));
        params1.addProperty("userid", PrefsHelper.getUserId(this));

        // Unlike loadGameList, this callback never stops the refresh spinner and never logs the
        // user out; a non-success status only shows a message.
        apiService1.getUserDetails(params1).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Each failure path shows its own text, so "Response 200 Error" for a 404,
                // "Response Body Error" for an empty 200 and "Catch" for bad JSON tell apart where
                // the request stopped.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        try {
                            Object body = response.body();
                            Intrinsics.checkNotNull(
                                    body
                            );
                            String responseBody = ((ResponseBody) body).string();
                            JSONObject json = new JSONObject(responseBody);
                            if (Intrinsics.areEqual(
                                    json.getString("status"), "success")
                            ) {
                                // The expected shape is data → {"0": user, "appsetting": {"0":
                                // settings}}, with "0" used as an object key, not an array index;
                                // each level is re-parsed from its toString(), so a level that is
                                // an array or plain value makes the JSONObject constructor throw
                                // and lands in the catch.
                                JSONObject jsonDataObject = new JSONObject(
                                        json.get("data").toString()
                                );
                                JSONObject json1 = new JSONObject(
                                        jsonDataObject.get("0").toString()
                                );
                                JSONObject json2 = new JSONObject(
                                        jsonDataObject.get("appsetting").toString()
                                );
                                JSONObject json3 = new JSONObject(
                                        json2.get("0").toString()
                                );
                                // Each setting gets its own editor and apply(); if a later key
                                // such as withdraw_closetime is missing, getString throws after
                                // the earlier values were already applied, so preferences can hold
                                // a mix of old and new settings.
                                Context context = MainDashboard.this;
                                String maxDeposit = json3.getString("max_deposit");
                                Intrinsics.checkNotNullExpressionValue(maxDeposit, "json3.getString(\"max_deposit\")");
                                SharedPreferences.Editor editor = context.getSharedPreferences(
                                        "login", Context.MODE_PRIVATE
                                ).edit();
                                // Keys are spelled exactly as written here ("MaxDeposite",
                                // "MinDeposite"), and any reader of these preferences must use the
                                // same spelling.
                                editor.putString(
                                        "MaxDeposite", maxDeposit);
                                editor.apply();
                                Context context1 = MainDashboard.this;
                                String minDeposit = json3.getString("min_deposit");
                                Intrinsics.checkNotNullExpressionValue(minDeposit,
                                        "json3.getString(\"min_deposit\")"
                                );
                                SharedPreferences.Editor editor1 = context1.getSharedPreferences(
                                        "login", Context.MODE_PRIVATE
                                ).edit();
                                editor1.putString(
                                        "MinDeposite", minDeposit);
                                editor1.apply();
                                Context context2 = MainDashboard.this;
                                String withdrawOpenTime = json3.getString(
                                        "withdraw_opentime");
                                Intrinsics.checkNotNullExpressionValue(withdrawOpenTime, "json3.getString(\"withdraw_opentime\")");
                                SharedPreferences.Editor editor2 = context2.getSharedPreferences(
                                        "login", Context.MODE_PRIVATE
                                ).edit();
                                editor2.putString("WithdrawOpenTime", withdrawOpenTime);
                                editor2.apply();
                                Context context3 = MainDashboard.this;
                                String withdrawCloseTime = json3.getString(
                                        "withdraw_closetime"
                                );
                                Intrinsics.checkNotNullExpressionValue(withdrawCloseTime, "json3.getString(\"withdraw_closetime\")");
                                SharedPreferences.Editor editor3 = context3.getSharedPreferences(
                                        "login", Context.MODE_PRIVATE
                                ).edit();
                                editor3.putString("WithdrawCloseTime", withdrawCloseTime);
                                editor3.apply();
                                // The balance string is shown exactly as the server sent it, with
                                // no number formatting.
                                walletAmountText.setText(json1.getString("walletbalance"));
                                String shareMessage = json3.getString(
                                        "share_message");
                                Intrinsics.checkNotNullExpressionValue(shareMessage, "json3.getString(\"share_message\")");
                                // Kept on the activity only, not in preferences, so after the
                                // activity is recreated they are null again until this request
                                // succeeds.
                                MainDashboard.this.shareMessage = shareMessage;
                                String appLink = json3.getString(
                                        "app_link"
                                );
                                Intrinsics.checkNotNullExpressionValue(appLink, "json3.getString(\"app_link\")");
                                MainDashboard.this.appLink = appLink;
                                // Only the exact string "1" marks a demo user; by this point the
                                // balance and settings above have already been written.
                                boolean byteDat = Intrinsics.areEqual(
                                        json1.getString("user_demo"), "1");
                                if (byteDat) {
                                    // finish() ends this dashboard so DemoDashboard takes its
                                    // place and Back does not return here.
                                    Intent intent2 = new Intent(MainDashboard.this, DemoDashboard.class);
                                    startActivity(intent2);
                                    finish();
                                }
                            } else {
                                // Any status other than "success" only shows this message; unlike
                                // the game-list call, stored credentials are left untouched.
                                MainDashboard.this.showMessage("User not Register");
                            }
                        } catch (JSONException | IOException e) {
                            // JSON and read errors share one generic message and keep any
                            // preference writes made before the failure.
                            MainDashboard.this.showMessage("Catch");
                        }
                    } else {
                        MainDashboard.this.showMessage("Response Body Error");
                    }
                } else {
                    MainDashboard.this.showMessage("Response 200 Error");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Called when no HTTP response was received; the displayed wallet balance keeps
                // its previous value.
                MainDashboard.this.showMessage("Fail");
            }
        });
    }

}
