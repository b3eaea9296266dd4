/*
 * Contract to create a timer for a Runnable or cancel one.
 */
package unnamed;

public interface TimerSink {
    DisposableHandle createTimer(long time, Runnable target, Dispatch dispatch);

    void cancelTimer(long time, CancellableWaiter handle);
}
