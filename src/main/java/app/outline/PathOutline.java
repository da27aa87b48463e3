/*
 * Supplies the inherited path as the view's outline. It turns outline clipping on only when
 * directClip is false; in that case the outline is recomputed, otherwise the view is simply
 * redrawn.
 */
package app.outline;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class PathOutline extends ClipOutline {

    public PathOutline(View view) {
        installPathOutline(view);
    }

    @Override
    public boolean isClipping() {
        return directClip;
    }

    @Override
    public void apply(View view) {
        view.setClipToOutline(!directClip);
        if (directClip) view.invalidate(); else view.invalidateOutline();
    }

    private void installPathOutline(View view) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                // An empty path leaves the outline unset.
                if (!path.isEmpty()) outline.setPath(path);
            }
        });
    }
}
