/*
 * Shows an editable profile form with name, email and number fields and a submit button. onCreate
 * binds the views, attaches the back and submit listeners, and requests the profile, whose reply
 * goes to DemoProfileUserCallback. onStart then sends a separate user-details request, handled by
 * DemoProfileDashboardCallback. A first launch therefore issues both requests back to back, while
 * each later return to the foreground repeats only the user-details request. Both requests carry
 * the same four stored credentials through a newly built Retrofit client.
 */
package com.dalmenix.pm.SideBarActivity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.callback.info.DemoProfileDashboardCallback;
import app.callback.info.DemoProfileUserCallback;

import listener.SwitchClickListener;
import com.dalmenix.pm.R;

import core.ApiService;
import core.BaseActivity;

import listener.IndexedClickListener;

import prefs.PrefsHelper;

import com.google.gson.JsonObject;

import retrofit2.Retrofit;

public final class DemoProfile extends BaseActivity {
    public EditText nameField;

    public EditText emailField;

    public EditText numberField;

    public TextView submitButton;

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
        this.submitButton.setOnClickListener(new SwitchClickListener(7, this));
        Retrofit.Builder serviceBuilder = new Retrofit.Builder();
        serviceBuilder.baseUrl(PrefsHelper.getBaseUrl(this) + "/appapi/api/");
        serviceBuilder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
        ApiService apiService = serviceBuilder.build().create(ApiService.class);
        JsonObject params = new JsonObject();
        params.addProperty("apikey", PrefsHelper.getApiKey(this));
        params.addProperty("appkey", PrefsHelper.getAppKey(this));
        params.addProperty("mid", PrefsHelper.getMid(this));
        params.addProperty("userid", PrefsHelper.getUserId(this));
        // Nothing orders this reply relative to the request sent in onStart, so the two callbacks
        // can complete in either order.
        apiService.requestProfile(params).enqueue(new DemoProfileUserCallback(this));
    }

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
        // This runs again on every return to the foreground, unlike the profile request in
        // onCreate.
        apiService.getUserDetails(params).enqueue(new DemoProfileDashboardCallback(this));
    }
}
