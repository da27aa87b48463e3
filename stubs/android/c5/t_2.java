/*
 * Stand-in for a coroutine library internal that the library copies in c5/ (copies of the
 * coroutine library's internals) name: DefaultExecutor (i), which runs delayed tasks of event loops that have stopped.
 */
package c5;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class t_2 {

    public static final t_2 i = new t_2();

    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "DefaultExecutor");
        thread.setDaemon(true);
        return thread;
    });

    private t_2() {
    }

    /** Runs the task after the delay in nanoseconds. */
    public void T(long time, d0_2.a_2 task) {
        executor.schedule(task, time, TimeUnit.NANOSECONDS);
    }
}
