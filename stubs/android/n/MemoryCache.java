/*
 * Stand-in for the collection library's LruCache under the name that the library copy
 * app/typeface/TypefaceLoader uses; it is the real cache.
 */
package n;

import androidx.collection.LruCache;

public class MemoryCache<K, V> extends LruCache<K, V> {

    public MemoryCache(int maxSize) {
        super(maxSize);
    }
}
