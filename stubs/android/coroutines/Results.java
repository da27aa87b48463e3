/*
 * Stand-in for a coroutine library internal that the library copies in coroutines/ (copies of the
 * coroutine library's internals) call: Result's exceptionOrNull, which Java can't
 * call on kotlin.Result itself.
 */
package coroutines;

public final class Results {

    private Results() {
    }

    /** The exception of a failed result, or null. */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Throwable ? (Throwable) result : null;
    }
}
