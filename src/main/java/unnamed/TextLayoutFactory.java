/*
 * Builds single-line BoringLayouts through the android.text calls that take a fallback line
 * spacing flag: createMetrics measures the text, and create lays it out from those metrics.
 */
package unnamed;

import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

/**
 * Makes a BoringLayout and its metrics through the API 33 calls, which take the fallback line
 * spacing flag.
 */
public final class TextLayoutFactory {
    private TextLayoutFactory() {
    }

    public static BoringLayout create(CharSequence text, TextPaint textPaint, int width, Layout.Alignment alignment, float lineSpacingMultiplier, float lineSpacingExtra, BoringLayout.Metrics metrics, boolean includePadding, boolean fallbackLineSpacing, TextUtils.TruncateAt truncateAt, int ellipsizedWidth) {
        // The Android constructor takes fallbackLineSpacing last, after truncateAt and
        // ellipsizedWidth, so the arguments are reordered here.
        return new BoringLayout(text, textPaint, width, alignment, lineSpacingMultiplier, lineSpacingExtra, metrics, includePadding, truncateAt, ellipsizedWidth, fallbackLineSpacing);
    }

    public static BoringLayout.Metrics createMetrics(CharSequence text, TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic) {
        // Returns null when the text can't be one plain line, for example with a line break; false
        // turns off fallback spacing and null asks for new Metrics.
        return BoringLayout.isBoring(text, textPaint, textDirectionHeuristic, false, null);
    }
}
