/*
 * Abstract dispatcher that is also Closeable; loading it checks CoroutineDispatcher.Key is
 * non-null.
 */
package coroutines;

import java.io.Closeable;

public abstract class ExecutorCoroutineDispatcher extends CoroutineDispatcher implements Closeable {
    static {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(CoroutineDispatcher.Key, "baseKey");
    }
}
