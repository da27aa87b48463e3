/*
 * Stand-in for a coroutine library internal that the library copies in coroutines/ (copies of the
 * coroutine library's internals) call: CompletedExceptionally, a job's failed
 * completion with its cause.
 */
package coroutines;

public final class CompletedExceptionally {

    public final Throwable cause;

    public CompletedExceptionally(Throwable cause, boolean handled) {
        this.cause = cause;
    }
}
