/*
 * Stand-in for a coroutine library internal that the library copies in c5/ (copies of the
 * coroutine library's internals) name: JobSupport, the state machine of a job (only the members the copies call or override).
 */
package c5;

public abstract class o0_2 {

    private Object state = new b0_2();

    /** The current state. */
    public Object x() {
        return state;
    }

    /** Tries to move to the proposed completion state; returns the state reached. */
    public Object H(Object current, Object proposed) {
        if (current instanceof l_2 || !(current instanceof h0_2)) {
            return s_2.n;
        }
        state = proposed;
        return proposed;
    }

    /** Hands the completed state on after the job resumed. */
    public void g(Object state) {
    }

    public String k() {
        return "Job was cancelled";
    }

    public String A() {
        return getClass().getSimpleName();
    }

    public void D(Object state) {
    }

    public boolean a() {
        return state instanceof h0_2 && ((h0_2) state).a();
    }

    public void y(b1.c_2 value) {
    }
}
