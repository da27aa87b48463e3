/*
 * Stand-in for a coroutine library internal that the library copies in coroutines/ (copies of the
 * coroutine library's internals) call: NotCompleted, a continuation state that is not
 * final.
 */
package coroutines;

public interface NotCompleted {
}
