package tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import animation.FloatColorInterpolator;

/**
 * The indicator fades out on the start tab during the first half, then fades in on the end tab
 * during the second half.
 */
public final class FadeTabIndicatorInterpolator extends com.google.android.material.tabs.a_2 {
    @Override
    public final void b( TabLayout tabLayout, View startView, View endView,
                        float interpolation,  Drawable drawable) {
        // Before 0.5 the bounds come from startView, and from 0.5 on they come from endView.
        RectF indicator = com.google.android.material.tabs.a_2.a( tabLayout, interpolation < 0.5f ? startView : endView);
        float alpha = interpolation < 0.5f
                ? FloatColorInterpolator.interpolateInRange(1, 0, 0, 0.5f, interpolation)
                : FloatColorInterpolator.interpolateInRange(0, 1, 0.5f, 1, interpolation);

        drawable.setBounds((int) indicator.left, drawable.getBounds().top, (int) indicator.right, drawable.getBounds().bottom);
        // The cast truncates, so an alpha of 0.5 gives 127.
        drawable.setAlpha((int) (alpha * 255));
    }
}
