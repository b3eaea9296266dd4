package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Process
import androidx.core.graphics.TypefaceCompat
import androidx.core.provider.FontsContractCompat
import androidx.core.provider.FontsContractCompat.FontRequestCallback
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import androidx.compose.ui.text.font.FontLoadingStrategy

// What FontLoader (Compose's AsyncFontListLoader) and DataSourceCollectCoroutine call, on Compose's font API.

/** The platform loader a font is loaded with (Compose's PlatformFontLoader): its cache key and the load itself. */
interface ResolveContext {
	val cacheKey: Any?

	suspend fun awaitLoad(font: Font): Any?
}

/** Whether a font's loading strategy has the given value (2 = Async). */
fun androidx.compose.ui.text.font.FontLoadingStrategy.Companion.isSame(strategy: FontLoadingStrategy, value: Int): Boolean =
	strategy.value == value

/** The typeface asked for (Compose's TypefaceRequest): the synthesis allowed, weight and style. */
class TypefaceRequest(val options: FontSynthesis, val weight: FontWeight, val style: FontStyle)

/**
 * A loader's outcome (Compose's TypefaceResult.Immutable): the typeface, and whether it may be cached. A provider
 * font fetch (androidx core's FontRequestWorker.TypefaceResult) reads it as the typeface, or the reason it failed.
 */
class FontLoadResult(@JvmField val value: Any?, @JvmField val cacheable: Boolean) {
	@JvmField val typeface: Typeface? = value as? Typeface

	/** Why the fetch failed (a FontRequestCallback FAIL_REASON_ code); 0 when a typeface was loaded. */
	@JvmField var reason: Int = 0

	constructor(reason: Int) : this(null, false) {
		this.reason = reason
	}
}

/**
 * The cache of asynchronously loaded fonts (Compose's AsyncTypefaceCache): load runs the block once per
 * font and loader (its cache key) and keeps a non-null result; awaitLoad loads the font with the loader.
 */
class FontCache(private val loader: ResolveContext) {
	private val loaded = HashMap<Pair<Font, Any?>, Any>()

	suspend fun load(font: Font, context: ResolveContext, block: suspend () -> Any?): Any? {
		val key = font to context.cacheKey
		synchronized(loaded) { loaded[key] }?.let { return it }
		val result = block() ?: return null
		synchronized(loaded) { loaded[key] = result }
		return result
	}

	suspend fun awaitLoad(font: Font): Any? = loader.awaitLoad(font)

	/** androidx core's FontRequestWorker statics, which FontRequestLoader reads under this name. */
	companion object {
		/** Provider fonts fetched, by request id and style. */
		@JvmField val memoryCache = LruCache()

		/** Guards pendingRequests. */
		@JvmField val lock = Any()

		/** The replies waiting for a fetch under way, by its key. */
		@JvmField val pendingRequests = PendingMap()

		/** Runs asynchronous fetches, one at a time, on a background thread that ends when idle. */
		@JvmField val executor = ThreadPoolExecutor(0, 1, 10000, TimeUnit.MILLISECONDS, LinkedBlockingDeque()) { task ->
			Thread({
				Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
				task.run()
			}, "fonts-androidx")
		}.apply { allowCoreThreadTimeOut(true) }

		/** Fetches the request's font from its provider (FontRequestWorker.getFontSync) and caches it under key. */
		@JvmStatic
		fun loadFont(key: String, context: Context, request: DatabaseHolder): FontLoadResult {
			memoryCache.get(key)?.let { return FontLoadResult(it, true) }
			val result = try {
				FontsContractCompat.fetchFonts(context, null, request.fontRequest!!)
			} catch (e: PackageManager.NameNotFoundException) {
				return FontLoadResult(FontRequestCallback.FAIL_REASON_PROVIDER_NOT_FOUND)
			}
			val status = fetchStatus(result)
			if (status != 0) return FontLoadResult(status)
			val typeface = TypefaceCompat.createFromFontInfo(context, null, result.fonts, 0)
				?: return FontLoadResult(FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR)
			memoryCache.put(key, typeface)
			return FontLoadResult(typeface, true)
		}

		/** 0 when the provider answered with fonts that all loaded, else the reason they can't be used. */
		private fun fetchStatus(result: FontsContractCompat.FontFamilyResult): Int {
			if (result.statusCode != FontsContractCompat.FontFamilyResult.STATUS_OK) {
				return if (result.statusCode == FontsContractCompat.FontFamilyResult.STATUS_WRONG_CERTIFICATES) {
					FontRequestCallback.FAIL_REASON_WRONG_CERTIFICATES
				} else {
					FontRequestCallback.FAIL_REASON_PROVIDER_NOT_FOUND
				}
			}
			val fonts = result.fonts
			if (fonts == null || fonts.isEmpty()) return FontRequestCallback.FAIL_REASON_FONT_NOT_FOUND
			for (font in fonts) {
				val code = font.resultCode
				if (code != FontsContractCompat.Columns.RESULT_CODE_OK) {
					return if (code < 0) FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR else code
				}
			}
			return 0
		}
	}
}

/** Compose's FontSynthesis.synthesizeTypeface: bold or italic made from a typeface the font lacks. */
object FontPostProcessor {
	fun apply(synthesis: FontSynthesis, typeface: Any, font: Font, weight: FontWeight, style: FontStyle): Any {
		if (typeface !is Typeface) return typeface
		val synthesizeWeight = (synthesis == FontSynthesis.All || synthesis == FontSynthesis.Weight) &&
			weight >= FontWeight.W600 && font.weight < FontWeight.W600
		val synthesizeStyle = (synthesis == FontSynthesis.All || synthesis == FontSynthesis.Style) &&
			style != font.style
		if (!synthesizeWeight && !synthesizeStyle) return typeface
		val italic = if (synthesizeStyle) style == FontStyle.Italic else font.style == FontStyle.Italic
		val bold = if (synthesizeWeight) true else font.weight >= FontWeight.W600
		val platformStyle = when {
			bold && italic -> Typeface.BOLD_ITALIC
			bold -> Typeface.BOLD
			italic -> Typeface.ITALIC
			else -> Typeface.NORMAL
		}
		return Typeface.create(typeface, platformStyle)
	}
}

/** Runs processSegments as a suspend call resumed on completion: its value, or the suspended marker. */
@Suppress("UNCHECKED_CAST")
fun FontLoader.load(completion: Continuation<*>): Any? =
	(this::processSegments as suspend () -> Unit).startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
