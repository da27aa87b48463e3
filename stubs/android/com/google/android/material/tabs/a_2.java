/*
 * Stand-in for the Material tab indicator interpolator base (as the library copies
 * tabs/FadeTabIndicatorInterpolator and tabs/StretchTabIndicatorInterpolator name it), which the
 * Material version on the class path does not expose: the indicator's bounds for a tab, and the
 * update the subclasses make.
 */
package com.google.android.material.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

public abstract class a_2 {

    /** The indicator's bounds under the tab: the tab view's horizontal extent. */
    public static RectF a(TabLayout tabLayout, View tab) {
        return tab == null ? new RectF() : new RectF(tab.getLeft(), tab.getTop(), tab.getRight(), tab.getBottom());
    }

    /** Moves the indicator between two tabs as the pager scrolls. */
    public abstract void b(TabLayout tabLayout, View startView, View endView, float interpolation, Drawable drawable);
}
