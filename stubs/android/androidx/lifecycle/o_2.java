/*
 * Stand-in for the coroutine library's internal Symbol (as the library copy
 * app/threadcontext/ThreadContextKt.kt names it): a marker compared by identity.
 */
package androidx.lifecycle;

public final class o_2 {

    private final String symbol;

    public o_2(int kind, String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
