package c5;

import java.io.Closeable;

public abstract class f0_2 extends JsonObject implements Closeable {
    static {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(JsonObject.c, "baseKey");
    }
}
