package unnamed;

import java.util.List;

/**
 * List.getOrNull of the Kotlin collections library.
 */
public final class ListUtils {
    private ListUtils() {
    }

    public static Object getOrNull(int index, List list) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }
}
