/*
 * A 60-second countdown ticking once per second for the OTP screen. Each tick writes the remaining
 * whole seconds into the screen's timer view. When the time runs out, it turns that text red and
 * makes the resend button visible again.
 */
package app.auth;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.pm.Login.ForgotPass_OTP;

import kotlin.jvm.internal.Intrinsics;

public final class ResendTimer extends CountDownTimer {

    public final ForgotPass_OTP screen;

    public ResendTimer(ForgotPass_OTP screen) {
        // Total length 60,000 ms with a tick every 1,000 ms.
        super(60000L, 1000L);
        this.screen = screen;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onTick(long millisUntilFinished) {
        TextView timerView = this.screen.timerView;
        if (timerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timer");
        }

        // Integer division truncates, so 59,999 ms remaining displays as "59 s".
        timerView.setText((millisUntilFinished / 1000L) + " s");
    }

    @Override
    public void onFinish() {
        TextView timerView = this.screen.timerView;
        if (timerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timer");
        }

        // onFinish sets no text, so the view keeps the last value a tick wrote.
        timerView.setTextColor(Color.RED);
        View resendView = this.screen.resendButton;
        if (resendView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("resend_otp");
        }

        resendView.setVisibility(View.VISIBLE);
    }
}
