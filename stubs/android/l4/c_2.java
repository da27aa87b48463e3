/*
 * Stand-in for a coroutine library internal that the library copies in c5/ (copies of the
 * coroutine library's internals) name: Result's exceptionOrNull as the copy c5/a_2 names it (l4.c_2.a).
 */
package l4;

public final class c_2 {

    private c_2() {
    }

    /** The exception of a failed result, or null. */
    public static Throwable a(Object result) {
        return result instanceof Throwable ? (Throwable) result : null;
    }
}
