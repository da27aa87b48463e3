package c5;

public abstract class e0_2 extends c0_2 {
    public abstract Thread L();

    /**
     * M passes time and cr unchanged to t_2.i.T. Subclasses may override this.
     */
    public void M(long time, d0_2.a_2 cr) {
        t_2.i.T(time, cr);
    }
}
