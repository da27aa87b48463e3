package bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * After a menu animation finishes without being cancelled, applies a nonzero e0 and then calls B
 * with this listener's stored arguments.
 */
public final class MenuRestoreListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomBar;
    public boolean cancelled;
    public final ActionMenuView menuView;
    public final int alignmentMode;
    public final boolean restoreFlag;

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Android calls onAnimationEnd after onAnimationCancel, so this flag makes a cancelled run
        // skip all work.
        if (!this.cancelled) {
            BottomAppBar bottomAppBar = this.bottomBar;
            int pendingMenuRes = bottomAppBar.e0;
            boolean replaced = pendingMenuRes != 0;
            // A nonzero e0 is used once. It is zeroed before the menu is cleared and k is called,
            // so a later end does not apply it again.
            if (pendingMenuRes != 0) {
                bottomAppBar.e0 = 0;
                bottomAppBar.getMenu().clear();
                bottomAppBar.k(pendingMenuRes);
            }
            // The last argument tells B whether the menu was just rebuilt.
            this.bottomBar.B(this.menuView, this.alignmentMode, this.restoreFlag, replaced);
        }
    }

    public MenuRestoreListener(BottomAppBar bottomAppBar, ActionMenuView actionMenuView, int alignmentMode, boolean restoreFlag) {
        this.bottomBar = bottomAppBar;
        this.menuView = actionMenuView;
        this.alignmentMode = alignmentMode;
        this.restoreFlag = restoreFlag;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        this.cancelled = true;
    }
}
