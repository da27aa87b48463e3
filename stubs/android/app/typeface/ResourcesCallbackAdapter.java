/*
 * Stand-in for the core library's adapter that hands a font request's result to a font callback
 * (TypefaceCompat.ResourcesCallbackAdapter, which the core version on this class path lacks), as
 * the library copies in app/typeface use it.
 */
package app.typeface;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.provider.FontsContractCompat;

public class ResourcesCallbackAdapter extends FontsContractCompat.FontRequestCallback {
    public final ResourcesCompat.FontCallback fontCallback;

    public ResourcesCallbackAdapter(ResourcesCompat.FontCallback fontCallback) {
        this.fontCallback = fontCallback;
    }
}
