/*
 * Stand-in for a coroutine library internal that the library copies in coroutines/ (copies of the
 * coroutine library's internals) call: NodeList, the handlers of a job.
 */
package coroutines;

public class NodeList {
}
