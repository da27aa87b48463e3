/*
 * Stand-in for a coroutine library internal that the library copies in c5/ (copies of the
 * coroutine library's internals) name: a one-argument function type as the copy c5/d names it (u4.l_2).
 */
package u4;

public interface l_2 {
}
