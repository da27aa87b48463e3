/*
 * Stand-in for a coroutine library internal that the library copies in c5/ (copies of the
 * coroutine library's internals) name: NodeList, the handlers of a job.
 */
package c5;

public class q0 {
}
