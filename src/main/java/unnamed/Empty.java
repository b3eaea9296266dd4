package unnamed;

/**
 * e() always returns null, and b() only reports the flag fixed at construction, which toString
 * shows as Active or New.
 */
public final class Empty implements Incomplete {
   public final boolean d;

   public Empty(boolean active) {
      this.d = active;
   }

   @Override
   public final NodeList e() {
      return null;
   }

   @Override
   public final boolean b() {
      return this.d;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Empty{");
      String state;
      if (this.d) {
         state = "Active";
      } else {
         state = "New";
      }

      return builder.append(state).append('}').toString();
   }
}
