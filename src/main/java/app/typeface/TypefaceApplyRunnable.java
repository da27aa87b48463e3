package app.typeface;

import android.graphics.Typeface;

import a0.FontResources;
import font.TypefaceFactory;
import c5.ResultUtils;

/**
 * Delivers a loaded typeface on whatever thread runs it. The callback must be a
 * TypefaceFactory.CallbackAdapter, or the cast throws ClassCastException.
 */
public final class TypefaceApplyRunnable implements Runnable {
    public final ResultUtils callback;
    public final Typeface typeface;

    @Override
    public void run() {
        FontResources.FontCallback fontCallback = ((TypefaceFactory.CallbackAdapter)this.callback).fontCallback;
        // With no fontCallback set, the typeface is dropped silently.
        if(fontCallback != null) {
            fontCallback.onFontLoaded(this.typeface);
        }

    }

    public TypefaceApplyRunnable(ResultUtils callback, Typeface typeface) {
        this.callback = callback;
        this.typeface = typeface;
    }
}
