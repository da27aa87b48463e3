/*
 * Stand-in for a coroutine library internal that the library copies in c5/ (copies of the
 * coroutine library's internals) name: an exception value that the copy c5/a_2 hands on unhandled (b1.c_2).
 */
package b1;

public class c_2 {
}
