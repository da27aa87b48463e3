/*
 * Stand-in for a coroutine library internal that the library copies in coroutines/ (copies of the
 * coroutine library's internals) call: the job symbols COMPLETING_ALREADY,
 * COMPLETING_WAITING_CHILDREN and COMPLETING_RETRY, and handleCoroutineException, which reports an
 * exception that no one handles.
 */
package coroutines;

public final class JobSupportKt {

    public static final Object COMPLETING_ALREADY = new Object();
    public static final Object COMPLETING_WAITING_CHILDREN = new Object();
    public static final Object COMPLETING_RETRY = new Object();

    private JobSupportKt() {
    }

    public static void handleCoroutineException(Object context, Throwable exception) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }
}
