package unnamed;

import androidx.lifecycle.Lifecycle;

/**
 * The lifecycle a LifecycleOwner (LifecycleSource) exposes.
 */
public abstract class SourceHandle extends Lifecycle {
}
