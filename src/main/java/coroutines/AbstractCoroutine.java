package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public abstract class AbstractCoroutine<T> extends JobSupport implements Continuation<T> {
    @Override
    public final void resumeWith(Object result) {
        Throwable exception = Results.exceptionOrNull(result);
        if (exception != null) {
            result = new CompletedExceptionally(exception, false);
        }
        Object state;
        // The loop repeats while tryMakeCompleting returns COMPLETING_RETRY, so completion is
        // retried until it settles on another state.
        do {
            state = tryMakeCompleting(getState(), result);
            // Completing twice raises IllegalStateException. Its cause is set only when the result
            // was a CompletedExceptionally.
            if (state == JobSupportKt.COMPLETING_ALREADY) {
                String message = "Job " + this + " is already complete or completing, but is being completed with " + result;
                Throwable cause = result instanceof CompletedExceptionally ? ((CompletedExceptionally) result).cause : null;
                throw new IllegalStateException(message, cause);
            }
        } while (state == JobSupportKt.COMPLETING_RETRY);
        // On COMPLETING_WAITING_CHILDREN, afterResume is skipped. Every other final state is passed
        // to afterResume.
        if (state == JobSupportKt.COMPLETING_WAITING_CHILDREN) {
            return;
        }
        afterResume(state);
    }

    @Override
    public final String cancellationExceptionMessage() {
        return getClass().getSimpleName() + " was cancelled";
    }

    @Override
    public final String nameString() {
        return super.nameString();
    }

    @Override
    public final void onCompletionInternal(Object state) {
    }

    public void afterResume(Object state) {
        afterCompletion(state);
    }

    @Override
    public final boolean isActive() {
        return super.isActive();
    }

    @Override
    public final CoroutineContext getContext() {
        return null;
    }

    @Override
    public final void handleOnCompletionException(Throwable exception) {
        JobSupportKt.handleCoroutineException(null, exception);
    }
}
