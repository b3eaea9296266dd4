package unnamed

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.ralvefen.karting.db.KartingDatabase
import kotlin.coroutines.resume
import kotlin.math.cos
import kotlinx.coroutines.suspendCancellableCoroutine

/** Developer tool: timing gates laid out around the phone's position, for a test drive. */
object TestGates {
	private const val METRES_PER_DEGREE = 111_320.0

	/**
	 * Waits for the next GPS fix, then stores three 20 m gate lines across an eastward path for
	 * [trackId]: start/finish at the fix, the splits 40 m and 80 m further east.
	 */
	suspend fun seedGates(context: Context, trackId: String): Result<Unit> = runCatching {
		val fix = nextGpsFix(context)
		val lonPerMetre = 1.0 / (METRES_PER_DEGREE * cos(Math.toRadians(fix.latitude)))
		val halfWidth = 10.0 / METRES_PER_DEGREE
		val lines = ArrayList<LineSegmentInput>()
		for (sector in 0..2) {
			val lon = fix.longitude + sector * 40.0 * lonPerMetre
			lines.add(LineSegmentInput(sector, fix.latitude - halfWidth, lon, fix.latitude + halfWidth, lon, 90.0))
		}
		val db = KartingDatabase.getInstance(context)
		TrackRepository(db.trackDao(), db.trackLineDao(), db.trackShapePointDao()).insertTrackLines(trackId, lines, "test gates")
	}

	private suspend fun nextGpsFix(context: Context): Location {
		val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
		return suspendCancellableCoroutine { cont ->
			val listener = object : LocationListener {
				override fun onLocationChanged(location: Location) {
					manager.removeUpdates(this)
					if (cont.isActive) cont.resume(location)
				}
			}
			cont.invokeOnCancellation { manager.removeUpdates(listener) }
			manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, listener, Looper.getMainLooper())
		}
	}
}
