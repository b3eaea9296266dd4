/*
 * A lifecycle observer that, on ON_CREATE, gets the OnBackInvokedDispatcher for the host from
 * BackInvokerHolder. It stores the dispatcher on the holder and registers the holder's callback;
 * every other event is ignored.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

public final class LifecycleBackCallbackObserver implements LifecycleEventObserver {
    public final CallbackHolder holder;
    public final HostComponent host;

    public LifecycleBackCallbackObserver(CallbackHolder holder, HostComponent host) {
        this.holder = holder;
        this.host = host;
    }

    @Override // unnamed.LifecycleEventObserver
    public final void onStateChanged(LifecycleSource source, LifecycleEvent event) {
        CallbackHolder holder = this.holder;
        HostComponent host = this.host;
        // host is checked under the name "this$0" before use.
        Checks.checkNotNullParameter(host, "this$0");
        if (event == LifecycleEvent.ON_CREATE) {
            OnBackInvokedDispatcher dispatcher = BackInvokerHolder.INSTANCE.getInvoker(host);
            Checks.checkNotNullParameter(dispatcher, "invoker");
            // Each ON_CREATE overwrites the stored dispatcher and calls register again with the
            // same callback.
            holder.dispatcher = dispatcher;
            holder.register(holder.callback);
        }
    }
}
