package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Handler
import androidx.collection.SimpleArrayMap
import androidx.core.content.res.FontResourcesParserCompat
import androidx.core.graphics.TypefaceCompatApi26Impl
import androidx.core.graphics.TypefaceCompatApi28Impl
import androidx.core.graphics.TypefaceCompatApi29Impl
import androidx.core.provider.FontsContractCompat.FontRequestCallback
import androidx.core.util.Consumer
import java.util.concurrent.Callable

// The types FontRequestLoader (androidx core's TypefaceCompat.createFromResourcesFamilyXml with
// FontRequestWorker inlined) names, on androidx core's font classes.

/** TypefaceCompat's implementation for the API level: makes a typeface from a font family's resource files. */
abstract class TypefaceCompatImpl {
	abstract fun createFromResource(context: Context, request: ResourceFontRequest, resources: Resources): Typeface?
}

/** TypefaceCompatApi29Impl. */
class Api29Implementation : TypefaceCompatImpl() {
	private val impl = TypefaceCompatApi29Impl()

	override fun createFromResource(context: Context, request: ResourceFontRequest, resources: Resources): Typeface? =
		impl.createFromFontFamilyFilesResourceEntry(context, request.entry, resources, 0)
}

/** TypefaceCompatApi28Impl. */
class Api28Implementation : TypefaceCompatImpl() {
	private val impl = TypefaceCompatApi28Impl()

	override fun createFromResource(context: Context, request: ResourceFontRequest, resources: Resources): Typeface? =
		impl.createFromFontFamilyFilesResourceEntry(context, request.entry, resources, 0)
}

/** Below API 28: TypefaceCompatApi26Impl (the app's minimum API level is 26). */
class BaseImplementation : TypefaceCompatImpl() {
	private val impl = TypefaceCompatApi26Impl()

	override fun createFromResource(context: Context, request: ResourceFontRequest, resources: Resources): Typeface? =
		impl.createFromFontFamilyFilesResourceEntry(context, request.entry, resources, 0)
}

/** A font family read from its resource files (FontResourcesParserCompat.FontFamilyFilesResourceEntry). */
class ResourceFontRequest(@JvmField val entry: FontResourcesParserCompat.FontFamilyFilesResourceEntry) : FontRequest

/** A font family fetched from a font provider (FontResourcesParserCompat.ProviderResourceEntry). */
class ProviderFontRequest(entry: FontResourcesParserCompat.ProviderResourceEntry) : FontRequest {
	/** The system font family tried first. */
	@JvmField val systemFamily: String? = entry.systemFontFamilyName

	/** The provider request. */
	@JvmField val holder = DatabaseHolder(null).apply {
		fontRequest = entry.request
		authority = entry.request.identifier
	}
}

/** A typeface cache of 16 entries (TypefaceCompat's and FontRequestWorker's). */
class LruCache : androidx.collection.LruCache<String, Typeface>(16)

/** The replies waiting for a font fetch, by its key (FontRequestWorker's PENDING_REPLIES). */
class PendingMap : SimpleArrayMap<String, ArrayList<PendingTask>>()

/** Hands a fetch's result to the font callback on its handler (FontRequestWorker's CallbackWithHandler). */
class CallbackWithHandler {
	@JvmField var resultHolder: RegistryReference? = null
	@JvmField var handler: Handler? = null

	fun complete(result: FontLoadResult) {
		val typeface = result.typeface
		if (typeface != null) {
			handler!!.post(DispatchRunnable(resultHolder, 0, typeface))
			return
		}
		val registry = resultHolder!!.registry as SessionRegistry? ?: return
		handler!!.post(NotifyTask(result.reason, 1, registry))
	}
}

/**
 * A fetch's reply. Kind 0 hands the result (a load error when the fetch threw) to target, a CallbackWithHandler;
 * kind 1 hands it to every reply waiting under target, the fetch's key, and drops them.
 */
class PendingTask(private val kind: Int, private val target: Any) : Consumer<FontLoadResult?> {
	override fun accept(result: FontLoadResult?) {
		if (kind == 0) {
			(target as CallbackWithHandler).complete(result ?: FontLoadResult(FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR))
			return
		}
		val replies = synchronized(FontCache.lock) { FontCache.pendingRequests.remove(target as String) } ?: return
		for (reply in replies) reply.accept(result)
	}
}

/** Fetches the request's font under key (FontCache.loadFont). */
class FontFetcher(private val key: String, private val context: Context, private val request: DatabaseHolder) :
	Callable<FontLoadResult> {
	override fun call(): FontLoadResult = FontCache.loadFont(key, context, request)
}

/** Runs the fetch and posts its result (null when it threw) to the reply on handler (RequestExecutor.ReplyRunnable). */
class FetchTask : Runnable {
	@JvmField var fetcher: FontFetcher? = null
	@JvmField var pending: PendingTask? = null
	@JvmField var handler: Handler? = null

	override fun run() {
		val result = try {
			fetcher!!.call()
		} catch (e: Exception) {
			null
		}
		val reply = pending!!
		handler!!.post { reply.accept(result) }
	}
}
