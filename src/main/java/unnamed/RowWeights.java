/*
 * Builds a row weight modifier after checking that the weight is valid.
 */
package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.Modifier;
import kotlin.ranges.RangesKt;

public final class RowWeights {
   public static final RowWeights INSTANCE = new RowWeights();

   public static Modifier weight(float weight) {
      // The negated test also rejects NaN, since NaN > 0 is false; positive infinity passes, and
      // coerceAtMost caps it at Float.MAX_VALUE.
      if (!(weight > 0.0F)) {
         String message = "invalid weight " + weight + "; must be greater than zero";
         throw new IllegalArgumentException(message.toString());
      } else {
         return new LayoutWeightElement(RangesKt.coerceAtMost(weight, Float.MAX_VALUE), true);
      }
   }
}
