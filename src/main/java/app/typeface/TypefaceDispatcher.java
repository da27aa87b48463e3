/*
 * Moves the outcome of a TypefaceLoader.load call onto the stored Handler's thread. Status 0 posts
 * a TypefaceApplyRunnable carrying the typeface, and any other status posts a
 * TypefaceErrorRunnable carrying that code.
 */
package app.typeface;

import android.graphics.Typeface;
import android.os.Handler;

import androidx.core.provider.FontsContractCompat;

public final class TypefaceDispatcher {
    public final FontsContractCompat.FontRequestCallback callback;
    public final Handler handler;

    public final void dispatchResult(TypefaceLoader.LoadResult result) {
        boolean success = false;
        int status = result.status;
        // Only exactly 0 counts as success; for example, 1 (no fonts) or -3 takes the error path
        // with that number.
        if(status == 0) {
            success = true;
        }

        if(success) {
            Typeface typeface = result.typeface;
            TypefaceApplyRunnable applyRunnable = new TypefaceApplyRunnable(this.callback, typeface);
            this.handler.post(applyRunnable);
        } else {
            TypefaceErrorRunnable errorRunnable = new TypefaceErrorRunnable(this.callback, status);
            this.handler.post(errorRunnable);
        }
    }

    /**
     * Accepting only ResourcesCallbackAdapter keeps the casts in both runnables valid for
     * dispatchers built here.
     */
    public TypefaceDispatcher(ResourcesCallbackAdapter callback, Handler handler) {
        this.callback = callback;
        this.handler = handler;
    }
}
