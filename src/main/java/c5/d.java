package c5;

/**
 * Concrete subclasses must implement a, which receives the Throwable.
 */
public abstract class d implements s0_2, u4.l_2 {
    public abstract void a(Throwable error);
}
