package app.ui.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;

import c2.i_2;
import c2.z_2;

import com.google.android.material.navigation.NavigationView;

/**
     * Decides on every layout pass which system-bar insets of the NavigationView get
     * their foreground drawn, based on where the view sits on screen.
     */
    public final class NavInsetsListener implements ViewTreeObserver.OnGlobalLayoutListener {
        public final @NonNull NavigationView navigationView;

        public NavInsetsListener(@NonNull NavigationView navigationView) {
            this.navigationView = navigationView;
        }

        @Override
        public final void onGlobalLayout() {
            // The location array is reused as output, so x and y must be read after this call on
            // every pass.
            navigationView.getLocationOnScreen(navigationView.l);
            final int y = navigationView.l[1];
            final int x = navigationView.l[0];

            // The top inset is drawn only when the view starts at the very top of the screen.
            boolean topInsetsDrawEnabled = y == 0;
            i_2 presenter = navigationView.j;
            if (presenter.y != topInsetsDrawEnabled) {
                /* Update and refresh the presenter only when the flag changes */
                presenter.y = topInsetsDrawEnabled;
                presenter.a();
            }
            navigationView.setDrawTopInsetForeground(topInsetsDrawEnabled && navigationView.o);

            // The second test covers a view slid fully off to the left, e.g. x = -300 with width
            // 300.
            boolean leftInsetsDrawEnabled = x == 0 || x + navigationView.getWidth() == 0;
            navigationView.setDrawLeftInsetForeground(leftInsetsDrawEnabled);

            Context attachActionsContext = navigationView.getContext();
            Activity activity = null;
            // Unwraps ContextWrapper layers until the hosting Activity is found; without one, the
            // bottom and right flags keep their previous values.
            while (attachActionsContext instanceof ContextWrapper) {
                if (attachActionsContext instanceof Activity) {
                    activity = (Activity) attachActionsContext;
                    break;
                }
                attachActionsContext = ((ContextWrapper) attachActionsContext).getBaseContext();
            }

            if (activity != null) {
                Rect rect = z_2.a(activity);
                // True only when the view's bottom edge meets the window bottom, e.g. window
                // height 1920, view height 1800 and y 120.
                boolean bottomInsetsDrawEnabled = rect.height() - navigationView.getHeight() == navigationView.l[1];
                boolean coloredNavigation = Color.alpha(activity.getWindow().getNavigationBarColor()) != 0;
                navigationView.setDrawBottomInsetForeground(bottomInsetsDrawEnabled && coloredNavigation &&
                        navigationView.p);

                // Draw the right inset when the view touches either horizontal edge of the window
                boolean rightInsetsDrawEnabled =
                        rect.width() == navigationView.l[0] ||
                                rect.width() - navigationView.getWidth() ==
                                        navigationView.l[0];
                navigationView.setDrawRightInsetForeground(rightInsetsDrawEnabled);
            }
        }
    }
