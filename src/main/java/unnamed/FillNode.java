package unnamed;

import androidx.compose.ui.Modifier;
import java.util.Collections;
import kotlin.ranges.RangesKt;

public final class FillNode extends Modifier.Node implements LayoutModifierNode {
   public int direction;
   public float fraction;

   @Override
   public final MeasureResult a(MeasureScope $this$measure, gy measurable, long constraints) {
      int targetMinWidth;
      int targetWidth;
      // When this branch runs, min and target are equal, which fixes that size; direction equal to 1 skips
      // it for width, and direction equal to 2 skips it for height.
      if (PackedConstraints.hasBoundedWidth(constraints) && this.direction != 1) {
         // For example, fraction 0.5 with maxWidth giving 400 rounds to 200 before coerceIn.
         targetMinWidth = RangesKt.coerceIn(Math.round((float)PackedConstraints.maxWidth(constraints) * this.fraction), PackedConstraints.minWidth(constraints), PackedConstraints.maxWidth(constraints));
         targetWidth = targetMinWidth;
      } else {
         targetMinWidth = PackedConstraints.minWidth(constraints);
         targetWidth = PackedConstraints.maxWidth(constraints);
      }

      int targetMinHeight;
      int targetHeight;
      if (PackedConstraints.hasBoundedHeight(constraints) && this.direction != 2) {
         targetMinHeight = RangesKt.coerceIn(Math.round((float)PackedConstraints.maxHeight(constraints) * this.fraction), PackedConstraints.minHeight(constraints), PackedConstraints.maxHeight(constraints));
         targetHeight = targetMinHeight;
      } else {
         targetMinHeight = PackedConstraints.minHeight(constraints);
         targetHeight = PackedConstraints.maxHeight(constraints);
      }

      Placeable placeable = measurable.b(PackedConstraints.pack(targetMinWidth, targetWidth, targetMinHeight, targetHeight));
      return $this$measure.E(placeable.width, placeable.height, Collections.emptyMap(), new q3(placeable, 1));
   }
}
