package c5;

import util.BidInputUtils;

public final class b0_2 implements h0_2 {
    public final boolean b;

    @Override
    public final String toString() {
        return BidInputUtils.startBuilder("Empty{").append(b ? "Active" : "New").append('}').toString();
    }

    /**
     * b is always true here. So toString always gives "Empty{Active}" and a() returns true.
     */
    public b0_2() {
        b = true;
    }

    @Override
    public final boolean a() {
        return b;
    }

    @Override
    public final q0 e() {
        return null;
    }
}
