package unnamed;

/**
 * A state object that snapshots track (Compose's StateObject).
 */
public interface TrackedState extends androidx.compose.runtime.snapshots.StateObject {
}
