package unnamed

import android.view.View
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.core.view.ViewCompat

/** Disposable effects; kind 8 keeps a WindowInsetsHolder's insets up to date while the view is shown. */
class WindowInsetsEffect(private val holder: Any?, private val kind: Int, private val arg: Any?) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val insets = holder as WindowInsetsHolder
        val view = arg as View
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, windowInsets ->
            insets.update(windowInsets)
            windowInsets
        }
        ViewCompat.getRootWindowInsets(view)?.let { insets.update(it) }
        ViewCompat.requestApplyInsets(view)
        return object : DisposableEffectResult {
            override fun dispose() {
                ViewCompat.setOnApplyWindowInsetsListener(view, null)
            }
        }
    }
}
