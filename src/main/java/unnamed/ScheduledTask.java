package unnamed;

/**
 * A task of OkHttp's task runner (OkHttpTask); runPing runs it once and returns the delay before it runs
 * again.
 */
public abstract class ScheduledTask extends OkHttpTask {
    public ScheduledTask(boolean cancelable, String name) {
        super(cancelable, name);
    }

    public abstract long runPing();

    @Override
    public final long a() {
        return runPing();
    }
}
