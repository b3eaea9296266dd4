package unnamed;

import androidx.compose.runtime.saveable.SaveableStateRegistry;

/**
 * A registered value provider; unregister removes it (SaveableStateRegistry.Entry).
 */
public interface RegistryEntry extends SaveableStateRegistry.Entry {
}
