package bottombar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Sets the button's X translation from y(offset) on the bar, then registers a nested callback with
 * k.
 */
public final class FabTranslationCallback extends FloatingActionButton.a_2 {
    public final BottomAppBar bottomBar;
    public final int offset;

    @Override
    public final void a(FloatingActionButton floatingActionButton) {
        // The offset goes through y before being applied as the translation.
        floatingActionButton.setTranslationX(this.bottomBar.y(this.offset));
        floatingActionButton.k(new FloatingActionButton.a_2() {
            @Override
            public final void b() {
                BottomAppBar bottomAppBar = FabTranslationCallback.this.bottomBar;
                int styleRes = BottomAppBar.h0;
                bottomAppBar.getClass();
            }
        }, true);
    }

    public FabTranslationCallback(BottomAppBar bottomAppBar, int offset) {
        this.bottomBar = bottomAppBar;
        this.offset = offset;
    }
}
