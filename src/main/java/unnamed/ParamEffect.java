/*
 * Duration-based animation spec holding two ints and a spec object. a() turns them into a
 * VectorizedTween and ignores its converter argument. equals needs the same type and equal fields,
 * and hashCode mixes the same three fields, so equal specs hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ParamEffect implements DurationBasedAnimationSpec {
   public final int width;
   public final int height;
   public final hi spec;

   @Override
   public VectorizedDurationBasedAnimationSpec a(TwoWayConverterImpl style) {
      // Each call builds a new VectorizedTween from the three fields.
      return new VectorizedTween(this.width, this.height, this.spec);
   }

   public ParamEffect(int width, int height, hi spec) {
      super();
      this.width = width;
      this.height = height;
      this.spec = spec;
   }

   @Override
   public boolean equals(Object other) {
      return other instanceof ParamEffect && ((ParamEffect)other).width == this.width && ((ParamEffect)other).height == this.height && Intrinsics.areEqual(((ParamEffect)other).spec, this.spec);
   }

   @Override
   public int hashCode() {
      // Mixes width, then spec, then height; this order need not match the constructor, only cover
      // the fields equals compares.
      return ((this.width * 31 + this.spec.hashCode()) * 31 + this.height);
   }
}
