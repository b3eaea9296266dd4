package unnamed;

public abstract class Defaults2 {
   public static final EmitFun DEFAULT_VALUE;

   static {
      // EmitFun.INSTANCE is passed to TT.r before being published.
      EmitFun value = EmitFun.INSTANCE;
      TT.r(3, value);
      DEFAULT_VALUE = value;
   }
}
