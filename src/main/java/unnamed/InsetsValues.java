/*
 * Immutable value holding four integer insets, compared and hashed over all four fields and
 * printed with their names.
 */
package unnamed;

public final class InsetsValues {
   public final int left;
   public final int top;
   public final int right;
   public final int bottom;

   public InsetsValues(int left, int top, int right, int bottom) {
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
   }

   @Override
   public final boolean equals(final Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof InsetsValues)) {
         return false;
      } else {
         InsetsValues values = (InsetsValues)other;
         // Fields are compared in the order left, top, right, bottom, stopping at the first
         // difference.
         if (this.left != values.left) {
            return false;
         } else if (this.top != values.top) {
            return false;
         } else if (this.right != values.right) {
            return false;
         } else {
            return this.bottom == values.bottom;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Integer.hashCode returns the value itself, so (1, 2, 3, 4) hashes to ((1*31+2)*31+3)*31+4
      // = 31810.
      int result = Integer.hashCode(this.left);
      result = result * 31 + Integer.hashCode(this.top);
      result = result * 31 + Integer.hashCode(this.right);
      result = result * 31 + Integer.hashCode(this.bottom);
      return result;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("InsetsValues(left=");
      builder.append(this.left);
      builder.append(", top=");
      builder.append(this.top);
      builder.append(", right=");
      builder.append(this.right);
      builder.append(", bottom=");
      return HashUtils.appendAndClose(builder, this.bottom, ')');
   }
}
