/*
 * Drives the OTP screen's sixty-second countdown. It ticks once a second into the activity's timer
 * text, and when time runs out it recolors that text and shows the resend button.
 */
package app.auth;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.pm.Login.OTP_Activity;

public final class OtpCountdownTimer extends CountDownTimer {
    public final OTP_Activity activity;

    public OtpCountdownTimer(OTP_Activity activity) {
        // The total is 60000 ms, with a tick every 1000 ms.
        super(60000L, 1000L);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        // A null view here means the activity has not yet assigned it. The Kotlin helper throws an
        // exception naming the property, so the throw that follows is never reached.
        TextView textView = this.activity.timerView;
        if (textView == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("timer");
            throw null;
        }
        textView.setTextColor(-65536);
        View view = this.activity.resendButton;
        if (view != null) {
            view.setVisibility(android.view.View.VISIBLE);
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("resend_otp");
            throw null;
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void onTick(long millis) {
        TextView textView = this.activity.timerView;
        if (textView == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("timer");
            throw null;
        }
        // Integer division truncates, so 45,800 ms remaining shows as "45 s".
        textView.setText((millis / 1000) + " s");
    }
}
