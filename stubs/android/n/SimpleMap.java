/*
 * Stand-in for the collection library's SimpleArrayMap under the name that the library copy
 * app/typeface/TypefaceLoader uses; it is the real map.
 */
package n;

import androidx.collection.SimpleArrayMap;

public class SimpleMap<K, V> extends SimpleArrayMap<K, V> {
}
