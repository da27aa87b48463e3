/*
 * Animates the tab indicator so it stretches and then shrinks: each edge is lerped from the start
 * tab's indicator to the end tab's. The leading edge follows a sine curve that moves fast early,
 * and the trailing edge follows 1 − cos, which starts slowly and catches up at the end.
 */
package tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import com.google.android.material.animation.AnimationUtils;

public final class StretchTabIndicatorInterpolator extends TabIndicatorInterpolator {
    @Override
    public final void updateIndicatorForOffset(TabLayout tabLayout, View startView, View endView,
                        float interpolation, Drawable drawable) {
        RectF startIndicator = calculateIndicatorWidthForTab(tabLayout, startView);
        RectF endIndicator = calculateIndicatorWidthForTab(tabLayout, endView);
        float leftFraction;
        float rightFraction;
        // Example at interpolation 0.5, moving right from left 0, right 100 to left 200, right
        // 300: the right fraction is sin(π/4) ≈ 0.707 and the left is 1 − cos(π/4) ≈ 0.293, giving
        // left 59 and right 241, a width of 182 instead of 100.
        if (startIndicator.left < endIndicator.left) {
            // StartView is at the left
            leftFraction = (float) (1.0f - Math.cos(interpolation * Math.PI / 2.0f));
            rightFraction = (float) Math.sin(interpolation * Math.PI / 2.0f);
        } else {
            // StartView is at the right
            leftFraction = (float) Math.sin(interpolation * Math.PI / 2.0f);
            rightFraction = (float) (1.0f - Math.cos(interpolation * Math.PI / 2.0f));
        }
        // RectF edges are truncated to int before lerping; at interpolation 0 both fractions are 0
        // and at 1 both are 1, so the bounds match the start and end tabs exactly.
        int left = AnimationUtils.lerp((int) startIndicator.left, (int) endIndicator.left, leftFraction);
        int right = AnimationUtils.lerp((int) startIndicator.right, (int) endIndicator.right, rightFraction);
        drawable.setBounds(left, drawable.getBounds().top, right, drawable.getBounds().bottom);
    }
}
