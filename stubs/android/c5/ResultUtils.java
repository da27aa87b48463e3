/*
 * Stand-in for the core library's font request callback (FontRequestCallback, as the library
 * copies in app/typeface name it).
 */
package c5;

public abstract class ResultUtils {
}
