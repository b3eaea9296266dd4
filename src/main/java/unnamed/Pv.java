package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * A lifecycle owner.
 */
public interface Pv extends LifecycleOwner {
}
