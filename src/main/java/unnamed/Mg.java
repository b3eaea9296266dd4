package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * kotlinx.coroutines.Dispatchers under its compiled short name: b = IO.
 */
public final class Mg {
    public static final CoroutineDispatcher b = Dispatchers.getIO();

    private Mg() {
    }
}
