package unnamed;

public abstract class SafeCollectorKt {
   public static final EmitFun emitFun;

   static {
      // EmitFun.INSTANCE is passed to TT.r before being published.
      EmitFun value = EmitFun.INSTANCE;
      TT.r(3, value);
      emitFun = value;
   }
}
