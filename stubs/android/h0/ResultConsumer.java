/*
 * Stand-in for the core library's Consumer (as the library copy app/typeface/TypefaceLoader names it).
 */
package h0;

public interface ResultConsumer<T> {
}
