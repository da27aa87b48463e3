package c5;

public abstract class a_2<T> extends o0_2 implements o4.c_2<T> {
    @Override
    public final void e(Object result) {
        Throwable exception = l4.c_2.a(result);
        if (exception != null) {
            result = new l_2(exception, false);
        }
        Object state;
        // The loop repeats while H returns s_2.p, so completion is retried until H settles on
        // another state.
        do {
            state = H(x(), result);
            // Completing twice raises IllegalStateException. Its cause is set only when the result
            // was an l_2.
            if (state == s_2.n) {
                String message = "Job " + this + " is already complete or completing, but is being completed with " + result;
                boolean failed = result instanceof l_2;
                Throwable noCause = null;
                l_2 failure;
                if (failed) {
                    failure = (l_2) result;
                } else {
                    failure = null;
                }
                Throwable cause = failure != null ? failure.a : noCause;
                throw new IllegalStateException(message, cause);
            }
        } while (state == s_2.p);
        // On s_2.o, J is skipped. Every other final state is passed to J.
        if (state == s_2.o) {
            return;
        }
        J(state);
    }

    @Override
    public final String k() {
        return getClass().getSimpleName() + " was cancelled";
    }

    @Override
    public final String A() {
        return super.A();
    }

    @Override
    public final void D(Object state) {
        if (state instanceof l_2) {
            Throwable cause = ((l_2) state).a;
        }
    }

    public void J(Object state) {
        g(state);
    }

    @Override
    public final boolean a() {
        return super.a();
    }

    @Override
    public final o4.e_2 b() {
        return null;
    }

    @Override
    public final void y(b1.c_2 value) {
        s_2.F(null, value);
    }
}
