/*
 * Builds Handlers whose messages are asynchronous, so they are not held back by synchronization
 * barriers, and wraps one on the main looper as a coroutine dispatcher. API 28 and above use
 * Handler.createAsync; older versions use a hidden constructor through reflection.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.android.HandlerDispatcher

object AsyncHandlers {
    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * Created once when the object is first used; any exception during creation leaves it null, so
     * callers must handle null.
     */
    val asyncHandlerMainRacy: HandlerDispatcher? =
        runCatching { createAsyncHandler(Looper.getMainLooper()).asCoroutineDispatcher() }.getOrNull()

    fun createAsyncHandler(looper: Looper): Handler {
        // Any reflection failure here is rethrown to the caller rather than replaced by a plain
        // handler.
        return if (Build.VERSION.SDK_INT >= 28) runCatching {
            android.os.Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as android.os.Handler
        }.getOrElse { throw it } else {
            // Only a missing hidden constructor falls back to a plain handler
            val asyncCtr = try {
                android.os.Handler::class.java.getDeclaredConstructor(Looper::class.java,
                    android.os.Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
            } catch (ignored: NoSuchMethodException) {
                return android.os.Handler(looper)
            }
            // The last argument true asks for asynchronous messages; errors from newInstance
            // propagate.
            asyncCtr.newInstance(looper, null, true)
        }
    }
}
