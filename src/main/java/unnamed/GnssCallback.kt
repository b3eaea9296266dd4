package unnamed

import android.location.GnssStatus
import android.location.LocationListener
import android.location.LocationManager
import android.location.Location

/** Keeps the satellites used in the fix and their mean C/N0 on the source. */
class GnssCallback(private val provider: InternalGnssSource) : GnssStatus.Callback() {
	override fun onSatelliteStatusChanged(status: GnssStatus) {
		val used = (0 until status.satelliteCount).filter { status.usedInFix(it) }
		provider.satellitesUsed = used.size
		provider.avgSignalDbHz = if (used.isEmpty()) null else used.map { status.getCn0DbHz(it).toDouble() }.average()
	}
}

/** Hands each location to the endpoint as a LocationSample. */
class LocationListener2(private val endpoint: Endpoint, private val provider: InternalGnssSource) : LocationListener {
	override fun onLocationChanged(location: Location) {
		endpoint.trySend(InternalGnssSource.toReading(provider, location))
	}
}

/** Unregisters the location listener and the GNSS callback once the endpoint closes. */
class StopLocationUpdates(
	private val endpoint: Endpoint,
	private val locationManager: LocationManager,
	private val listener: LocationListener,
	private val gnss: GnssStatus.Callback,
) : () -> Unit {
	override fun invoke() {
		locationManager.removeUpdates(listener)
		locationManager.unregisterGnssStatusCallback(gnss)
	}
}
