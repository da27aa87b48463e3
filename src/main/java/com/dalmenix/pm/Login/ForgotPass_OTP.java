/*
 * Drives a verification-code screen. onCreate binds the code field, verify and resend buttons,
 * timer text and phone view, shows the stored WhatsApp number and starts a ResendTimer countdown
 * straight away. Clicks go to ForgotOtpClickListener (index 0 on the phone view, 1 on resend) and
 * IndexedClickListener (index 4 on verify), each given this activity. Pressing back opens
 * Forgot_Password instead of simply returning, and onDestroy stops the countdown.
 */
package com.dalmenix.pm.Login;

import android.content.Context;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalmenix.pm.R;

import app.auth.ForgotOtpClickListener;
import app.auth.ResendTimer;

import listener.IndexedClickListener;

import core.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ForgotPass_OTP extends BaseActivity {
    public TextView resendButton;
    public TextView timerView;
    public TextView phoneView;
    /** The running countdown, cancelled when the screen is destroyed. */
    public CountDownTimer countdown;
    public EditText otpField;
    public TextView verifyButton;

    @Override
    @SuppressLint("MissingInflatedId")
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_pass_otp);
        View viewById = findViewById(R.id.otp);
        Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(R.id.otp)");
        this.otpField = (EditText) viewById;
        View viewById2 = findViewById(R.id.verify_otp);
        Intrinsics.checkNotNullExpressionValue(viewById2, "findViewById(R.id.verify_otp)");
        this.verifyButton = (TextView) viewById2;
        View viewById3 = findViewById(R.id.resend_otp);
        Intrinsics.checkNotNullExpressionValue(viewById3, "findViewById(R.id.resend_otp)");
        this.resendButton = (TextView) viewById3;
        View viewById4 = findViewById(R.id.timer);
        Intrinsics.checkNotNullExpressionValue(viewById4, "findViewById(R.id.timer)");
        this.timerView = (TextView) viewById4;
        View viewById5 = findViewById(R.id.phone);
        Intrinsics.checkNotNullExpressionValue(viewById5, "findViewById(R.id.phone)");
        this.phoneView = (TextView) viewById5;
        // Show the stored WhatsApp number, or nothing if none is saved
        SharedPreferences sharedPreferences = getSharedPreferences("login", Context.MODE_PRIVATE);
        String str = "";
        // Falls back to an empty string when the key is missing or the stored value is null, so
        // the phone view always gets non-null text.
        if (sharedPreferences.contains("Whatsapp")) {
            String string2 = sharedPreferences.getString("Whatsapp", "");
            str = string2 != null ? string2 : "";
        }
        TextView textView = this.phoneView;
        textView.setText(str);
        TextView textView2 = this.phoneView;
        if (textView2 != null) {
            textView2.setOnClickListener(new ForgotOtpClickListener(this, 0));
            // CountDownTimer.start returns the same timer, so countdown holds the running
            // instance; it starts before the buttons get listeners, so the timer runs from the
            // moment the screen is created.
            countdown = new ResendTimer(this).start();
            TextView textView3 = this.verifyButton;
            if (textView3 != null) {
                textView3.setOnClickListener(new IndexedClickListener( 4,this));
                TextView textView4 = this.resendButton;
                if (textView4 != null) {
                    textView4.setOnClickListener(new ForgotOtpClickListener(this, 1));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("resend_otp");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("verify_otp");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("phone");
            throw null;
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Back leads to Forgot_Password rather than to whatever screen lay below this one, and
        // finish removes this screen in either case.
        startActivity(new Intent(this, Forgot_Password.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // countdown is assigned in onCreate, so this relies on onCreate having reached the timer
        // start.
        countdown.cancel();
    }
}
