/*
 * Stand-in for a coroutine library internal that the library copies in coroutines/ (copies of the
 * coroutine library's internals) call: CoroutineDispatcher, with Key its context key.
 */
package coroutines;

public abstract class CoroutineDispatcher {

    public static final Object Key = new Object();
}
