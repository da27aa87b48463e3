package app.ui.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

/**
     * Runs when the drawer's close animation ends and restores the default scrim colour.
     */
    public final class DrawerCloseListener extends AnimatorListenerAdapter {
        public final DrawerLayout drawer;
        public final View contentView;

        public DrawerCloseListener(
                @NonNull DrawerLayout drawer,
                @NonNull View contentView
        ) {
            this.drawer = drawer;
            this.contentView = contentView;
        }

        /**
         * Restoring the same constant ScrimColors takes its alpha from undoes the fade applied by
         * DrawerScrimAnimator mode 0, so the next open starts from the default scrim.
         */
        @Override
        public final void onAnimationEnd(Animator animation) {
            /* Drawer close animation ended */
            drawer.closeDrawer(contentView, false);

            /* Set the DrawerLayout scrim colour back to the default */
            drawer.setScrimColor(-1728053248);
        }
    }
