package unnamed

import android.graphics.Typeface
import com.ralvefen.karting.db.KartingDatabase_Impl
import java.util.concurrent.Callable
import kotlinx.coroutines.CancellableContinuation

// The types SessionRegistry's merged roles name: the gps_fix DAO role (database, its insertion
// cache, the fix query), the pointer-event role, the font-callback role.

/** The gps_fix insertion side of SessionRegistry's fix DAO role: its database and kind. */
class SessionCache(@JvmField val database: KartingDatabase_Impl, @JvmField val kind: Int)

/** A layout node as SessionRegistry's listener stores hold it. */
class Session

/** A pointer of a pointer-input event: its id and whether it issues enter/exit events. */
class SessionEntry(@JvmField val sessionId: Long, @JvmField val active: Boolean)

object LongUtil {
	/** Pointer ids are equal when their values are. */
	@JvmStatic
	fun equal(a: Long, b: Long): Boolean = a == b
}

/**
 * A font that is being loaded (Compose's ResourceFont); its text names it in the failure message. FontRequestLoader
 * takes it as a font family's resource entry (androidx core's FamilyResourceEntry): ProviderFontRequest or ResourceFontRequest.
 */
interface FontRequest

/** The waiting font load: failing it cancels the waiting coroutine with the cause. */
class TimerHandle(@JvmField val continuation: CancellableContinuation<Any?>) {
	fun fail(cause: Throwable) {
		continuation.cancel(cause)
	}

	/** The font is loaded: the waiting coroutine resumes with it (DispatchRunnable kind 0). */
	fun onTypeface(typeface: Typeface) {
		continuation.resumeWith(Result.success(typeface))
	}

	/** A result for the waiting coroutine: it resumes with it (DispatchRunnable kind 1). */
	fun onResult(result: ResultPayload) {
		continuation.resumeWith(Result.success(result))
	}

	/** An event for the waiting coroutine: it resumes with it (DispatchRunnable kind 4). */
	fun onEvent(event: EventPayload) {
		continuation.resumeWith(Result.success(event))
	}
}

/** Posted font-load failure: kind 1 reports reason to the SessionRegistry font callback. */
class NotifyTask(private val reason: Int, private val kind: Int, private val target: Any) : Runnable {
	override fun run() {
		if (kind == 1) (target as SessionRegistry).reportLoadFailure(reason)
	}
}

/** Runs SessionRegistry's fix query on its database: the session's gps_fix rows. */
class GpsFixQueryCallable(
	private val registry: SessionRegistry,
	private val query: StatementQuery,
	private val kind: Int,
) : Callable<List<GpsFixEntity>> {
	override fun call(): List<GpsFixEntity> {
		val cursor = (registry.primary as KartingDatabase_Impl).query(query, null)
		try {
			val fixes = ArrayList<GpsFixEntity>()
			while (cursor.moveToNext()) fixes.add(Rows.gpsFix(cursor))
			return fixes
		} finally {
			cursor.close()
			query.release()
		}
	}
}
