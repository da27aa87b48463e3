/*
 * Loads a typeface for a FontRequest and reports it as a LoadResult: status 0 with the typeface,
 * or a nonzero code with no typeface. load first checks a 16-entry LRU cache by key. On a miss it
 * fetches fonts through FontsContractCompat on the calling thread, maps the fetch outcome to a
 * status, and builds the typeface from the font list. The static members belong to the class and
 * are shared by every caller.
 */
package app.typeface;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import androidx.collection.LruCache;
import androidx.collection.SimpleArrayMap;
import androidx.core.graphics.TypefaceCompat;
import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;
import androidx.core.util.Consumer;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TypefaceLoader {
    public static final ThreadPoolExecutor executor;
    public static final Object lock = new Object();
    public static final SimpleArrayMap<String, ArrayList<Consumer<LoadResult>>> pendingReplies = new SimpleArrayMap<>();
    public static final LruCache<String, Typeface> cache = new LruCache<>(16);

    static {
        WorkerThreadFactory factory = new WorkerThreadFactory();
        // With core size 0, a maximum of 1 and an unbounded deque, queued tasks run one at a time
        // on a single worker. That worker ends after 10000 ms idle and is recreated for the next
        // task.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(0, 1, 10000L, TimeUnit.MILLISECONDS, new LinkedBlockingDeque<Runnable>(), factory);
        pool.allowCoreThreadTimeOut(true);
        executor = pool;
    }

    public static LoadResult load(String key, Context context, FontRequest request, int style) {
        // A cache hit looks only at the key, not at request or style, so a key reused for a
        // different request or style returns the earlier typeface.
        Typeface cached = cache.get(key);
        if(cached != null) {
            return new LoadResult(cached);
        } else {
            FontsContractCompat.FontFamilyResult result;
            try {
                result = FontsContractCompat.fetchFonts(context, null, request);
            } catch (PackageManager.NameNotFoundException e) {
                // -1 reports that the font provider package could not be found.
                return new LoadResult(-1);
            }
            int status;
            int fetchStatus = result.getStatusCode();
            // Fetch status 1 maps to -2 and any other nonzero fetch status maps to -3; only fetch
            // status 0 goes on to check the entries.
            if(fetchStatus != 0) {
                if(fetchStatus != 1) {
                    status = -3;
                } else {
                    status = -2;
                }
            } else {
                FontsContractCompat.FontInfo[] entries = result.getFonts();
                // no fonts at all is reported as 1
                status = 1;
                if(entries != null && entries.length != 0) {
                    int count = entries.length;
                    int index = 0;

                    // Example: entry codes [0, 0] give 0, [0, 2] give 2, and [0, -5] give -3.
                    while(true) {
                        if(index >= count) {
                            status = 0;
                            break;
                        }

                        int entryCode = entries[index].getResultCode();
                        if(entryCode != 0) {
                            // the first failing entry decides; negative codes become a generic failure
                            status = entryCode < 0 ? -3 : entryCode;
                            break;
                        }

                        ++index;
                    }
                }
            }

            if(status != 0) {
                return new LoadResult(status);
            } else {
                // The font list is read again from the same result and passed with style to build
                // the typeface.
                FontsContractCompat.FontInfo[] fonts = result.getFonts();
                Typeface typeface = TypefaceCompat.createFromFontInfo(context, null, fonts, style);
                // Only successful typefaces are cached. A null from createFromFontInfo returns -3 and
                // caches nothing.
                if(typeface != null) {
                    cache.put(key, typeface);
                    return new LoadResult(typeface);
                } else {
                    return new LoadResult(-3);
                }
            }
        }
    }

    /**
     * Within load, status 0 always comes with a non-null typeface and every other status with
     * null.
     */
    public static final class LoadResult {
        public final Typeface typeface;
        public final int status;

        @SuppressLint(
                value = {"WrongConstant"}
        )
        public LoadResult(Typeface typeface) {
            this.typeface = typeface;
            this.status = 0;
        }

        public LoadResult(int status) {
            this.typeface = null;
            this.status = status;
        }
    }
}
