/*
 * Stand-in for a coroutine library internal that the library copies in c5/ (copies of the
 * coroutine library's internals) name: CoroutineDispatcher, with c its context key.
 */
package c5;

public abstract class o_2 {

    public static final Object c = new Object();
}
