package unnamed

import android.content.Context
import android.os.PowerManager

/** The screen wake lock a recording holds, shared with whoever acquired it. */
object ScreenWakeLock {
	@JvmField
	val lock = Any()

	/** PolicyHolder's screen wake lock, which PolicyHolder.acquireScreenWakeLock takes. */
	var wakeLock: PowerManager.WakeLock?
		get() = PolicyHolder.screenWakeLock
		set(value) { PolicyHolder.screenWakeLock = value }

	/**
	 * Takes the screen wake lock for a recording, under [lock] like its release. Any PolicyHolder does:
	 * acquireScreenWakeLock keeps the lock in the class's static field.
	 */
	@JvmStatic
	fun acquire(context: Context) = synchronized(lock) { PolicyHolder.referentialEqualityPolicy.acquireScreenWakeLock(context) }
}

/** Whether a recording is under way (the HUD's timing state). */
object RecordingStatus {
	val state get() = HudStateStore.readonlyState

	/** Ends the recording's timing state on the HUD. */
	fun reset() = HudStateStore.deactivate()
}

val LapTimingState.isBusy: Boolean get() = capturing
