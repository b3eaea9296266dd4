package unnamed;

/**
 * Any mode other than 0 compares against maxValueState; b returns a boxed Boolean.
 */
public final class ComparisonCheck extends ps implements em {
   public final int mode;
   public final ScrollPositionState state;

   public ComparisonCheck(ScrollPositionState state, int mode) {
      super(0);
      this.mode = mode;
      this.state = state;
   }

   // Mode 0 checks for a positive value; otherwise checks that the value is below the maximum.
   @Override
   public final Object b() {
      boolean result;
      switch(this.mode) {
         case 0:
            result = this.state.valueState.getIntValue() > 0;
            break;
         default:
            result = this.state.valueState.getIntValue() < this.state.maxValueState.getIntValue();
      }

      return result;
   }
}
