package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * A lifecycle owner.
 */
public interface AppLifecycleOwner extends LifecycleOwner {
}
