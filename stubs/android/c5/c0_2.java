/*
 * Stand-in for a coroutine library internal that the library copies in c5/ (copies of the
 * coroutine library's internals) name: EventLoop, a dispatcher that runs its own queue on a thread.
 */
package c5;

public abstract class c0_2 {
}
