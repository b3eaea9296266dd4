package unnamed;

import android.text.TextPaint;

// Finds the cursor positions before and after an offset in the text, measured with the given paint.
public final class TextLineBoundaries extends Resampler {

    public final CharSequence text;
    public final TextPaint paint;

    public TextLineBoundaries(CharSequence text, TextPaint paint) {
        this.text = text;
        this.paint = paint;
    }

    @Override
    public final int previousBreak(int offset) {
        // Both lookups pass the full text length as the end bound, so offsets are searched against
        // the whole text, not a sub-range.
        return PreviousCursorFinder.find(this.paint, this.text, this.text.length(), offset);
    }

    @Override
    public final int nextBreak(int offset) {
        return NextCursorFinder.find(this.paint, this.text, this.text.length(), offset);
    }
}
