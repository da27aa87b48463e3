/*
 * Carries a failed load code to the adapter's font callback when a Handler runs it.
 */
package app.typeface;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.provider.FontsContractCompat;

/**
 * Reports a failed load code. The callback must be a ResourcesCallbackAdapter, or the cast
 * throws.
 */
public final class TypefaceErrorRunnable implements Runnable {
    public final FontsContractCompat.FontRequestCallback callback;
    public final int resultCode;

    @Override
    public void run() {
        ResourcesCompat.FontCallback fontCallback = ((ResourcesCallbackAdapter)this.callback).fontCallback;
        // A null fontCallback turns the run into a no-op, so the code is dropped without any
        // report.
        if(fontCallback != null) {
            fontCallback.onFontRetrievalFailed(this.resultCode);
        }

    }

    public TypefaceErrorRunnable(FontsContractCompat.FontRequestCallback callback, int resultCode) {
        this.callback = callback;
        this.resultCode = resultCode;
    }
}
