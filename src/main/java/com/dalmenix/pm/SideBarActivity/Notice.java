/*
 * Lists notices in a RecyclerView. onCreate binds the list, creates an empty notices list and
 * gives the back button an IndexedClickListener with index 11. It then builds two separate,
 * identically configured Retrofit clients and posts the same four stored credentials twice: once
 * to the user-details endpoint and once to the notices endpoint. The replies are handled only by
 * the two callbacks, which receive this activity; this class never fills the list or assigns the
 * adapter field itself.
 */
package com.dalmenix.pm.SideBarActivity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import adapter.NoticeAdapter;

import app.callback.info.NoticeCallback;
import app.callback.info.DemoCheckCallback;

import com.dalmenix.pm.R;

import core.ApiService;
import core.BaseActivity;

import java.util.ArrayList;

import listener.IndexedClickListener;

import model.NoticeItem;

import prefs.PrefsHelper;

import com.google.gson.JsonObject;

import retrofit2.Retrofit;

/**
 * Notice list screen. Two requests go out together at creation, one handled by DemoCheckCallback
 * and one for the notice id.
 */
public final class Notice extends BaseActivity {
    public NoticeAdapter adapter;

    public RecyclerView noticeList;

    public ArrayList<NoticeItem> notices;

    @Override
    @SuppressLint("MissingInflatedId")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        View findViewById = findViewById(R.id.noticerv);
        this.noticeList = (RecyclerView) findViewById;
        // The list is created before either request is queued, so notices is non-null by the time
        // any reply can arrive.
        this.notices = new ArrayList<>();
        View findViewById2 = findViewById(R.id.backbtn);
        ((ImageView) findViewById2).setOnClickListener(new IndexedClickListener(11, this));
        Retrofit.Builder serviceBuilder = new Retrofit.Builder();
        serviceBuilder.baseUrl(PrefsHelper.getBaseUrl(this) + "/appapi/api/");
        serviceBuilder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
        ApiService apiService = serviceBuilder.build().create(ApiService.class);
        JsonObject params = new JsonObject();
        params.addProperty("apikey", PrefsHelper.getApiKey(this));
        params.addProperty("appkey", PrefsHelper.getAppKey(this));
        params.addProperty("mid", PrefsHelper.getMid(this));
        params.addProperty("userid", PrefsHelper.getUserId(this));
        apiService.getUserDetails(params).enqueue(new DemoCheckCallback(this));
        // The second client repeats the first client's configuration. The two calls run
        // concurrently, and their replies may arrive in either order.
        Retrofit.Builder noticeBuilder = new Retrofit.Builder();
        noticeBuilder.baseUrl(PrefsHelper.getBaseUrl(this) + "/appapi/api/");
        noticeBuilder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
        ApiService noticeService = noticeBuilder.build().create(ApiService.class);
        JsonObject noticeParams = new JsonObject();
        noticeParams.addProperty("apikey", PrefsHelper.getApiKey(this));
        noticeParams.addProperty("appkey", PrefsHelper.getAppKey(this));
        noticeParams.addProperty("mid", PrefsHelper.getMid(this));
        noticeParams.addProperty("userid", PrefsHelper.getUserId(this));
        noticeService.getNotices(noticeParams).enqueue(new NoticeCallback(this));
    }
}
