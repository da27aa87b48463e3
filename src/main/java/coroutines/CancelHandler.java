package coroutines;

import kotlin.jvm.functions.Function1;

/**
 * Concrete subclasses must implement invoke, which receives the Throwable.
 */
public abstract class CancelHandler implements NotCompleted, Function1 {
    public abstract void invoke(Throwable cause);
}
