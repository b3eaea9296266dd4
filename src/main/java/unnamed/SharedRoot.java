package unnamed;

public abstract class SharedRoot extends t {
   /**
    * Single E8 built with 7, created when the class loads.
    */
   public static final E8 DEFAULT_CONFIG = new E8(7);

   protected SharedRoot() {
      super(null);
   }
}
