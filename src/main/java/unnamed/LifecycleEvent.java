/*
 * Lifecycle events, each of which a() maps to the state it leads to.
 */
package unnamed;

public enum LifecycleEvent {
   ON_CREATE,
   ON_START,
   ON_RESUME,
   ON_PAUSE,
   ON_STOP,
   ON_DESTROY,
   ON_ANY;

   public static final LifecycleEventCompanion Companion = new LifecycleEventCompanion();

   public final LifecycleState a() {
      LifecycleState state;
      switch (this) {
         case ON_CREATE:
         // ON_CREATE and ON_STOP both land in CREATED, and ON_START and ON_PAUSE both land in
         // STARTED, so moving up or down arrives at the same state.
         case ON_STOP:
            state = LifecycleState.CREATED;
            break;
         case ON_START:
         case ON_PAUSE:
            state = LifecycleState.STARTED;
            break;
         case ON_RESUME:
            state = LifecycleState.RESUMED;
            break;
         case ON_DESTROY:
            state = LifecycleState.DESTROYED;
            break;
         default:
            // ON_ANY is the only constant that reaches this default.
            throw new IllegalArgumentException(this + " has no target state");
      }

      return state;
   }
}
