package unnamed

import kotlinx.coroutines.flow.Flow

/** How far fixes of a source can be trusted; a weak source tolerates longer gaps. */
enum class GpsQuality { GOOD, FAIR }

/** Where a recording's fixes come from: the phone's GPS or an external receiver. */
interface LocationSource {
	fun quality(): GpsQuality
	fun providerName(): String
	fun locations(): Flow<LocationSample>
}
