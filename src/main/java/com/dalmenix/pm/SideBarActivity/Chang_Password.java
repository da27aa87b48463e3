/*
 * Hosts the change-password form. onCreate binds the old, new and confirm fields and the submit
 * button, and attaches click listeners that receive this activity. Each time the screen becomes
 * visible, onStart posts the four stored credentials to the user-details endpoint and passes the
 * reply to DemoCheckCallback. showChangePasswordDialog builds a popup from change_pass_popup and
 * wires its yes button to a ChangePasswordClickListener with index 1.
 */
package com.dalmenix.pm.SideBarActivity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.callback.info.ChangePasswordClickListener;
import app.callback.info.DemoCheckCallback;

import com.dalmenix.pm.R;

import core.ApiService;
import core.BaseActivity;

import listener.IndexedClickListener;

import prefs.PrefsHelper;

import com.google.gson.JsonObject;

import retrofit2.Retrofit;

public final class Chang_Password extends BaseActivity {
    public EditText oldPassword;

    public EditText newPassword;

    public EditText confirmPassword;

    public TextView submitButton;

    /**
     * The method is static, so it takes the activity explicitly. The activity serves as both the
     * dialog's context and the listener's target. Inflating with a null root works here because
     * the AlertDialog supplies the container for the view.
     */
    public static final void showChangePasswordDialog(Chang_Password password) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(password);
        LayoutInflater layoutInflater = password.getLayoutInflater();
        View dialogView = layoutInflater.inflate(R.layout.change_pass_popup, null);
        alertDialog.setView(dialogView);
        View findViewById = dialogView.findViewById(R.id.yesButton);
        TextView yesButton = (TextView) findViewById;
        Dialog dialog = alertDialog.create();
        yesButton.setOnClickListener(new ChangePasswordClickListener(password, 1));
        dialog.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chang_password);
        View findViewById = findViewById(R.id.oldpass);
        this.oldPassword = (EditText) findViewById;
        View findViewById2 = findViewById(R.id.newpass);
        this.newPassword = (EditText) findViewById2;
        View findViewById3 = findViewById(R.id.confpass);
        this.confirmPassword = (EditText) findViewById3;
        View findViewById4 = findViewById(R.id.submit);
        this.submitButton = (TextView) findViewById4;
        View findViewById5 = findViewById(R.id.backbtn);
        ((ImageView) findViewById5).setOnClickListener(new ChangePasswordClickListener(this, 0));
        this.submitButton.setOnClickListener(new IndexedClickListener(6, this));
    }

    /**
     * onStart runs right after onCreate on first launch and again whenever the screen returns to
     * the foreground, so the user-details check repeats on every return.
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
        apiService.getUserDetails(params).enqueue(new DemoCheckCallback(this));
    }
}
