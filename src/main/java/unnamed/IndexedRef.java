/*
 * Immutable pairing of a KindMarker reference with an int index.
 */
package unnamed;

public final class IndexedRef {
   public final int index;
   public final KindMarker ref;

   public IndexedRef(KindMarker ref, int index) {
      super();
      this.index = index;
      this.ref = ref;
   }
}
