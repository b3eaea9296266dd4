package unnamed

import java.util.concurrent.ConcurrentHashMap
import okhttp3.OkHttpClient

/** The live-timing setting: each Apex track's server, "host:port" (the feed is wss on port + 3). */
object ApexTrackIds {
	@JvmField val servers: MutableMap<String, String> = ConcurrentHashMap()

	/** The tracks with Apex timing. */
	@JvmField val trackIds: Set<String> = servers.keys

	/** The client the feed is opened with; a run against a stand-in sets one that trusts its certificate. */
	@JvmField @Volatile var httpClient: OkHttpClient = OkHttpClient()
}
