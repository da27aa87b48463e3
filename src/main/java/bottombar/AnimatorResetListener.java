package bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * Clears the bar's T field when an animation ends. getClass() throws NullPointerException if
 * bottomBar is null.
 */
public final class AnimatorResetListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomBar;

    @Override
    public final void onAnimationEnd(Animator animator) {
        bottomBar.getClass();
        // Runs on both normal end and cancel, since Android calls onAnimationEnd after
        // onAnimationCancel.
        bottomBar.T = null;
    }

    public AnimatorResetListener(BottomAppBar bottomAppBar) {
        this.bottomBar = bottomAppBar;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.bottomBar.getClass();
    }
}
