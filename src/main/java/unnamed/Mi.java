package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * The empty alignment-line map a layout passes when it has no alignment lines.
 */
public final class Mi {
    public static final Map d = Collections.emptyMap();

    private Mi() {
    }
}
