package c5;

import java.io.Closeable;

public abstract class f0_2 extends o_2 implements Closeable {
    static {
        v4.g_2.f(o_2.c, "baseKey");
    }
}
