/*
 * Stand-in for a coroutine library internal that the library copies in c5/ (copies of the
 * coroutine library's internals) name: Incomplete, a job state that is not final: a() whether it is active, e() its list of handlers.
 */
package c5;

public interface h0_2 {

    boolean a();

    q0 e();
}
