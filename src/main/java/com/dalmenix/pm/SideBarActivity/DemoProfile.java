package com.dalmenix.pm.SideBarActivity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.callback.info.DemoProfileDashboardCallback;
import app.callback.info.DemoProfileUserCallback;

import com.google.android.material.datepicker.r_2;
import com.dalmenix.pm.R;

import core.ApiService;
import core.BaseActivity;

import listener.IndexedClickListener;

import prefs.PrefsHelper;

import t2.o_2;

import w5.d0_2;

/**
 * Profile screen for demo accounts. Profile data loads once in onCreate, and the shared user
 * request repeats on every onStart.
 */
public final class DemoProfile extends BaseActivity {
    public static final int $stable;

    public EditText nameField;

    public EditText emailField;

    public EditText numberField;

    public TextView submitButton;

    static {
        $stable = 0;
    }

    @Override
    @SuppressLint("MissingInflatedId")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo_profile);
        View findViewById = findViewById(R.id.name);
        this.nameField = (EditText) findViewById;
        View findViewById2 = findViewById(R.id.email);
        this.emailField = (EditText) findViewById2;
        View findViewById3 = findViewById(R.id.number);
        this.numberField = (EditText) findViewById3;
        View findViewById4 = findViewById(R.id.submit);
        this.submitButton = (TextView) findViewById4;
        View findViewById5 = findViewById(R.id.backbtn);
        ((ImageView) findViewById5).setOnClickListener(new IndexedClickListener(7, this));
        this.submitButton.setOnClickListener(new r_2(7, this));
        // Sent once per creation. After rotation or any other recreation it is sent again.
        d0_2.a_2 serviceBuilder = new d0_2.a_2();
        serviceBuilder.b(PrefsHelper.getBaseUrl(this) + "/appapi/api/");
        serviceBuilder.a(x5.a_2.c());
        ApiService apiService = (ApiService) serviceBuilder.c().b();
        o_2 parmas = new o_2();
        parmas.c("apikey", PrefsHelper.getApiKey(this));
        parmas.c("appkey", PrefsHelper.getAppKey(this));
        parmas.c("mid", PrefsHelper.getMid(this));
        parmas.c("userid", PrefsHelper.getUserId(this));
        apiService.requestProfile(parmas).m(new DemoProfileUserCallback(this));
    }

    @Override
    public final void onStart() {
        // onStart follows onCreate, so on first launch both requests are in flight together and
        // their callbacks may arrive in either order.
        super.onStart();
        d0_2.a_2 serviceBuilder = new d0_2.a_2();
        serviceBuilder.b(PrefsHelper.getBaseUrl(this) + "/appapi/api/");
        serviceBuilder.a(x5.a_2.c());
        ApiService apiService = (ApiService) serviceBuilder.c().b();
        o_2 parmas = new o_2();
        parmas.c("apikey", PrefsHelper.getApiKey(this));
        parmas.c("appkey", PrefsHelper.getAppKey(this));
        parmas.c("mid", PrefsHelper.getMid(this));
        parmas.c("userid", PrefsHelper.getUserId(this));
        apiService.requestData(parmas).m(new DemoProfileDashboardCallback(this));
    }
}
