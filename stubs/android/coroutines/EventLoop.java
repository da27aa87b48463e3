/*
 * Stand-in for a coroutine library internal that the library copies in coroutines/ (copies of the
 * coroutine library's internals) call: EventLoop, a dispatcher that runs its own queue on a thread.
 */
package coroutines;

public abstract class EventLoop {
}
