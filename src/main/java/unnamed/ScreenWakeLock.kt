package unnamed

import android.os.PowerManager

/** The screen wake lock a recording holds, shared with whoever acquired it. */
object ScreenWakeLock {
	@JvmField
	val lock = Any()

	@JvmField
	var wakeLock: PowerManager.WakeLock? = null
}

/** Whether a recording is under way (the HUD's timing state). */
object RecordingStatus {
	val state get() = HudStateStore.readonlyState
}

val LapTimingState.isBusy: Boolean get() = capturing
