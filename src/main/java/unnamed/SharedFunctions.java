package unnamed;

import androidx.compose.ui.unit.ConstraintsKt;

/**
 * Packed Compose layout constraints built with default arguments.
 */
public final class SharedFunctions {
    private SharedFunctions() {
    }

    /**
     * Constraints(minWidth, maxWidth = Infinity, minHeight, maxHeight = Infinity); each set bit of
     * defaultMask (1 minWidth, 2 maxWidth, 4 minHeight, 8 maxHeight) takes that argument's default.
     */
    public static long pack(int minWidth, int minHeight, int defaultMask) {
        int infinity = Integer.MAX_VALUE;
        return ConstraintsKt.Constraints((defaultMask & 1) != 0 ? 0 : minWidth, infinity, (defaultMask & 4) != 0 ? 0 : minHeight, infinity);
    }

    /** compareBy(selectors): compares by each selector in turn (kotlin.comparisons). */
    public static java.util.Comparator compareByAll(kotlin.jvm.functions.Function1... selectors) {
        return kotlin.comparisons.ComparisonsKt.compareBy(selectors);
    }
}
