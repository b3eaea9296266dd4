package unnamed;

import androidx.compose.ui.Modifier;
import java.util.Collections;

public final class FillNode extends Modifier.Node implements LayoutModifierNode {
   public int direction;
   public float fraction;

   @Override
   public final MeasureResult a(MeasureScope $this$measure, gy measurable, long constraints) {
      int targetMinWidth;
      int targetWidth;
      // When this branch runs, min and target are equal, which fixes that size; direction equal to 1 skips
      // it for width, and direction equal to 2 skips it for height.
      if (yc.d(constraints) && this.direction != 1) {
         // For example, fraction 0.5 with yc.h giving 400 rounds to 200 before sA.u.
         targetMinWidth = sA.u(Math.round((float)yc.h(constraints) * this.fraction), yc.j(constraints), yc.h(constraints));
         targetWidth = targetMinWidth;
      } else {
         targetMinWidth = yc.j(constraints);
         targetWidth = yc.h(constraints);
      }

      int targetMinHeight;
      int targetHeight;
      if (yc.c(constraints) && this.direction != 2) {
         targetMinHeight = sA.u(Math.round((float)yc.g(constraints) * this.fraction), yc.i(constraints), yc.g(constraints));
         targetHeight = targetMinHeight;
      } else {
         targetMinHeight = yc.i(constraints);
         targetHeight = yc.g(constraints);
      }

      Placeable placeable = measurable.b(yc.pack(targetMinWidth, targetWidth, targetMinHeight, targetHeight));
      return $this$measure.E(placeable.width, placeable.height, Collections.emptyMap(), new q3(placeable, 1));
   }
}
