package coroutines;

public abstract class EventLoopImplPlatform extends EventLoop {
    public abstract Thread getThread();

    /**
     * reschedule passes now and delayedTask unchanged to DefaultExecutor.schedule. Subclasses may
     * override this.
     */
    public void reschedule(long now, EventLoopImplBase.DelayedTask delayedTask) {
        DefaultExecutor.INSTANCE.schedule(now, delayedTask);
    }
}
