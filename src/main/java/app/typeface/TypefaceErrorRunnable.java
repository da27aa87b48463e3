package app.typeface;

import a0.FontResources;
import font.TypefaceFactory;
import c5.ResultUtils;

/**
 * Reports a failed load code. The callback must be a TypefaceFactory.CallbackAdapter, or the cast
 * throws.
 */
public final class TypefaceErrorRunnable implements Runnable {
    public final ResultUtils callback;
    public final int resultCode;

    @Override
    public void run() {
        FontResources.FontCallback fontCallback = ((TypefaceFactory.CallbackAdapter)this.callback).fontCallback;
        // With no fontCallback set, the failure is dropped silently.
        if(fontCallback != null) {
            fontCallback.onFontFailed(this.resultCode);
        }

    }

    public TypefaceErrorRunnable(ResultUtils callback, int resultCode) {
        this.callback = callback;
        this.resultCode = resultCode;
    }
}
