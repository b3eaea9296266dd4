package unnamed;

public final class ResumableCall extends id {
   public Object result;
   public int label;
   public MutexImpl callContext;
   public boolean flag;
   public final MutexSuspendFunction factory;

   // Stores the result, marks the continuation as resumed and re-enters the suspend call.
   @Override
   public final Object o(Object result) {
      this.result = result;
      // Setting the sign bit leaves the other bits of label unchanged.
      this.label |= Integer.MIN_VALUE;
      // Re-enters with a null context and this object as the continuation.
      return this.factory.c((MutexImpl)null, this);
   }

   public ResumableCall(MutexSuspendFunction factory, id completion) {
      super(completion);
      this.factory = factory;
   }
}
