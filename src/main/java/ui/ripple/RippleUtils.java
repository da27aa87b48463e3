/*
 * Builds and checks ripple feedback colors for views. The nested factory builds an oval-masked
 * RippleDrawable whose color comes from the theme's colorControlHighlight, with transparent as the
 * fallback. The static methods work on ColorStateList values and Android state sets. One picks the
 * color for a state and doubles its alpha. One replaces null with transparent and warns about a
 * transparent default on API 22 to 27. One tests a state set for enabled together with focused,
 * pressed or hovered.
 */
package ui.ripple;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;

import com.dalmenix.pm.R;

public final class RippleUtils {

    public static final int[] PRESSED_STATE_SET = new int[] {android.R.attr.state_pressed};
    public static final int[] FOCUSED_STATE_SET = new int[] {android.R.attr.state_focused};
    public static final int[] SELECTED_PRESSED_STATE_SET = new int[] {
            android.R.attr.state_selected,
            android.R.attr.state_pressed};
    public static final int[] SELECTED_STATE_SET = new int[] {
            android.R.attr.state_selected};
    public static final int[] ENABLED_PRESSED_STATE_SET = new int[] {
            android.R.attr.state_enabled,
            android.R.attr.state_pressed};

    public static final String TAG = RippleUtils.class.getSimpleName();

    public static final class RippleDrawableFactory {

        /**
         * Delegates directly. The radius is the inset in pixels taken from each side of the oval
         * mask, not the radius of the circle.
         */
        public static Drawable createRipple(Context context,int radius) {
            return  createRippleDrawable(context,radius);
        }


        private static Drawable createRippleDrawable(Context context,int radius) {
            // Create the mask drawable.
            GradientDrawable mask = new GradientDrawable();
            mask.setColor(Color.WHITE);
            mask.setShape(GradientDrawable.OVAL);
            // Example: on a 100 by 100 view, a radius of 10 leaves an 80 by 80 oval, so a larger
            // value shrinks the ripple area.
            InsetDrawable insetDrawable = new InsetDrawable(mask, radius, radius, radius, radius);

            // Transparent fallback for the ripple color.
            ColorStateList colorStateList = ColorStateList.valueOf(Color.TRANSPARENT);

            // Set ripple color
            TypedValue outValue = com.google.android.material.resources.MaterialAttributes.resolve(context, R.attr.colorControlHighlight);
            ColorStateList rippleColor = null;

            // A non-zero resourceId means the attribute points at a color resource, which may be a
            // selector; otherwise data holds the literal color int.
            if (outValue != null) {
                if (outValue.resourceId != 0) {
                    rippleColor = androidx.core.content.ContextCompat.getColorStateList(context, outValue.resourceId);
                } else {
                    rippleColor = ColorStateList.valueOf(outValue.data);
                }
            }
            if (rippleColor == null) {
                rippleColor = colorStateList;
            }

            // With null content and the inset mask, the ripple draws only inside the oval and
            // there is no resting background.
            return new RippleDrawable(
                    rippleColor,
                    null,
                    insetDrawable
            );
        }
    }

    /**
     * Resolves the color for the given states and doubles its alpha.
     */
    public static int resolveRippleColor(ColorStateList colorStateList, int[] stateSet) {
        // With a null list the color stays 0, so the result is 0 as well.
        int primaryColor = 0;
        if (colorStateList != null) {
            primaryColor = colorStateList.getColorForState(stateSet, colorStateList.getDefaultColor());
        }
        // Example: an alpha of 80 becomes 160, while an alpha of 144 would become 288 and is
        // capped at 255.
        int newAlpha = Math.min(2 * Color.alpha(primaryColor), 0xFF); // don't let it go over 255!
        return androidx.core.graphics.ColorUtils.setAlphaComponent(primaryColor, newAlpha);
    }

    /**
     * Returns the given list, or a transparent one for null. Warns when the default color is
     * transparent while the enabled-pressed color is not, since the default color is used to
     * finish ripple animations.
     */
    public static ColorStateList ensureNonTransparentColor(ColorStateList colorStateList) {
        if (colorStateList == null) {
            // Only null is replaced; any non-null list is returned as it is, whether or not the
            // warning below fires.
            return ColorStateList.valueOf(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
                && Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1
                && Color.alpha(colorStateList.getDefaultColor()) == 0
                && Color.alpha(colorStateList.getColorForState(ENABLED_PRESSED_STATE_SET, 0)) != 0) {
            // The warning needs API 22 through 27, a fully transparent default color and a visible
            // enabled-pressed color, all together.
            Log.w(
                    TAG,
                    "Use a non-transparent color for the default color as it will be used to finish"
                            + " ripple animations.");
        }
        return colorStateList;
    }

    /**
     * Checks whether the state set contains both the enabled state and an active (focused,
     * pressed or hovered) state.
     */
    public static boolean hasEnabledAndActiveState(int[] stateSet) {
        boolean hasEnabledState = false;
        boolean hasActiveState = false;
        // The order of states does not matter, and an empty array returns false.
        for (int state : stateSet) {
            if (state == android.R.attr.state_enabled) {
                hasEnabledState = true;
            } else if (state == android.R.attr.state_focused
                    || state == android.R.attr.state_pressed
                    || state == android.R.attr.state_hovered) {
                hasActiveState = true;
            }
        }
        // Both flags are needed: a set with only pressed, or only enabled, returns false.
        return hasEnabledState && hasActiveState;
    }
}
