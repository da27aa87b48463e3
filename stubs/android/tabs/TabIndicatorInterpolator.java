/*
 * Stand-in for the Material tab indicator interpolator base (TabIndicatorInterpolator, which the
 * Material version on the class path does not have), extended by the library copies
 * tabs/FadeTabIndicatorInterpolator and tabs/StretchTabIndicatorInterpolator: the indicator's
 * bounds for a tab, and the update the subclasses make.
 */
package tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

public abstract class TabIndicatorInterpolator {

    /** The indicator's bounds under the tab: the tab view's horizontal extent. */
    public static RectF calculateIndicatorWidthForTab(TabLayout tabLayout, View tab) {
        return tab == null ? new RectF() : new RectF(tab.getLeft(), tab.getTop(), tab.getRight(), tab.getBottom());
    }

    /** Moves the indicator between two tabs as the pager scrolls. */
    public abstract void updateIndicatorForOffset(TabLayout tabLayout, View startView, View endView, float interpolation, Drawable drawable);
}
