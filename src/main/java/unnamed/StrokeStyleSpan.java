/*
 * Text span that sets how glyphs are painted from a DrawStyle, either filled or stroked along
 * their outlines. Android's text drawing calls updateDrawState with the paint, and the span copies
 * the style's settings onto that paint.
 */
package unnamed;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;
import kotlin.jvm.internal.Intrinsics;

public final class StrokeStyleSpan extends CharacterStyle implements UpdateAppearance {
   public final DrawStyle drawStyle;

   // Applies a fill style, or the stroke's width, miter, join, cap and path effect.
   @Override
   public void updateDrawState(TextPaint tp) {
      // A null paint is ignored.
      if (tp != null) {
         // A style that is neither Fill.INSTANCE nor a StrokeDrawStyle leaves the paint unchanged.
         if (Intrinsics.areEqual(this.drawStyle, Fill.INSTANCE)) {
            tp.setStyle(Paint.Style.FILL);
         } else if (this.drawStyle instanceof StrokeDrawStyle) {
            tp.setStyle(Paint.Style.STROKE);
            StrokeDrawStyle stroke = (StrokeDrawStyle)this.drawStyle;
            tp.setStrokeWidth(stroke.width);
            tp.setStrokeMiter(stroke.miter);
            int join = stroke.join;
            // Join codes 0, 1 and 2 map to MITER, ROUND and BEVEL; any other code, for example 5,
            // falls back to MITER.
            Paint.Join paintJoin = join == 0?Paint.Join.MITER:(join == 1?Paint.Join.ROUND:(join == 2?Paint.Join.BEVEL:Paint.Join.MITER));
            tp.setStrokeJoin(paintJoin);
            int cap = stroke.cap;
            // Cap codes 0, 1 and 2 map to BUTT, ROUND and SQUARE; any other code falls back to
            // BUTT.
            Paint.Cap paintCap = cap == 0?Paint.Cap.BUTT:(cap == 1?Paint.Cap.ROUND:(cap == 2?Paint.Cap.SQUARE:Paint.Cap.BUTT));
            tp.setStrokeCap(paintCap);
            AndroidPathEffect pathEffect = stroke.pathEffect;
            // A null pathEffect sets null, which clears any effect the paint already had.
            tp.setPathEffect(pathEffect != null?pathEffect.a:null);
         }
      }

   }

   public StrokeStyleSpan(DrawStyle drawStyle) {
      this.drawStyle = drawStyle;
   }
}
