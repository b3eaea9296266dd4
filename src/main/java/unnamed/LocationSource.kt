package unnamed

import kotlinx.coroutines.flow.Flow

/** Where a recording's fixes come from: the phone's GPS or an external receiver. */
interface LocationSource {
	fun quality(): GpsQuality
	fun providerName(): String
	fun locations(): Flow<LocationSample>
}
