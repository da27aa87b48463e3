/*
 * Stand-in for the core library's FontRequest as the library copy app/typeface/TypefaceLoader
 * names it: the font provider request.
 */
package app.typeface;

import androidx.core.provider.FontRequest;

public final class FontQuery {

    public final FontRequest request;

    public FontQuery(FontRequest request) {
        this.request = request;
    }
}
