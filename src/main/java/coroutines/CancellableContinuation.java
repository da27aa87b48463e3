package coroutines;

import kotlin.coroutines.Continuation;

/**
 * Declares no members of its own and only narrows Continuation under a new name.
 */
public interface CancellableContinuation<T> extends Continuation<T> {}
