/*
 * Stand-in for a coroutine library internal that the library copies in c5/ (copies of the
 * coroutine library's internals) name: CoroutineContext as the copies in c5/ name it (o4.e_2).
 */
package o4;

public interface e_2 {
}
