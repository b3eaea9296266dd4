package unnamed;

import androidx.lifecycle.Lifecycle;

/**
 * The lifecycle a LifecycleOwner (RvSource) exposes.
 */
public abstract class SourceHandle extends Lifecycle {
}
