package unnamed;

import okhttp3.internal.concurrent.Task;

/**
 * A task of OkHttp's task runner (okhttp3.internal.concurrent.Task); a runs it once and returns the
 * delay in nanoseconds before it runs again, or -1 for never.
 */
public abstract class OkHttpTask extends Task {
    public OkHttpTask(boolean cancelable, String name) {
        super(name, cancelable);
    }

    public abstract long a();

    @Override
    public final long runOnce() {
        return a();
    }
}
