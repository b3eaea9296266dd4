/*
 * One shared accessor returns an activity's OnBackInvokedDispatcher, where back callbacks are
 * registered; getOnBackInvokedDispatcher exists only from API 33.
 */
package unnamed;

import android.app.Activity;
import android.window.OnBackInvokedDispatcher;

/**
 * The API 33 back-invoked dispatcher of an activity.
 */
public final class BackInvokerHolder {
    public static final BackInvokerHolder INSTANCE = new BackInvokerHolder();

    public final OnBackInvokedDispatcher getInvoker(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }
}
