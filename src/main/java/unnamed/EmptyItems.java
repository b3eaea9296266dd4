package unnamed;

import java.util.Collections;
import java.util.List;

/** Kotlin's shared empty list under the files' name. */
public final class EmptyItems {
    public static final List INSTANCE = Collections.emptyList();

    private EmptyItems() {
    }
}
