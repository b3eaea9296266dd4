package unnamed;

public enum Gv {
   ON_CREATE,
   ON_START,
   ON_RESUME,
   ON_PAUSE,
   ON_STOP,
   ON_DESTROY,
   ON_ANY;

   public static final LifecycleEventCompanion Companion = new LifecycleEventCompanion();

   /**
    * Gives the state reached after the event, so ON_STOP maps back to CREATED and ON_PAUSE to
    * STARTED; ON_ANY throws.
    */
   public final Hv a() {
      Hv state;
      switch (this) {
         case ON_CREATE:
         case ON_STOP:
            state = Hv.CREATED;
            break;
         case ON_START:
         case ON_PAUSE:
            state = Hv.STARTED;
            break;
         case ON_RESUME:
            state = Hv.RESUMED;
            break;
         case ON_DESTROY:
            state = Hv.DESTROYED;
            break;
         default:
            throw new IllegalArgumentException(this + " has no target state");
      }

      return state;
   }
}
