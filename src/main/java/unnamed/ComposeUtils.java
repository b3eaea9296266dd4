package unnamed;

import androidx.compose.ui.unit.TextUnitKt;

/**
 * Compose's Int.sp, as the packed TextUnit; the session card's outline and details cells.
 */
public final class ComposeUtils {
    private ComposeUtils() {
    }

    public static long sp(int value) {
        return TextUnitKt.getSp(value);
    }

    /** A rounded outline of width dp (Modifier.border). */
    public static androidx.compose.ui.Modifier background(androidx.compose.ui.Modifier modifier, float width, long color, androidx.compose.ui.graphics.Shape shape) {
        return TrackUiKt.outlined(modifier, width, color, shape);
    }

    /** The cells of a details grid (buildList). */
    public static DetailCells createPointBuilder() {
        return new DetailCells();
    }

    /** The finished cells as the grid reads them: each label and value as a LabeledValue pair. */
    public static DetailCells buildPoints(DetailCells builder) {
        DetailCells cells = new DetailCells();
        for (Object item : builder) {
            DetailCell cell = (DetailCell) item;
            cells.add(new LabeledValue(cell.label, cell.value));
        }
        return cells;
    }
}
