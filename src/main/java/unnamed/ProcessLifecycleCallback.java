package unnamed;

/**
 * Told when the process resumes and asked to notify what is pending.
 */
public interface ProcessLifecycleCallback {
    void resume();

    void checkAndNotify();
}
