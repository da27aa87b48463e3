/*
 * Static helpers that resize or center the layer at index 1, the second layer, of a given
 * LayerDrawable.
 */
package app.ui;

import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;

public final class LayerDrawableHelper {
    public static void setLayerSize(LayerDrawable layerDrawable, int width, int height) {
        layerDrawable.setLayerSize(1, width, height);
    }

    public static void centerLayer(LayerDrawable layerDrawable) {
        layerDrawable.setLayerGravity(1, Gravity.CENTER);
    }
}
