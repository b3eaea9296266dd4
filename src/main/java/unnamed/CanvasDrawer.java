/*
 * Stateless singleton whose methods pass their arguments unchanged to the matching
 * android.graphics.Canvas drawing call.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.fonts.Font;

public final class CanvasDrawer {
    public static final CanvasDrawer instance;

    static {
        CanvasDrawer canvasDrawer = new CanvasDrawer();
        instance = canvasDrawer;
    }

    /**
     * Draws glyphCount glyphs taken from glyphIds starting at glyphIdOffset, reading one x, y pair
     * per glyph from positions starting at positionOffset.
     */
    public final void drawGlyphs(Canvas canvas, int[] glyphIds, int glyphIdOffset, float[] positions, int positionOffset, int glyphCount, Font font, Paint paint) {
        canvas.drawGlyphs(glyphIds, glyphIdOffset, positions, positionOffset, glyphCount, font, paint);
    }

    public final void drawNinePatch(Canvas canvas, NinePatch ninePatch, Rect rect, Paint paint) {
        canvas.drawPatch(ninePatch, rect, paint);
    }

    /**
     * Same as drawNinePatch but with float bounds.
     */
    public final void drawNinePatchF(Canvas canvas, NinePatch ninePatch, RectF rectF, Paint paint) {
        canvas.drawPatch(ninePatch, rectF, paint);
    }
}
