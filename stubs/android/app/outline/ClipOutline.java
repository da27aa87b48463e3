/*
 * Stand-in for Material's shapeable-view clipping delegate (as the library copies in app/outline
 * name it, ClipOutline): the shape, its bounds and path, and whether clipping goes straight to
 * the canvas. Its shape model holds the four corners and their sizes.
 */
package app.outline;

import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

public abstract class ClipOutline {

    public boolean directClip;
    public boolean roundCorners;
    public final RectF bounds = new RectF();
    public final Path path = new Path();
    public ShapeModel shape;

    public abstract boolean isClipping();

    public abstract void apply(View view);

    /** A corner size: a fixed size, as the shape measures it in the bounds. */
    public static final class CornerSize {
        private final float size;

        public CornerSize(float size) {
            this.size = size;
        }

        public float measure(RectF bounds) {
            return size;
        }
    }

    /** The shape: a treatment and a size per corner. */
    public static final class ShapeModel {
        public Object topLeft, topRight, bottomLeft, bottomRight;
        public CornerSize leftSize, topSize, rightSize, bottomSize;

        /** Whether the shape is a rounded rectangle: all corners round and of one size. */
        public boolean containsRect(RectF bounds) {
            float size = topSize.measure(bounds);
            return topLeft instanceof RoundCorner && topRight instanceof RoundCorner
                    && bottomLeft instanceof RoundCorner && bottomRight instanceof RoundCorner
                    && leftSize.measure(bounds) == size && rightSize.measure(bounds) == size
                    && bottomSize.measure(bounds) == size;
        }
    }
}
