package unnamed;

/**
 * Exposes a SourceHandle to whoever holds this.
 */
public interface RvSource {
    SourceHandle source();
}
