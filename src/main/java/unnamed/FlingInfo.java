/*
 * Immutable value holding a fling's starting velocity, the distance it covers and its duration.
 * Equality and hashing use all three fields. The floats are compared with Float.compare, so NaN
 * equals NaN and 0.0f differs from -0.0f, which stays consistent with Float.hashCode.
 */
package unnamed;

public final class FlingInfo {
   public final float initialVelocity;
   public final float distance;
   public final long duration;

   public FlingInfo(float initialVelocity, float distance, long duration) {
      super();
      this.initialVelocity = initialVelocity;
      this.distance = distance;
      this.duration = duration;
   }

   @Override
   public String toString() {
      return "FlingInfo(initialVelocity=" + this.initialVelocity + ", distance=" + this.distance + ", duration=" + this.duration + ")";
   }

   @Override
   public int hashCode() {
      // Folds the fields in the same order equals checks them, using multiplier 31.
      int result = Float.hashCode(this.initialVelocity);
      result = result * 31 + Float.hashCode(this.distance);
      return result * 31 + Long.hashCode(this.duration);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FlingInfo)) {
         return false;
      } else if (Float.compare(this.initialVelocity, ((FlingInfo)other).initialVelocity) != 0) {
         return false;
      } else if (Float.compare(this.distance, ((FlingInfo)other).distance) != 0) {
         return false;
      } else {
         return this.duration == ((FlingInfo)other).duration;
      }
   }
}
