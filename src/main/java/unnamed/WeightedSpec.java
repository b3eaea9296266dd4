/*
 * Finite animation spec that produces a VectorizedSpringSpec from two floats and an optional key,
 * which the style's convertToVector turns into an AnimationVector. equals compares the floats with
 * == and the key with null-safe equality. hashCode covers the same three fields and maps a null
 * key to 0.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class WeightedSpec implements FiniteAnimationSpec {
   public final float minScale;
   public final float maxScale;
   public final Object key;

   @Override
   public VectorizedFiniteAnimationSpec a(TwoWayConverterImpl style) {
      // A null key stays null without any lookup in style.convertToVector.
      AnimationVector resolvedKey = this.key == null ? null : (AnimationVector)style.convertToVector.k(this.key);
      // minScale and maxScale pass to the spring spec in the same order.
      return new VectorizedSpringSpec(this.minScale, this.maxScale, resolvedKey);
   }

   @Override
   public boolean equals(Object other) {
      return other instanceof WeightedSpec && ((WeightedSpec)other).minScale == this.minScale && ((WeightedSpec)other).maxScale == this.maxScale && Intrinsics.areEqual(((WeightedSpec)other).key, this.key);
   }

   @Override
   public int hashCode() {
      return ((this.key != null ? this.key.hashCode() : 0) * 31 + Float.hashCode(this.minScale)) * 31 + Float.hashCode(this.maxScale);
   }

   public WeightedSpec(Object key) {
      // Defaults to 1.0F for minScale and 1500.0F for maxScale.
      this(1.0F, 1500.0F, key);
   }

   public WeightedSpec(float minScale, float maxScale, Object key) {
      super();
      this.minScale = minScale;
      this.maxScale = maxScale;
      this.key = key;
   }
}
