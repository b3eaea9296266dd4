/*
 * Coroutine body bound to an owner. i builds a fresh instance through l and runs o on it with
 * uU.a. o rethrows a failed result, then sets owner.e to true and calls owner.g.e(null) before
 * returning uU.a. l ignores its value argument and always builds a new instance for the same
 * owner.
 */
package unnamed;

import kotlin.ResultKt;

public final class OwnerSuspendLambda extends CompiledSuspendLambda implements im {
   public final iF owner;

   @Override
   public final Object i(Object scope, Object completion) {
      OwnerSuspendLambda lambda = (OwnerSuspendLambda)this.l((hd)completion, scope);
      uU unit = uU.a;
      lambda.o(unit);
      return unit;
   }

   @Override
   public final Object o(Object result) {
      ResultKt.throwOnFailure(result);
      iF owner = this.owner;
      owner.e = true;
      owner.g.e(null);
      return uU.a;
   }

   @Override
   public final hd l(hd completion, Object value) {
      return new OwnerSuspendLambda(this.owner, completion);
   }

   public OwnerSuspendLambda(iF owner, hd completion) {
      super(2, completion);
      this.owner = owner;
   }
}
