/*
 * Stand-in for a coroutine library internal that the library copies in c5/ (copies of the
 * coroutine library's internals) name: CompletedExceptionally, a job's failed completion with its cause a.
 */
package c5;

public final class l_2 {

    public final Throwable a;

    public l_2(Throwable a, boolean handled) {
        this.a = a;
    }
}
