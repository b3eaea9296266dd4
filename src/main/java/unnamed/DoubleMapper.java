package unnamed;

import kotlin.ranges.RangesKt;

/**
 * Any mode other than 0 takes the second branch; both pass source.e and source.f to coerceIn.
 */
public final class DoubleMapper implements DoubleFunction {
   public final int mode;
   public final Rgb source;

   public DoubleMapper(Rgb source, int mode) {
      this.mode = mode;
      this.source = source;
   }

   // Mode 0 applies the transfer function and clamps the result; otherwise the input is clamped first.
   @Override
   public final double invoke(double value) {
      switch(this.mode) {
         case 0:
            return RangesKt.coerceIn(this.source.k.invoke(value), this.source.e, this.source.f);
         default:
            return this.source.n.invoke(RangesKt.coerceIn(value, this.source.e, this.source.f));
      }
   }
}
