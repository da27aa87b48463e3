package com.dalmenix.pm.SideBarActivity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.callback.info.MyProfileCallback;
import callback.MyProfileUserCallback;

import com.google.android.material.datepicker.r_2;
import com.dalmenix.pm.R;

import core.ApiService;
import core.BaseActivity;

import listener.IndexedClickListener;

import prefs.PrefsHelper;

import t2.o_2;

import w5.d0_2;

/**
 * Profile screen for regular accounts, with a wallet amount field alongside name, email and
 * number.
 */
public final class MyProfile extends BaseActivity {
    public static final int $stable;

    public EditText emailField;

    public EditText numberField;

    public TextView submitButton;

    public TextView walletAmount;

    public EditText nameField;

    static {
        $stable = 0;
    }

    @Override
    @SuppressLint("MissingInflatedId")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile);
        View findViewById = findViewById(R.id.wallet_amount);
        this.walletAmount = (TextView) findViewById;
        View findViewById2 = findViewById(R.id.name);
        this.nameField = (EditText) findViewById2;
        View findViewById3 = findViewById(R.id.email);
        this.emailField = (EditText) findViewById3;
        View findViewById4 = findViewById(R.id.number);
        this.numberField = (EditText) findViewById4;
        View findViewById5 = findViewById(R.id.submit);
        this.submitButton = (TextView) findViewById5;
        View findViewById6 = findViewById(R.id.backbtn);
        ((ImageView) findViewById6).setOnClickListener(new IndexedClickListener(10, this));
        this.submitButton.setOnClickListener(new r_2(10, this));
        // The profile fetch runs once per creation and is handled by MyProfileUserCallback, which
        // receives this activity.
        d0_2.a_2 serviceBuilder = new d0_2.a_2();
        serviceBuilder.b(PrefsHelper.getBaseUrl(this) + "/appapi/api/");
        serviceBuilder.a(x5.a_2.c());
        ApiService apiService = (ApiService) serviceBuilder.c().b();
        o_2 parmas = new o_2();
        parmas.c("apikey", PrefsHelper.getApiKey(this));
        parmas.c("appkey", PrefsHelper.getAppKey(this));
        parmas.c("mid", PrefsHelper.getMid(this));
        parmas.c("userid", PrefsHelper.getUserId(this));
        apiService.requestProfile(parmas).m(new MyProfileUserCallback(this));
    }

    @Override
    public final void onStart() {
        // Runs each time the screen becomes visible, so the shared user request repeats. On first
        // launch it overlaps the profile fetch sent from onCreate.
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
        apiService.requestData(parmas).m(new MyProfileCallback(this));
    }
}
