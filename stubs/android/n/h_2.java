/*
 * Stand-in for the collection library's SimpleArrayMap under the name that the library copy
 * app/ui/WindowInsetsHelper uses; it is the real map.
 */
package n;

import androidx.collection.SimpleArrayMap;

public class h_2<K, V> extends SimpleArrayMap<K, V> {
}
