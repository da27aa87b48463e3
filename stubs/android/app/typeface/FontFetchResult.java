/*
 * Stand-in for the core library's FontFamilyResult as the library copy app/typeface/TypefaceLoader
 * names it: the status of a font fetch and its fonts.
 */
package app.typeface;

public final class FontFetchResult {

    public final int status;
    public final FontEntry[] fonts;

    public FontFetchResult(int status, FontEntry[] fonts) {
        this.status = status;
        this.fonts = fonts;
    }
}
