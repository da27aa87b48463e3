/*
 * Stand-in for the core library's FontInfo as the library copy app/typeface/TypefaceLoader names
 * it: one fetched font and its result code.
 */
package app.typeface;

import androidx.core.provider.FontsContractCompat;

public final class FontEntry {

    public final FontsContractCompat.FontInfo info;
    public final int resultCode;

    public FontEntry(FontsContractCompat.FontInfo info) {
        this.info = info;
        this.resultCode = info.getResultCode();
    }
}
