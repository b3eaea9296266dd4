package unnamed

import android.app.Application
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/** The Apex identifiers the recording set, for the track screen. */
class ApexIdentifierStore(@Suppress("UNUSED_PARAMETER") application: Application) {
	val apexIdsFlow: Flow<ApexIds> = ApexSessionState.state
		.map { ApexIds(it.myKartNumber ?: "", it.mySessionNumber ?: "") }
		.distinctUntilChanged()

	/** True while a session with a kart and session number is recorded. */
	val apexActiveFlow: Flow<Boolean> = ApexSessionState.state
		.map { it.myKartNumber != null && it.mySessionNumber != null }
		.distinctUntilChanged()
}
