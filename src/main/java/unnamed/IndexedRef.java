package unnamed;

public final class IndexedRef {
   public final int index;
   public final E8 ref;

   /**
    * Takes the reference first and the index second.
    */
   public IndexedRef(E8 ref, int index) {
      super();
      this.index = index;
      this.ref = ref;
   }
}
