/*
 * Immutable value for a line segment from point a to point b given in latitude and longitude,
 * tagged with a sector index and an optional heading, with field-by-field equality, hashing and a
 * string form naming every field.
 */
package unnamed;

public final class LineSegmentInput {
   public final int sectorIndex;
   public final double aLat;
   public final double aLon;
   public final double bLat;
   public final double bLon;
   public final Double headingDeg;

   public LineSegmentInput(int sectorIndex, double aLat, double aLon, double bLat, double bLon, Double headingDeg) {
      this.sectorIndex = sectorIndex;
      this.aLat = aLat;
      this.aLon = aLon;
      this.bLat = bLat;
      this.bLon = bLon;
      this.headingDeg = headingDeg;
   }

   @Override
   public final boolean equals(final Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LineSegmentInput)) {
         return false;
      } else {
         LineSegmentInput input = (LineSegmentInput)other;
         if (this.sectorIndex != input.sectorIndex) {
            return false;
         } else if (Double.compare(this.aLat, input.aLat) != 0) {
            return false;
         } else if (Double.compare(this.aLon, input.aLon) != 0) {
            return false;
         } else if (Double.compare(this.bLat, input.bLat) != 0) {
            return false;
         } else if (Double.compare(this.bLon, input.bLon) != 0) {
            return false;
         } else {
            return Checks.areEqual(this.headingDeg, input.headingDeg);
         }
      }
   }

   @Override
   public final int hashCode() {
      int result = Integer.hashCode(this.sectorIndex) * 31;
      result = FloatHashUtils.mix(this.aLat, result, 31);
      result = FloatHashUtils.mix(this.aLon, result, 31);
      result = FloatHashUtils.mix(this.bLat, result, 31);
      result = FloatHashUtils.mix(this.bLon, result, 31);
      Double heading = this.headingDeg;
      // A null heading adds 0 to the hash; otherwise the boxed Double's hashCode is added with no
      // further multiply.
      return result + (heading == null ? 0 : heading.hashCode());
   }

   @Override
   public final String toString() {
      return "LineSegmentInput(sectorIndex=" + this.sectorIndex + ", aLat=" + this.aLat + ", aLon=" + this.aLon + ", bLat=" + this.bLat + ", bLon=" + this.bLon + ", headingDeg=" + this.headingDeg + ")";
   }
}
