package unnamed;

/**
 * A task of OkHttp's task runner (ZQ); runPing runs it once and returns the delay before it runs
 * again.
 */
public abstract class ScheduledTask extends ZQ {
    public ScheduledTask(boolean cancelable, String name) {
        super(cancelable, name);
    }

    public abstract long runPing();

    @Override
    public final long a() {
        return runPing();
    }
}
