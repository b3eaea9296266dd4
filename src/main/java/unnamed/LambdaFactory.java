/*
 * Hands a key, a block and the current Composer to ComposableLambdas.composable and returns its
 * ComposableLambda as is.
 */
package unnamed;

/**
 * rememberComposableLambda (ComposableLambdas.composable).
 */
public final class LambdaFactory {
    private LambdaFactory() {
    }

    public static androidx.compose.runtime.internal.ComposableLambda create(int key, Object block, androidx.compose.runtime.Composer composer) {
        return ComposableLambdas.composable(key, block, composer);
    }
}
