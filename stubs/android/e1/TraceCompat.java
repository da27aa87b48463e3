/*
 * Stand-in for the tracing library's Trace (as the library copy startup/AppInitializer names it),
 * handing on to the platform's trace.
 */
package e1;

public final class TraceCompat {

    private TraceCompat() {
    }

    public static boolean isEnabled() {
        return android.os.Trace.isEnabled();
    }
}
