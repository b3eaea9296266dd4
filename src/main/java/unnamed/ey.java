package unnamed;

/**
 * How text is drawn: filled or stroked (Compose ui-graphics DrawStyle).
 */
public abstract class ey {
   /** Kotlin's roundToInt, as the files call it. */
   public static int M(double value) {
      return kotlin.math.MathKt.roundToInt(value);
   }
}
