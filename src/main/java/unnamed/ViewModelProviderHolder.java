package unnamed;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

/** The provider of a view model store with its factory and creation extras (ViewModelProvider.create). */
public final class ViewModelProviderHolder {
    public final ViewModelProvider provider;

    public ViewModelProviderHolder(ViewModelStore store, ViewModelProvider.Factory factory, CreationExtras extras) {
        this.provider = ViewModelProvider.create(store, factory, extras);
    }
}
