package app.typeface;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.provider.FontsContractCompat;

/**
 * Delivers a loaded typeface on whatever thread runs it. The callback must be a
 * ResourcesCallbackAdapter, or the cast throws ClassCastException.
 */
public final class TypefaceApplyRunnable implements Runnable {
    public final FontsContractCompat.FontRequestCallback callback;
    public final Typeface typeface;

    @Override
    public void run() {
        ResourcesCompat.FontCallback fontCallback = ((ResourcesCallbackAdapter)this.callback).fontCallback;
        // With no fontCallback set, the typeface is dropped silently.
        if(fontCallback != null) {
            fontCallback.onFontRetrieved(this.typeface);
        }

    }

    public TypefaceApplyRunnable(FontsContractCompat.FontRequestCallback callback, Typeface typeface) {
        this.callback = callback;
        this.typeface = typeface;
    }
}
