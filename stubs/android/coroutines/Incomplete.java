/*
 * Stand-in for a coroutine library internal that the library copies in coroutines/ (copies of the
 * coroutine library's internals) call: Incomplete, a job state that is not final:
 * whether it is active, and its list of handlers.
 */
package coroutines;

public interface Incomplete {

    boolean isActive();

    NodeList getList();
}
