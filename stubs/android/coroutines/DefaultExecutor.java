/*
 * Stand-in for a coroutine library internal that the library copies in coroutines/ (copies of the
 * coroutine library's internals) call: DefaultExecutor, which runs delayed tasks of
 * event loops that have stopped.
 */
package coroutines;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class DefaultExecutor {

    public static final DefaultExecutor INSTANCE = new DefaultExecutor();

    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "DefaultExecutor");
        thread.setDaemon(true);
        return thread;
    });

    private DefaultExecutor() {
    }

    /** Runs the task after the delay in nanoseconds. */
    public void schedule(long time, EventLoopImplBase.DelayedTask task) {
        executor.schedule(task, time, TimeUnit.NANOSECONDS);
    }
}
