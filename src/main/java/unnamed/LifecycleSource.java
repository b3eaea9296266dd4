/*
 * Exposes a single SourceHandle from the implementer.
 */
package unnamed;

public interface LifecycleSource {
    SourceHandle source();
}
