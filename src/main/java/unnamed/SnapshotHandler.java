package unnamed;

/**
 * What is told of writes in snapshots (Snapshots.handler); none is installed unless one is set.
 */
public interface SnapshotHandler {
}
