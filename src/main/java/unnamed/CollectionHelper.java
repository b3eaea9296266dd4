package unnamed;

import java.util.ArrayList;

/**
 * Array helpers of the Kotlin collections library.
 */
public final class CollectionHelper {
    private CollectionHelper() {
    }

    /** The array's non-null elements, in order. */
    public static ArrayList filterNotNull(Object[] items) {
        ArrayList result = new ArrayList();
        for (Object item : items) {
            if (item != null) {
                result.add(item);
            }
        }
        return result;
    }
}
