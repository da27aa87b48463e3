/*
 * Shows the user's profile form with name, email and number fields and a wallet-amount label.
 * onCreate binds these views, attaches back and submit listeners with index 10, and requests the
 * profile, whose reply goes to MyProfileUserCallback. onStart sends a user-details request handled
 * by MyProfileCallback. The first launch issues both requests, and every return to the foreground
 * repeats the user-details one. Both calls post the same four stored credentials through a newly
 * built Retrofit client whose base URL is the stored one plus "/appapi/api/".
 */
package com.dalmenix.pm.SideBarActivity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.callback.info.MyProfileCallback;
import app.callback.info.MyProfileUserCallback;

import listener.SwitchClickListener;
import com.dalmenix.pm.R;

import core.ApiService;
import core.BaseActivity;

import listener.IndexedClickListener;

import prefs.PrefsHelper;

import com.google.gson.JsonObject;

import retrofit2.Retrofit;

public final class MyProfile extends BaseActivity {
    public EditText emailField;

    public EditText numberField;

    public TextView submitButton;

    /**
     * This is a read-only label, unlike the editable fields, and nothing in this class sets its
     * text.
     */
    public TextView walletAmount;

    public EditText nameField;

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
        this.submitButton.setOnClickListener(new SwitchClickListener(10, this));
        Retrofit.Builder serviceBuilder = new Retrofit.Builder();
        serviceBuilder.baseUrl(PrefsHelper.getBaseUrl(this) + "/appapi/api/");
        serviceBuilder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
        ApiService apiService = serviceBuilder.build().create(ApiService.class);
        JsonObject params = new JsonObject();
        params.addProperty("apikey", PrefsHelper.getApiKey(this));
        params.addProperty("appkey", PrefsHelper.getAppKey(this));
        params.addProperty("mid", PrefsHelper.getMid(this));
        params.addProperty("userid", PrefsHelper.getUserId(this));
        // The profile request is sent once per creation, whereas onStart's request repeats on each
        // return.
        apiService.requestProfile(params).enqueue(new MyProfileUserCallback(this));
    }

    /**
     * On first launch this runs after onCreate, so its reply may arrive before or after the
     * profile reply; neither callback waits for the other.
     */
    @Override
    public final void onStart() {
        super.onStart();
        Retrofit.Builder serviceBuilder = new Retrofit.Builder();
        serviceBuilder.baseUrl(PrefsHelper.getBaseUrl(this) + "/appapi/api/");
        serviceBuilder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
        ApiService apiService = serviceBuilder.build().create(ApiService.class);
        JsonObject params = new JsonObject();
        params.addProperty("apikey", PrefsHelper.getApiKey(this));
        params.addProperty("appkey", PrefsHelper.getAppKey(this));
        params.addProperty("mid", PrefsHelper.getMid(this));
        params.addProperty("userid", PrefsHelper.getUserId(this));
        apiService.getUserDetails(params).enqueue(new MyProfileCallback(this));
    }
}
