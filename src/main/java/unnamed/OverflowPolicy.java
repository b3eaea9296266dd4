package unnamed;

/**
 * What a shared flow's buffer does when it is full (kotlinx.coroutines.channels.BufferOverflow).
 */
public enum OverflowPolicy {
    SUSPEND,
    DROP_OLDEST,
    DROP_LATEST
}
