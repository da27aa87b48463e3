/*
 * Stand-in for Material's rounded corner treatment (as the library copy app/outline/RoundRectOutline
 * names it).
 */
package app.outline;

public final class RoundCorner {
}
