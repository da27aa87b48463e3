/*
 * Handles each frame of a ValueAnimator in one of two ways, chosen by the mode. Mode 0 fades the
 * scrim of a DrawerLayout target. Any other mode copies the animated float onto the end-icon view
 * of a ClearTextEndIconDelegate target. The target is cast on every frame, so its type must match
 * the mode.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;

import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import textfield.ClearTextEndIconDelegate;
import textfield.EndIconDelegate;

/**
     * Update listener that either fades the drawer scrim colour out while the drawer animates,
     * or applies the animated alpha value to the view held by the target.
     */
    public final class DrawerScrimAnimator implements ValueAnimator.AnimatorUpdateListener {
        public final @Nullable Object target;
        public final int mode;

        @Override public final void onAnimationUpdate(ValueAnimator animation) {
            switch (mode) {
                case 0:
                    // Mode 0 requires a DrawerLayout target.
                    DrawerLayout navigationDrawer = (DrawerLayout) target;

                    final int scrimStartAlpha = ScrimColors.scrimAlpha;
                    // The alpha moves from scrimStartAlpha at fraction 0 to 0 at fraction 1, with
                    // halfway at fraction 0.5, while the colour channels of the constant stay
                    // fixed.
                    navigationDrawer.setScrimColor(androidx.core.graphics.ColorUtils.setAlphaComponent(
                            -1728053248,
                            com.google.android.material.animation.AnimationUtils.lerp(scrimStartAlpha, 0, animation.getAnimatedFraction())
                    ));

                    break;
                default:
                    // Other modes require a ClearTextEndIconDelegate, and the animator must
                    // produce Float values, as from ValueAnimator.ofFloat, or the cast below
                    // fails.
                    EndIconDelegate holder = (ClearTextEndIconDelegate) target;

                    float animatedValue = (Float) animation.getAnimatedValue();
                    holder.endIconView.setAlpha(animatedValue);
                    break;
            }
        }

        public DrawerScrimAnimator(int mode, @Nullable Object target) {
            this.mode = mode;
            this.target = target;
        }
    }
