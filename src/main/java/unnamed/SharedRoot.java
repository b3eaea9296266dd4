package unnamed;

public abstract class SharedRoot extends t {
   /**
    * Single KindMarker built with 7, created when the class loads.
    */
   public static final KindMarker DEFAULT_CONFIG = new KindMarker(7);

   protected SharedRoot() {
      super(null);
   }
}
