/*
 * Moves the tab indicator by switching rather than sliding: below an interpolation of 0.5 it takes
 * the start tab's bounds, and from 0.5 on the end tab's, while its alpha comes from
 * RangeInterpolation.lerp over each half.
 */
package tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

public final class FadeTabIndicatorInterpolator extends TabIndicatorInterpolator {
    @Override
    public final void updateIndicatorForOffset(TabLayout tabLayout, View startView, View endView,
                        float interpolation,  Drawable drawable) {
        RectF indicator = calculateIndicatorWidthForTab(tabLayout, interpolation < 0.5f ? startView : endView);
        float alpha = interpolation < 0.5f
                ? RangeInterpolation.lerp(1, 0, 0, 0.5f, interpolation)
                : RangeInterpolation.lerp(0, 1, 0.5f, 1, interpolation);

        // Only left and right change; top and bottom are kept from the drawable's current bounds.
        drawable.setBounds((int) indicator.left, drawable.getBounds().top, (int) indicator.right, drawable.getBounds().bottom);
        // Drawable alpha runs from 0 to 255, so the fraction is scaled and truncated; 0.5 becomes
        // 127.
        drawable.setAlpha((int) (alpha * 255));
    }
}
