/*
 * Incomplete state with no node list: b() reports isActive, and toString prints Empty{Active} or
 * Empty{New}.
 */
package unnamed;

public final class Empty implements Incomplete {
   public final boolean isActive;

   public Empty(boolean active) {
      this.isActive = active;
   }

   @Override
   public final NodeList e() {
      // Returns null for both active and inactive instances.
      return null;
   }

   @Override
   public final boolean b() {
      return this.isActive;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Empty{");
      String state;
      if (this.isActive) {
         state = "Active";
      } else {
         state = "New";
      }

      return builder.append(state).append('}').toString();
   }
}
