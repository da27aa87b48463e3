/*
 * Stand-in for a coroutine library internal that the library copies in c5/ (copies of the
 * coroutine library's internals) name: the job symbols n (completing already), o (waiting for children), p (retry), and F, which reports an exception that no one handles.
 */
package c5;

public final class s_2 {

    public static final Object n = new Object();
    public static final Object o = new Object();
    public static final Object p = new Object();

    private s_2() {
    }

    public static void F(Object context, b1.c_2 value) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, new IllegalStateException(String.valueOf(value)));
    }
}
