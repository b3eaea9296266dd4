package unnamed

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import java.util.concurrent.Callable

object Closeables {
	/** Queues a modifier node's children (CloseHelper.addChildren). */
	@JvmStatic
	fun addChildren(stack: SegmentArray, node: ModifierNode) = CloseHelper.addChildren(stack, node)

	/** The top node of a stack, or null when there is none (CloseHelper.pop). */
	@JvmStatic
	fun pop(stack: SegmentArray?): ModifierNode? = CloseHelper.pop(stack)

	/** Compose's materializeModifier. */
	@JvmStatic
	fun materialize(composer: androidx.compose.runtime.Composer, modifier: androidx.compose.ui.Modifier) =
		ComposeNodes.materialize(composer, modifier)

	/** materialize under another name. */
	@JvmStatic
	fun materializeModifier(composer: androidx.compose.runtime.Composer, modifier: androidx.compose.ui.Modifier) =
		ComposeNodes.materialize(composer, modifier)

	/** The node's layout coordinates (requireLayoutCoordinates). */
	@JvmStatic
	fun getScope(node: androidx.compose.ui.node.DelegatableNode) = node.requireLayoutCoordinates()

	/** Animatable(0f). */
	@JvmStatic
	fun newAnimatable() = androidx.compose.animation.core.Animatable(0f)

	/** Releases what a finished collector held: closes it. */
	@JvmStatic
	fun release(resource: AutoCloseable) = resource.close()

	/** Runs a query callable off the main thread (CoroutinesRoom.execute, outside a transaction). */
	@JvmStatic
	suspend fun <R> execute(db: RoomDatabase, signal: CancellationSignal, callable: Callable<R>): R =
		CoroutinesRoom.execute(db, false, signal, callable)

	// The settings' preference keys (TextBoundaryNavigator(Context), SwitchingContinuation variant 3).
	@JvmField val screenOrderKey = stringPreferencesKey("screen_order")
	@JvmField val screenEnabledKey = stringPreferencesKey("screen_enabled")
	@JvmField val sectorRefKey = stringPreferencesKey("sector_ref")
	@JvmField val deltaRefKey = stringPreferencesKey("delta_ref")
	@JvmField val speedUnitKey = stringPreferencesKey("speed_unit")
	@JvmField val lapFlashPrOnlyKey = booleanPreferencesKey("lap_flash_pr_only")
	@JvmField val locationSourceModeKey = stringPreferencesKey("location_source_mode")
	@JvmField val demoModeKey = booleanPreferencesKey("demo_mode")
	@JvmField val driverNameKey = stringPreferencesKey("driver_name")
	@JvmField val teamNameKey = stringPreferencesKey("team_name")
	@JvmField val apexTimingEnabledKey = booleanPreferencesKey("apex_timing_enabled")
	@JvmField val devToolsUnlockedKey = booleanPreferencesKey("dev_tools_unlocked")
	@JvmField val customLapTimeKey = stringPreferencesKey("custom_lap_time")

	// The four on/off settings that SettingToggle kinds 0-3 store.
	@JvmField val primaryToggleKey = lapFlashPrOnlyKey
	@JvmField val secondaryToggleKey = demoModeKey
	@JvmField val tertiaryToggleKey = apexTimingEnabledKey
	@JvmField val quaternaryToggleKey = devToolsUnlockedKey

	/** Asks for a redraw of a draw node (invalidateDraw). */
	@JvmStatic
	fun register(node: Any?) {
		(node as? DrawModifierNode)?.invalidateDraw()
	}

	/** Closes the stream; a failure while closing is added to cause, if there is one (kotlin.io closeFinally). */
	@JvmStatic
	fun closeFinally(closeable: java.io.Closeable?, cause: Throwable?) {
		if (closeable == null) return
		if (cause == null) {
			closeable.close()
		} else {
			try {
				closeable.close()
			} catch (closeException: Throwable) {
				cause.addSuppressed(closeException)
			}
		}
	}

}
