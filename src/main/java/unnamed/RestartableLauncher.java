/*
 * Keeps at most one coroutine job in a scope built from the given context. restart cancels any job
 * still held and launches block again. cancelCurrent and cancelAndClear both cancel with a
 * LeftScopeException and drop the reference.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class RestartableLauncher implements LifecycleHooks {
   public final Function2 block;
   public final CoroutineScope scope;
   public Job job;

   public RestartableLauncher(CoroutineContext context, Function2 block) {
      this.block = block;
      this.scope = Checks.createCoroutineScope(context);
   }

   @Override
   public final void cancelCurrent() {
      Job current = this.job;
      if (current != null) {
         current.cancel(new LeftScopeException());
      }

      this.job = null;
   }

   @Override
   public final void restart() {
      Job current = this.job;
      if (current != null) {
         CancellationException cause = new CancellationException("Old job was still running!");
         cause.initCause(null);
         current.cancel(cause);
      }

      Function2 block = this.block;
      // The new job replaces the field at once, even if the old one is still finishing its
      // cancellation.
      this.job = Launcher.launch(this.scope, null, null, block, 3);
   }

   @Override
   public final void cancelAndClear() {
      Job current = this.job;
      if (current != null) {
         current.cancel(new LeftScopeException());
      }

      this.job = null;
   }
}
