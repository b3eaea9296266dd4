package unnamed;

public final class SingletonComparator {
   @Override
   public int hashCode() {
      // Every instance hashes the same, since t1.G is shared.
      return t1.G.hashCode();
   }

   // Every instance carries the same shared value, so only the type is compared.
   @Override
   public boolean equals(Object other) {
      return other instanceof SingletonComparator && t1.G.equals(t1.G);
   }
}
