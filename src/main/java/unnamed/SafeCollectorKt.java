package unnamed;

public abstract class SafeCollectorKt {
   public static final EmitFun emitFun;

   static {
      // EmitFun.INSTANCE is passed to beforeCheckcastToFunctionOfArity before being published.
      EmitFun value = EmitFun.INSTANCE;
      kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(value, 3);
      emitFun = value;
   }
}
