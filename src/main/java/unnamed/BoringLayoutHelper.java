/*
 * Thin static forwards that build a BoringLayout and its metrics through TextLayoutFactory, plus a
 * query on a built layout. The query reads BoringLayout.isFallbackLineSpacingEnabled, which the
 * platform added in API level 33, so callers must run on that level or higher.
 */
package unnamed;

import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

public abstract class BoringLayoutHelper {
    public static final BoringLayout create(CharSequence text, TextPaint textPaint, int width, Layout.Alignment alignment, float lineSpacingMultiplier, float lineSpacingExtra, BoringLayout.Metrics metrics, boolean includePadding, boolean fallbackLineSpacing, TextUtils.TruncateAt truncateAt, int ellipsizedWidth) {
        return TextLayoutFactory.create(text, textPaint, width, alignment, lineSpacingMultiplier, lineSpacingExtra, metrics, includePadding, fallbackLineSpacing, truncateAt, ellipsizedWidth);
    }

    public static final BoringLayout.Metrics createMetrics(CharSequence text, TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic) {
        return TextLayoutFactory.createMetrics(text, textPaint, textDirectionHeuristic);
    }

    public static final boolean isFallbackLineSpacing(BoringLayout boringLayout) {
        return boringLayout.isFallbackLineSpacingEnabled();
    }
}
