package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;

import kotlin.jvm.functions.Function0;

/**
 * A composition local whose reads are not tracked, so a change recomposes the whole provided
 * content (Compose's staticCompositionLocalOf).
 */
public final class StaticCompositionLocal extends ProvidableCompositionLocal {
    public StaticCompositionLocal(Function0 defaultFactory) {
        super(defaultFactory);
    }

    @Override
    public ProvidedValue defaultProvidedValue$runtime_release(Object value) {
        return new ProvidedValue(this, value, value == null, null, null, null, false);
    }
}
