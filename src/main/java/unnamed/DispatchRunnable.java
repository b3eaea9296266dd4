/*
 * A single Runnable type whose kind code decides what run does. It can give a typeface to a
 * registry's primary handle, deliver a result or event to a TimerHandle, pass a value to a
 * receiver, start an animator after preparing its view, or drain a BoundedTaskQueue. The
 * constructors fix kind and fill target and payload; when draining, payload is the queue and
 * target is the task currently running.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Typeface;
import android.view.View;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object payload;
    public Object target;

    public DispatchRunnable(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Queue-draining form: kind 2, with target starting as the first task to run.
     */
    public DispatchRunnable(BoundedTaskQueue target, Runnable runnable) {
        this.kind = 2;
        this.payload = target;
        this.target = runnable;
    }

    /**
     * Animation form: kind 5 reaches the default branch, with the view as target and the animator
     * as payload.
     */
    public DispatchRunnable(View target, AnimationTarget view, GyroSampleDao renderNode, ValueAnimator valueAnimator) {
        this.kind = 5;
        this.target = target;
        this.payload = valueAnimator;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                SessionRegistry sessionRegistry = (SessionRegistry) ((RegistryReference) this.target).registry;
                // Nothing happens when the reference no longer holds a registry.
                if (sessionRegistry != null) {
                    ((TimerHandle) sessionRegistry.primary).onTypeface((Typeface) this.payload);
                    return;
                }
                return;
            case 1:
                ((TimerHandle) this.target).onResult((ResultPayload) this.payload);
                return;
            case 2:
                break;
            case 3:
                ((ValueReceiver) this.target).receive(this.payload);
                return;
            case 4:
                ((TimerHandle) this.payload).onEvent((EventPayload) this.target);
                return;
            default:
                ViewPreparation.prepare((View) this.target);
                ((ValueAnimator) this.payload).start();
                return;
        }

        // Run queued tasks in place; after 16 of them, hand the rest back to the scheduler if it asks for it.
        int i = 0;
        while (true) {
            try {
                ((Runnable) this.target).run();
            } catch (Throwable th) {
                // A failing task is reported, and the loop moves on to the next one.
                CoroutineExceptions.handleCoroutineException(EmptyContext.INSTANCE, th);
            }
            BoundedTaskQueue queue = (BoundedTaskQueue) this.payload;
            Runnable runnable = queue.pollNext();
            if (runnable != null) {
                // target moves forward before any hand-off, so a re-dispatched run resumes at the
                // next task instead of repeating the last one.
                this.target = runnable;
                i++;
                // i is never reset, so after 16 tasks every later task checks needsDispatch again.
                if (i >= 16) {
                    TaskScheduler scheduler = queue.scheduler;
                    if (scheduler.needsDispatch()) {
                        scheduler.dispatch(queue, this);
                        return;
                    }
                }
            } else {
                return;
            }
        }
    }
}
