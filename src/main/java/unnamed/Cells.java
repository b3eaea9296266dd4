/*
 * Lays cells out as a wrapping flow row for Java callers by passing every argument, in the same
 * order, to Containers.Grid.
 */
package unnamed;

/**
 * A flow of cells (Containers.Grid, a FlowRow).
 */
public final class Cells {
    private Cells() {
    }

    public static void show(androidx.compose.ui.Modifier modifier, Object horizontal, Object vertical, int maxItemsInEachRow, int maxLines, Object overflow, Object content, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        Containers.Grid(modifier, horizontal, vertical, maxItemsInEachRow, maxLines, overflow, content, composer, changed, defaults);
    }
}
