/*
 * Stand-in for a coroutine library internal that the library copies in c5/ (copies of the
 * coroutine library's internals) name: EventLoopImplBase, the event loop with delayed tasks (a_2).
 */
package c5;

public abstract class d0_2 extends e0_2 {

    /** A task run after a delay. */
    public static class a_2 implements Runnable {
        private final Runnable block;

        public a_2(Runnable block) {
            this.block = block;
        }

        @Override
        public void run() {
            block.run();
        }
    }
}
