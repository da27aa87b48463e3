/*
 * Holds a rectangle as four public float edges, inheriting FloatStateBase and declared Cloneable.
 */
package bottombar;

public final class FloatBounds extends FloatStateBase implements Cloneable {
    public float left;
    public float top;
    public float right;
    public float bottom;
}
