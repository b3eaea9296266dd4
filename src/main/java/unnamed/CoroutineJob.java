/*
 * Contract for a job that is also a context element: it can be cancelled with a cause, reports
 * whether it is active or cancelled and who its parent is, attaches children, and registers
 * completion handlers that return a DisposableHandle.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface CoroutineJob extends ContextElement {
   Object attachChild(final ContinuationImpl continuation);

   void cancel(final CancellationException cause);

   boolean isActive();

   CancellationException getCancellationException();

   CoroutineJob getParent();

   boolean isCancelled();

   DisposableHandle invokeOnCompletion(final Action handler);

   DisposableHandle invokeOnCompletionWithOptions(boolean onCancelling, boolean invokeImmediately, CompletionCallback handler);

   ChildLink attachChildHandle(final StopCondition child);
}
