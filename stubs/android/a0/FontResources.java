/*
 * Stand-in for the core library's font callback holder (ResourcesCompat, as the library copies in
 * app/typeface name it): the callback told when a font has loaded or failed.
 */
package a0;

import android.graphics.Typeface;

public final class FontResources {

    private FontResources() {
    }

    public abstract static class FontCallback {
        public abstract void onFontLoaded(Typeface typeface);

        public abstract void onFontFailed(int reason);
    }
}
