package unnamed;

/**
 * Any mode other than 0 takes the second branch; both pass source.e and source.f to sA.s.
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
            return sA.s(this.source.k.invoke(value), this.source.e, this.source.f);
         default:
            return this.source.n.invoke(sA.s(value, this.source.e, this.source.f));
      }
   }
}
