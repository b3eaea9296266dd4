package unnamed;

/**
 * A handle whose a() disposes of what it stands for (kotlinx DisposableHandle.dispose).
 */
public interface DisposableHandle {
    void a();
}
