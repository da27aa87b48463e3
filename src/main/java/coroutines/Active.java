/*
 * Shared singleton for the active, not-completed state, printed as "Active".
 */
package coroutines;

public final class Active implements NotCompleted {
    public static final Active INSTANCE = new Active();

    @Override
    public final String toString() {
        return "Active";
    }
}
