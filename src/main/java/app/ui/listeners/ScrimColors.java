package app.ui.listeners;

import android.graphics.Color;

/**
 * Keep this colour equal to the one DrawerCloseListener restores.
 */
public final class ScrimColors {
    /**
     * Alpha component of the default drawer scrim colour.
     */
    public static final int scrimAlpha = Color.alpha(-1728053248);
}
