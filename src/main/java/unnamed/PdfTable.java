/*
 * Lays out the best-laps report's two tables on an Android canvas, where each column is a title
 * paired with a fixed x position. drawHeader writes the titles and a rule and returns where rows
 * begin. lapCell and kartCell then place each cell's text at its column's x and the row cursor's
 * y, looking the column up by its title. formatSplit turns sector times into cell text.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The best-laps report's two tables: named columns at fixed x positions on an A4 page.
 */
public final class PdfTable {
    /**
     * Callers of lapCell must pass these titles exactly, since cell finds a column by string
     * equality.
     */
    public static final List<LabeledValue<String, Float>> LAP_COLUMNS = Arrays.asList(
            new LabeledValue<>("#", 40.0f), new LabeledValue<>("DATE", 62.0f), new LabeledValue<>("LAP TIME", 122.0f),
            new LabeledValue<>("S1", 190.0f), new LabeledValue<>("S2", 238.0f), new LabeledValue<>("S3", 286.0f),
            new LabeledValue<>("KART", 334.0f), new LabeledValue<>("APP", 380.0f), new LabeledValue<>("WEATHER", 426.0f));

    public static final List<LabeledValue<String, Float>> KART_COLUMNS = Arrays.asList(
            new LabeledValue<>("KART", 40.0f), new LabeledValue<>("BEST LAP", 130.0f), new LabeledValue<>("LAPS", 220.0f),
            new LabeledValue<>("SESSIONS", 270.0f), new LabeledValue<>("MEDIAN", 370.0f), new LabeledValue<>("\u0394 FORM", 460.0f));

    private PdfTable() {
    }

    /** Draws the column titles and a rule under them; returns the y of the first data row. */
    public static float drawHeader(Canvas canvas, List<LabeledValue<String, Float>> columns, float y) {
        Paint paint = HashUtils.textPaint(-9736589, 10.0f, true);
        paint.setFakeBoldText(true);
        for (LabeledValue<String, Float> column : columns) {
            canvas.drawText(column.first, column.second, y, paint);
        }
        Paint rule = new Paint();
        rule.setColor(-3355444);
        // The rule runs 6 below the title baseline, from x 40 to 555. Rows start 24 below the
        // titles, so a header at y 100 returns 124.
        canvas.drawLine(40.0f, y + 6.0f, 555.0f, y + 6.0f, rule);
        return y + 24.0f;
    }

    public static void lapCell(Canvas canvas, RowCursor row, Paint paint, String column, String text) {
        cell(canvas, LAP_COLUMNS, row, paint, column, text);
    }

    public static void kartCell(Canvas canvas, RowCursor row, Paint paint, String column, String text) {
        cell(canvas, KART_COLUMNS, row, paint, column, text);
    }

    private static void cell(Canvas canvas, List<LabeledValue<String, Float>> columns, RowCursor row, Paint paint, String column, String text) {
        for (LabeledValue<String, Float> entry : columns) {
            if (entry.first.equals(column)) {
                canvas.drawText(text, entry.second, row.y, paint);
                return;
            }
        }
        // An unknown title throws rather than dropping the cell, so a wrong column name fails as
        // soon as it is drawn.
        throw new IllegalArgumentException("no column " + column);
    }

    /** A sector time in seconds with two decimals: 20140 gives "20.14"; null gives "-". */
    public static String formatSplit(Long timeMs) {
        return timeMs == null ? "-" : String.format(Locale.US, "%.2f", timeMs / 1000.0);
    }
}
