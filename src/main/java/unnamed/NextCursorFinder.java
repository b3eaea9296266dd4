package unnamed;

import android.graphics.Paint;
import android.text.TextPaint;

/**
 * The cursor position after an offset, over text[0, end).
 */
public final class NextCursorFinder {
    private NextCursorFinder() {
    }

    public static int find(TextPaint paint, CharSequence text, int end, int offset) {
        return paint.getTextRunCursor(text, 0, end, false, offset, Paint.CURSOR_AFTER);
    }
}
