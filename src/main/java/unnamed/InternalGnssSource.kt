package unnamed

import android.content.Context
import android.location.Location
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map

/** The phone's GPS through LocationManager, [frequency] fixes a second (LocationUpdates). */
class InternalGnssSource(@JvmField val context: Context, @JvmField val frequency: Int) : LocationSource {
	/** Satellites used in the last fix and their mean C/N0, from the GNSS status callback. */
	@Volatile @JvmField var satellitesUsed: Int? = null
	@Volatile @JvmField var avgSignalDbHz: Double? = null

	override fun quality() = GpsQuality.GOOD

	override fun providerName() = "gps"

	override fun locations(): Flow<LocationSample> =
		callbackFlow<Any?> { LocationUpdates(this@InternalGnssSource).invoke(FlowEndpoint(this)) }.map { it as LocationSample }

	companion object {
		@JvmStatic
		fun toReading(provider: InternalGnssSource, location: Location) = LocationSample(
			location.elapsedRealtimeNanos,
			location.time,
			location.latitude,
			location.longitude,
			if (location.hasAltitude()) location.altitude else null,
			if (location.hasSpeed()) location.speed else null,
			if (location.hasBearing()) location.bearing else null,
			if (location.hasAccuracy()) location.accuracy else null,
			provider.satellitesUsed,
			provider.avgSignalDbHz,
		)
	}
}

typealias NotFound = InternalGnssSource

/** A callbackFlow's producer scope under the name the location code uses. */
class FlowEndpoint(scope: ProducerScope<Any?>) : Endpoint, CoroutineScope by scope, SendChannel<Any?> by scope
