/*
 * Tries a list of fonts one after another in a coroutine and publishes the first one that loads as
 * Compose state, after post-processing it with the request's options, weight and style. When the
 * loop ends, the completion callback receives the final value. processSegments drives the loop and
 * calls loadFontWithTimeout through the cache's load, which turns timeouts and load errors into
 * null so that the loop moves on to the next font.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontLoadingStrategy
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import androidx.compose.runtime.State

/**
 * Загрузчик шрифтов.
 */
class FontLoader(
    private val fonts: List<Font>,
    initialValue: Any?,
    private val request: TypefaceRequest,
    private val fontFamilyResolver: FontCache,
    private val onAllFontsLoaded: Action,
    private val resolvingGroup: ResolveContext
) : State<Any?> {

    /**
     * Structural equality means that assigning an equal result does not notify readers.
     */
    private val state: MutableState<Any?> = mutableStateOf(initialValue, structuralEqualityPolicy())

    override val value: Any? get() = state.value

    /**
     * Cleared when processSegments ends, whether by success, exhaustion or cancellation.
     */
    var actualProduct: Boolean = true

    suspend fun processSegments() {
        try {
            for (font in fonts) {
                if (FontLoadingStrategy.isSame(font.loadingStrategy, 2)) {
                    val result = fontFamilyResolver.load(font, resolvingGroup) { loadFontWithTimeout(font) }
                    if (result != null) {
                        state.value = FontPostProcessor.apply(request.options, result, font, request.weight, request.style)
                        return
                    }
                    // Lets other coroutines run between failed attempts and also serves as a
                    // cancellation point.
                    yield()
                }
            }
        } finally {
            // Read before the callback so the result tells whether the loop ended while the
            // coroutine was still active or after it was cancelled.
            val active = coroutineContext.isActive
            actualProduct = false
            onAllFontsLoaded.invoke(FontLoadResult(state.value, active))
        }
    }

    suspend fun loadFontWithTimeout(font: Font): Any? {
        return try {
            withTimeout(timeMillis = 15_000L) { fontFamilyResolver.awaitLoad(font) }
        } catch (e: CancellationException) {
            // Still active: the timeout fired, not the caller's cancellation.
            if (coroutineContext.isActive) {
                null
            } else {
                throw e
            }
        } catch (e: Exception) {
            val handler = coroutineContext[CoroutineExceptionHandler]
            handler?.handleException(coroutineContext, IllegalStateException("Unable to load font $font", e))
            null
        }
    }
}
