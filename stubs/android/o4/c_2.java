/*
 * Stand-in for a coroutine library internal that the library copies in c5/ (copies of the
 * coroutine library's internals) name: Continuation as the copies in c5/ name it (o4.c_2): resumed with a result, e, in a context, b.
 */
package o4;

public interface c_2<T> {

    void e(Object result);

    e_2 b();
}
