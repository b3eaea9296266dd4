package unnamed;

import androidx.compose.foundation.layout.Arrangement;

/** Arrangement constants and placement helpers (Compose foundation Arrangement.placeLeftOrTop / placeRightOrBottom). */
public final class Layouts {
    /** Arrangement.Top */
    public static final Arrangement.Vertical top = Arrangement.INSTANCE.getTop();

    private Layouts() {
    }

    /** Places the sizes one after another from 0. */
    public static void placeFromStart(int[] sizes, int[] outPositions, boolean reverseInput) {
        int current = 0;
        for (int k = 0; k < sizes.length; k++) {
            int i = reverseInput ? sizes.length - 1 - k : k;
            outPositions[i] = current;
            current += sizes[i];
        }
    }

    /** Places the sizes one after another so the last ends at totalSize. */
    public static void placeFromEnd(int totalSize, int[] sizes, int[] outPositions, boolean reverseInput) {
        int consumed = 0;
        for (int size : sizes) consumed += size;
        int current = totalSize - consumed;
        for (int k = 0; k < sizes.length; k++) {
            int i = reverseInput ? sizes.length - 1 - k : k;
            outPositions[i] = current;
            current += sizes[i];
        }
    }

    /** Arrangement.Top and Arrangement.Start. */
    public static final androidx.compose.foundation.layout.Arrangement.Horizontal start = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();

    /** Arrangement.Start, as the export header's row takes it. */
    public static final androidx.compose.foundation.layout.Arrangement.Horizontal ROW_SPACING = start;
}
