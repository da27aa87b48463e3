/*
 * Chooses how a view is clipped to its inherited shape. It fits a rounded-rect outline when the
 * shape contains the bounds, or when it can be expressed as a rounded rect with one side stretched
 * past the view. When no such fit exists, isClipping reports true, outline clipping is switched
 * off and the view is invalidated for redraw. The installed provider draws the current bounds and
 * cornerRadius, so apply must run before the outline is read.
 */
package app.outline;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class RoundRectOutline extends ClipOutline {

    /**
     * True when the rounded-rect outline fully represents the shape.
     */
    public boolean clipped = false;
    public float cornerRadius = 0f;

    public RoundRectOutline(View view) {
        installOutline(view);
    }

    @Override
    public boolean isClipping() {
        // True means the outline cannot do the clipping: either no rounded rect fits or directClip
        // is requested.
        return !clipped || directClip;
    }

    @Override
    public void apply(View view) {
        // Before any special case, the radius defaults to the left size measured against the
        // bounds.
        cornerRadius = (shape != null && bounds != null) ? shape.leftSize.measure(bounds) : 0f;

        boolean fullClip = !bounds.isEmpty() && shape != null && shape.containsRect(bounds);
        boolean otherClip = false;

        if (!fullClip && !bounds.isEmpty() && shape != null && roundCorners && !shape.containsRect(bounds)) {
            boolean allRound =
                    shape.topLeft instanceof RoundCorner
                            && shape.topRight instanceof RoundCorner
                            && shape.bottomLeft instanceof RoundCorner
                            && shape.bottomRight instanceof RoundCorner;

            if (allRound) {
                float top = shape.topSize.measure(bounds);
                float left = shape.leftSize.measure(bounds);
                float bottom = shape.bottomSize.measure(bounds);
                float right = shape.rightSize.measure(bounds);

                // Each case keeps one edge of rounding by pushing the opposite edge outward by the
                // radius, so those rounded corners fall outside the view. For example, with bounds
                // 0..100 and left equal to right at 10, the left edge moves to -10 and the radius
                // becomes 10.
                if (top == 0f && bottom == 0f && left == right) {
                    bounds.set(bounds.left - left, bounds.top, bounds.right, bounds.bottom);
                    cornerRadius = left;
                    otherClip = true;
                } else if (top == 0f && left == 0f && bottom == right) {
                    bounds.set(bounds.left, bounds.top - bottom, bounds.right, bounds.bottom);
                    cornerRadius = bottom;
                    otherClip = true;
                } else if (left == 0f && right == 0f && top == bottom) {
                    bounds.set(bounds.left, bounds.top, bounds.right + top, bounds.bottom);
                    cornerRadius = top;
                    otherClip = true;
                } else if (bottom == 0f && right == 0f && top == left) {
                    bounds.set(bounds.left, bounds.top, bounds.right, bounds.bottom + top);
                    cornerRadius = top;
                    otherClip = true;
                }
            }
        }

        // clipped must be updated before isClipping is called on the next line.
        clipped = fullClip || otherClip;
        view.setClipToOutline(!isClipping());

        if (isClipping()) view.invalidate(); else view.invalidateOutline();
    }

    private void installOutline(View view) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                // Returning without setting anything leaves the outline empty.
                if (shape == null || bounds.isEmpty()) return;
                // The int casts truncate the bounds, so a left edge of 10.7 becomes 10.
                outline.setRoundRect(
                        (int) bounds.left,
                        (int) bounds.top,
                        (int) bounds.right,
                        (int) bounds.bottom,
                        cornerRadius
                );
            }
        });
    }
}
