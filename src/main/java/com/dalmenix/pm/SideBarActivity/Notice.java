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
        // The list is created before either request is sent, so it is already assigned when any
        // callback runs.
        this.notices = new ArrayList<>();
        View findViewById2 = findViewById(R.id.backbtn);
        ((ImageView) findViewById2).setOnClickListener(new IndexedClickListener(11, this));
        Retrofit.Builder serviceBuilder = new Retrofit.Builder();
        serviceBuilder.baseUrl(PrefsHelper.getBaseUrl(this) + "/appapi/api/");
        serviceBuilder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
        ApiService apiService = serviceBuilder.build().create(ApiService.class);
        JsonObject parmas = new JsonObject();
        parmas.addProperty("apikey", PrefsHelper.getApiKey(this));
        parmas.addProperty("appkey", PrefsHelper.getAppKey(this));
        parmas.addProperty("mid", PrefsHelper.getMid(this));
        parmas.addProperty("userid", PrefsHelper.getUserId(this));
        apiService.getUserDetails(parmas).enqueue(new DemoCheckCallback(this));
        // A separate builder and service are used for the second call. The two calls run
        // independently, and nothing here fixes which callback completes first.
        Retrofit.Builder dashserviceBuilder = new Retrofit.Builder();
        dashserviceBuilder.baseUrl(PrefsHelper.getBaseUrl(this) + "/appapi/api/");
        dashserviceBuilder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
        ApiService dashapiService = dashserviceBuilder.build().create(ApiService.class);
        JsonObject dashparmas = new JsonObject();
        dashparmas.addProperty("apikey", PrefsHelper.getApiKey(this));
        dashparmas.addProperty("appkey", PrefsHelper.getAppKey(this));
        dashparmas.addProperty("mid", PrefsHelper.getMid(this));
        dashparmas.addProperty("userid", PrefsHelper.getUserId(this));
        dashapiService.getNotices(dashparmas).enqueue(new NoticeCallback(this));
    }
}
