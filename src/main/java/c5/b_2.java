package c5;

public final class b_2 implements s0_2 {
    /**
     * This is one shared instance, and its toString always returns "Active".
     */
    public static final b_2 b = new b_2();

    @Override
    public final String toString() {
        return "Active";
    }
}
