package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;

public final class Gk {
   public static final Gk a = new Gk();

   public static By a(float weight) {
      // The comparison is negated so that a NaN weight is rejected along with zero and negative
      // weights.
      if (!(weight > 0.0F)) {
         String message = "invalid weight " + weight + "; must be greater than zero";
         throw new IllegalArgumentException(message.toString());
      } else {
         return new LayoutWeightElement(sA.r(weight, Float.MAX_VALUE), true);
      }
   }
}
