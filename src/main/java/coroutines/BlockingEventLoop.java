package coroutines;

public final class BlockingEventLoop extends EventLoopImplBase {
    public final Thread thread;

    /**
     * getThread() returns exactly the thread passed to this constructor.
     */
    public BlockingEventLoop(Thread thread) {
        this.thread = thread;
    }

    @Override
    public final Thread getThread() {
        return thread;
    }
}
