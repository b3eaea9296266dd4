/*
 * OkioTimeout that sends each overridden call, a through h, to a delegate held in a public field.
 * Every read and change of the timeout therefore acts on whichever delegate is set at the moment
 * of the call. The constructor and g reject a null argument through Kotlin's null checks.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;

public final class ForwardingTimeout extends OkioTimeout {
   /**
    * Not final: after reassignment, later calls go to the new delegate.
    */
   public OkioTimeout delegate;

   @Override
   public OkioTimeout a() {
      return this.delegate.a();
   }

   @Override
   public OkioTimeout b() {
      return this.delegate.b();
   }

   @Override
   public long c() {
      return this.delegate.c();
   }

   @Override
   public OkioTimeout d(long deadlineNanoTime) {
      return this.delegate.d(deadlineNanoTime);
   }

   @Override
   public boolean e() {
      return this.delegate.e();
   }

   @Override
   public void f() throws InterruptedIOException {
      this.delegate.f();
   }

   @Override
   public OkioTimeout g(long timeout, TimeUnit unit) {
      Intrinsics.checkNotNullParameter(unit, "unit");
      return this.delegate.g(timeout, unit);
   }

   @Override
   public long h() {
      return this.delegate.h();
   }

   public ForwardingTimeout(OkioTimeout delegate) {
      Intrinsics.checkNotNullParameter(delegate, "delegate");
      this.delegate = delegate;
   }
}
