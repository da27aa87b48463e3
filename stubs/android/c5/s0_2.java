/*
 * Stand-in for a coroutine library internal that the library copies in c5/ (copies of the
 * coroutine library's internals) name: NotCompleted, a continuation state that is not final.
 */
package c5;

public interface s0_2 {
}
