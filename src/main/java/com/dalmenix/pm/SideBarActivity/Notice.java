package com.dalmenix.pm.SideBarActivity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import adapter.NoticeAdapter;

import app.callback.info.NoticeCallback;
import callback.NoticeListCallback;

import com.dalmenix.pm.R;

import core.ApiService;
import core.BaseActivity;

import java.util.ArrayList;

import listener.IndexedClickListener;

import model.NoticeItem;

import prefs.PrefsHelper;

import t2.o_2;

import w5.d0_2;

/**
 * Notice list screen. Two requests go out together at creation, one handled by NoticeListCallback
 * and one for the notice id.
 */
public final class Notice extends BaseActivity {
    public static final int $stable;

    public NoticeAdapter adapter;

    public RecyclerView noticeList;

    public ArrayList<NoticeItem> notices;

    static {
        $stable = 0;
    }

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
        d0_2.a_2 serviceBuilder = new d0_2.a_2();
        serviceBuilder.b(PrefsHelper.getBaseUrl(this) + "/appapi/api/");
        serviceBuilder.a(x5.a_2.c());
        ApiService apiService = (ApiService) serviceBuilder.c().b();
        o_2 parmas = new o_2();
        parmas.c("apikey", PrefsHelper.getApiKey(this));
        parmas.c("appkey", PrefsHelper.getAppKey(this));
        parmas.c("mid", PrefsHelper.getMid(this));
        parmas.c("userid", PrefsHelper.getUserId(this));
        apiService.requestData(parmas).m(new NoticeListCallback(this));
        // A separate builder and service are used for the second call. The two calls run
        // independently, and nothing here fixes which callback completes first.
        d0_2.a_2 dashserviceBuilder = new d0_2.a_2();
        dashserviceBuilder.b(PrefsHelper.getBaseUrl(this) + "/appapi/api/");
        dashserviceBuilder.a(x5.a_2.c());
        ApiService dashapiService = (ApiService) dashserviceBuilder.c().b();
        o_2 dashparmas = new o_2();
        dashparmas.c("apikey", PrefsHelper.getApiKey(this));
        dashparmas.c("appkey", PrefsHelper.getAppKey(this));
        dashparmas.c("mid", PrefsHelper.getMid(this));
        dashparmas.c("userid", PrefsHelper.getUserId(this));
        dashapiService.requestNoticeId(dashparmas).m(new NoticeCallback(this));
    }
}
