/*
 * Static entry points that remember a composable lambda or an activity-result launcher through the
 * given composer. composable and composableLambda give the same result, since both end in one
 * rememberComposableLambda call with tracked set to true.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Compose's rememberComposableLambda(key, tracked = true, block).
 */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    public static ComposableLambda composable(int key, Object block, Composer composer) {
        // Delegates instead of repeating the call, so both names keep identical arguments.
        return composableLambda(key, block, composer);
    }

    public static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        // The lambda lives in the composer's slot table under key, so each call must use a key
        // unique at its call site.
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    /** activity-compose's rememberLauncherForActivityResult(contract, onResult). */
    public static androidx.activity.compose.ManagedActivityResultLauncher rememberLauncher(androidx.activity.result.contract.ActivityResultContract contract,
            kotlin.jvm.functions.Function1 onResult, Composer composer) {
        return androidx.activity.compose.ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, onResult, composer, 0);
    }
}
