/*
 * Reloads a screen's list when a swipe-to-refresh fires. The mode chosen at construction decides
 * whether the target is cast to MainDashboard, GaliDesawar or Starline, and which of their loading
 * methods is called. The cast happens on each refresh, so the target must be the activity that the
 * mode names.
 */
package app.ui.listeners;

import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalmenix.pm.Dashboard.MainDashboard;
import com.dalmenix.pm.GaliDesawar.GaliDesawar;
import com.dalmenix.pm.Starline.Starline;

/**
     * Swipe-to-refresh listener that reloads the game list of MainDashboard, GaliDesawar
     * or Starline, depending on the mode.
     */
    public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        /**
         * Typed as KeyEvent.Callback, which every Activity implements, so any activity compiles
         * here; only onRefresh's cast checks the actual class.
         */
        public final @NonNull KeyEvent.Callback target;
        public final int mode;

        @Override public final void onRefresh() {
            switch (mode) {
                // Mode 1 is the dashboard and mode 2 is GaliDesawar; any other value, including 0,
                // is treated as Starline.
                case 1:
                    MainDashboard dashboard = (MainDashboard) target;
                    dashboard.loadGameList();
                    break;
                case 2:
                    GaliDesawar galiDesawar = (GaliDesawar) target;
                    galiDesawar.loadGameList();
                    break;
                default:
                    Starline starline = (Starline) target;
                    // Starline reloads through its own StarlineList method rather than
                    // loadGameList.
                    starline.StarlineList();
                    break;
            }
        }

        public RefreshListener(@NonNull KeyEvent.Callback target, int mode) {
            this.target = target;
            this.mode = mode;
        }
    }
