package c5;

import java.io.Closeable;

public abstract class f0_2 extends o_2 implements Closeable {
    static {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(o_2.c, "baseKey");
    }
}
