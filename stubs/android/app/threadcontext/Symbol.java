/*
 * Stand-in for the coroutine library's internal Symbol, which the library copy
 * app/threadcontext/ThreadContextKt.kt uses: a marker compared by identity.
 */
package app.threadcontext;

public final class Symbol {

    private final String symbol;

    public Symbol(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
