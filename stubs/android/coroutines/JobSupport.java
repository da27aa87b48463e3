/*
 * Stand-in for a coroutine library internal that the library copies in coroutines/ (copies of the
 * coroutine library's internals) call: JobSupport, the state machine of a job (only
 * the members the copies call or override).
 */
package coroutines;

public abstract class JobSupport {

    private Object state = new Empty();

    /** The current state. */
    public Object getState() {
        return state;
    }

    /** Tries to move to the proposed completion state; returns the state reached. */
    public Object tryMakeCompleting(Object current, Object proposed) {
        if (current instanceof CompletedExceptionally || !(current instanceof Incomplete)) {
            return JobSupportKt.COMPLETING_ALREADY;
        }
        state = proposed;
        return proposed;
    }

    /** Hands the completed state on after the job resumed. */
    public void afterCompletion(Object state) {
    }

    public String cancellationExceptionMessage() {
        return "Job was cancelled";
    }

    public String nameString() {
        return getClass().getSimpleName();
    }

    public void onCompletionInternal(Object state) {
    }

    public boolean isActive() {
        return state instanceof Incomplete && ((Incomplete) state).isActive();
    }

    public void handleOnCompletionException(Throwable exception) {
    }
}
