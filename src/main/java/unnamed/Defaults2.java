package unnamed;

public abstract class Defaults2 {
   public static final QI DEFAULT_VALUE;

   static {
      // QI.l is passed to TT.r before being published.
      QI value = QI.l;
      TT.r(3, value);
      DEFAULT_VALUE = value;
   }
}
