/*
 * Looks up the view model store owner provided to the current composition, for code that holds a
 * composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

/**
 * Compose's LocalViewModelStoreOwner.current.
 */
public final class ViewModelLocals {
    /**
     * Static access only; never instantiated.
     */
    private ViewModelLocals() {
    }

    public static ViewModelStoreOwner current(Composer composer) {
        return LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, LocalViewModelStoreOwner.$stable);
    }
}
