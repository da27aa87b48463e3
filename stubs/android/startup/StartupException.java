/*
 * Stand-in for the startup library's StartupException (as the library copy startup/AppInitializer
 * names it): a failure while initializing a component.
 */
package startup;

public final class StartupException extends RuntimeException {

    public StartupException(Throwable cause) {
        super(cause);
    }
}
