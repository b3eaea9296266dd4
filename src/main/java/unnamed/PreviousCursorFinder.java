package unnamed;

import android.graphics.Paint;
import android.text.TextPaint;

/**
 * The cursor position before an offset, over text[0, end).
 */
public final class PreviousCursorFinder {
    private PreviousCursorFinder() {
    }

    public static int find(TextPaint paint, CharSequence text, int end, int offset) {
        return paint.getTextRunCursor(text, 0, end, false, offset, Paint.CURSOR_BEFORE);
    }
}
