/*
 * Stand-in for the base class of the library copy bottombar/FloatBounds, whose origin is unknown:
 * a state of floats that can be copied.
 */
package bottombar;

public abstract class FloatStateBase {
}
