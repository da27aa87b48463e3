package c5;

public final class c_2 extends d0_2 {
    public final Thread i;

    /**
     * L() returns exactly the thread passed to this constructor.
     */
    public c_2(Thread i) {
        this.i = i;
    }

    @Override
    public final Thread L() {
        return i;
    }
}
