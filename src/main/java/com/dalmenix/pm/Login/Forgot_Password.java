/*
 * onCreate binds one editable phone field and four clickable views, fills the WhatsApp view from
 * the "login" preferences and attaches listeners that each receive this activity.
 * ForgotPasswordNavListener serves the WhatsApp view (index 0) and the register view (index 1);
 * ForgotPasswordSubmitListener serves the login view (index 0) and the reset button (index 1). The
 * typed phone number is not read in this class.
 */
package com.dalmenix.pm.Login;

import android.content.Context;
import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalmenix.pm.R;

import app.auth.ForgotPasswordNavListener;
import app.auth.ForgotPasswordSubmitListener;

import core.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Screen that asks for a phone number to start a password reset. It also links to login, to
 * registration and to the WhatsApp number stored in the "login" preferences.
 */
public final class Forgot_Password extends BaseActivity {
    public EditText phoneField;
    public TextView forgotButton;
    public TextView loginView;
    public TextView registerView;
    public TextView whatsappView;

    @Override
    @SuppressLint("MissingInflatedId")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lookups below must come after this call; each throws, with the id in its message, if
        // the layout lacks the view.
        setContentView(R.layout.activity_forgot_password);
        View viewById = findViewById(R.id.phone);
        Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(R.id.phone)");
        this.phoneField = (EditText) viewById;
        View viewById2 = findViewById(R.id.forgot_btn);
        Intrinsics.checkNotNullExpressionValue(viewById2, "findViewById(R.id.forgot_btn)");
        this.forgotButton = (TextView) viewById2;
        View viewById3 = findViewById(R.id.login);
        Intrinsics.checkNotNullExpressionValue(viewById3, "findViewById(R.id.login)");
        this.loginView = (TextView) viewById3;
        View viewById4 = findViewById(R.id.register);
        Intrinsics.checkNotNullExpressionValue(viewById4, "findViewById(R.id.register)");
        this.registerView = (TextView) viewById4;
        View viewById5 = findViewById(R.id.whatsappphone);
        Intrinsics.checkNotNullExpressionValue(viewById5, "findViewById(R.id.whatsappphone)");
        this.whatsappView = (TextView) viewById5;
        // Show the stored WhatsApp number, or nothing if none is saved
        SharedPreferences sharedPreferences = getSharedPreferences("login", Context.MODE_PRIVATE);
        String str = "";
        // Leaves str empty when the key is absent, and the null fallback keeps setText from
        // receiving null.
        if (sharedPreferences.contains("Whatsapp")) {
            String string = sharedPreferences.getString("Whatsapp", "");
            str = string != null ? string : "";

        }

        TextView textView = this.whatsappView;
        textView.setText(str);

        // Reference to whatsappView
        TextView whatsappView = this.whatsappView;
        // The lookup above already guaranteed a non-null view, so this exception path, like the
        // similar ones below, is not taken in normal runs.
        if (whatsappView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("whatsappphone");
            throw null;
        }
        // Apply an OnClickListener
        whatsappView.setOnClickListener(new ForgotPasswordNavListener(this, 0));

        // Reference to another TextView (loginView)
        TextView loginView = this.loginView;
        if (loginView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("login");
            throw null;
        }
        // Apply another OnClickListener
        loginView.setOnClickListener(new ForgotPasswordSubmitListener(this, 0));

        // Reference to registerView
        TextView registerView = this.registerView;
        if (registerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("register");
            throw null;
        }
        // Apply another OnClickListener
        registerView.setOnClickListener(new ForgotPasswordNavListener(this, 1));

        // Reference to forgotButton
        TextView forgotButton = this.forgotButton;
        if (forgotButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("forgot_btn");
            throw null;
        }
        // Apply another OnClickListener
        forgotButton.setOnClickListener(new ForgotPasswordSubmitListener(this, 1));
    }


    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Closes this screen and opens nothing else, unlike the code-entry screen, whose back
        // handler starts this one again.
        finish();
    }
}
