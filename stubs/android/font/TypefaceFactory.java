/*
 * Stand-in for the core library's typeface helper (TypefaceCompat, as the library copies in
 * app/typeface name it): the adapter that hands a font request's result to a font callback, and
 * impl, which makes a typeface from fetched fonts through the core library.
 */
package font;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.graphics.TypefaceCompat;
import androidx.core.provider.FontsContractCompat;

import a0.FontResources;
import app.typeface.FontEntry;
import c5.ResultUtils;

public final class TypefaceFactory {

    public static final TypefaceFactory impl = new TypefaceFactory();

    private TypefaceFactory() {
    }

    public Typeface createFromFonts(Context context, FontEntry[] fonts, int style) {
        FontsContractCompat.FontInfo[] infos = new FontsContractCompat.FontInfo[fonts.length];
        for (int i = 0; i < fonts.length; i++) {
            infos[i] = fonts[i].info;
        }
        return TypefaceCompat.createFromFontInfo(context, null, infos, style);
    }

    /** Hands the result of a font request to a font callback. */
    public static class CallbackAdapter extends ResultUtils {
        public final FontResources.FontCallback fontCallback;

        public CallbackAdapter(FontResources.FontCallback fontCallback) {
            this.fontCallback = fontCallback;
        }
    }
}
