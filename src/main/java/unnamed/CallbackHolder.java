package unnamed;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

/**
 * Back dispatching of an activity: its callback goes to the platform's back-invoked dispatcher
 * once that is known (androidx.activity OnBackPressedDispatcher).
 */
public final class CallbackHolder {
    public OnBackInvokedDispatcher dispatcher;
    public OnBackInvokedCallback callback;
    public boolean registered;

    /** Registers the callback with the dispatcher at default priority, once. */
    public final void register(OnBackInvokedCallback callback) {
        if (this.dispatcher != null && callback != null && !this.registered) {
            this.dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
            this.registered = true;
        }
    }

    public final void invokeCallback() {
        if (this.callback != null) {
            this.callback.onBackInvoked();
        }
    }
}
