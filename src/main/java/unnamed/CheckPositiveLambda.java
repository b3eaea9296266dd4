/*
 * Suspend lambda that answers whether a number is positive: i converts the argument to float, l
 * builds a fresh instance holding it in threshold, and o returns threshold > 0.
 */
package unnamed;

import kotlin.ResultKt;

public final class CheckPositiveLambda extends CompiledSuspendLambda implements im {
   public float threshold;

   public CheckPositiveLambda(int arity, hd completion) {
      super(arity, completion);
   }

   @Override
   public final Object i(Object value, Object continuation) {
      float floatValue = ((Number)value).floatValue();
      Object lambda = this.l((hd)continuation, floatValue);
      return ((CheckPositiveLambda)lambda).o(uU.a);
   }

   @Override
   public final hd l(hd continuation, Object value) {
      CheckPositiveLambda lambda = new CheckPositiveLambda(2, continuation);
      lambda.threshold = ((Number)value).floatValue();
      return lambda;
   }

   @Override
   public final Object o(Object result) {
      ResultKt.throwOnFailure(result);
      // Zero, negative values and NaN all give false, while 0.5 gives true.
      return this.threshold > 0.0F;
   }
}
