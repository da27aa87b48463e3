/*
 * Stand-in for a coroutine library internal that the library copies in coroutines/ (copies of the
 * coroutine library's internals) call: EventLoopImplBase, the event loop with delayed tasks.
 */
package coroutines;

public abstract class EventLoopImplBase extends EventLoopImplPlatform {

    /** A task run after a delay. */
    public static class DelayedTask implements Runnable {
        private final Runnable block;

        public DelayedTask(Runnable block) {
            this.block = block;
        }

        @Override
        public void run() {
            block.run();
        }
    }
}
