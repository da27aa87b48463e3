/*
 * Stand-in for the core library's font provider helper as the library copy
 * app/typeface/TypefaceLoader names it: fetches the fonts of a request through the core library.
 */
package app.typeface;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.provider.FontsContractCompat;

public final class FontProviderHelper {

    private FontProviderHelper() {
    }

    public static FontFetchResult fetchFonts(Context context, FontQuery query) throws PackageManager.NameNotFoundException {
        FontsContractCompat.FontFamilyResult result = FontsContractCompat.fetchFonts(context, null, query.request);
        FontsContractCompat.FontInfo[] infos = result.getFonts();
        FontEntry[] fonts = new FontEntry[infos == null ? 0 : infos.length];
        for (int i = 0; i < fonts.length; i++) {
            fonts[i] = new FontEntry(infos[i]);
        }
        return new FontFetchResult(result.getStatusCode(), fonts);
    }
}
