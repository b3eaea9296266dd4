/*
 * Wraps a pair of lambdas as a Saver, so saved state passes through them.
 */
package unnamed

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

/** Compose's Saver(save, restore). */
class zs(private val save: (SaverScope, Any?) -> Any?, private val restore: (Any) -> Any?) : Saver<Any?, Any> {
    override fun SaverScope.save(value: Any?): Any? = save(this, value)

    /**
     * invoke is spelled out because restore(value) would call this method again, not the lambda.
     */
    override fun restore(value: Any): Any? = restore.invoke(value)
}
