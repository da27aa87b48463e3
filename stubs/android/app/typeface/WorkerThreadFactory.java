/*
 * Stand-in for the core library's font worker thread factory as the library copy
 * app/typeface/TypefaceLoader names it: background threads for font requests.
 */
package app.typeface;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

public final class WorkerThreadFactory implements ThreadFactory {

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(() -> {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            runnable.run();
        }, "fonts-androidx");
        thread.setDaemon(true);
        return thread;
    }
}
