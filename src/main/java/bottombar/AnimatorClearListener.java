package bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * Clears the bar's U field when an animation ends. The start hook only dereferences the bar.
 */
public final class AnimatorClearListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomBar;

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.bottomBar.getClass();
        this.bottomBar.getClass();
        // Android calls onAnimationEnd after onAnimationCancel too, so U is cleared either way.
        this.bottomBar.U = null;
    }

    public AnimatorClearListener(BottomAppBar bottomAppBar) {
        this.bottomBar = bottomAppBar;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.bottomBar.getClass();
    }
}
