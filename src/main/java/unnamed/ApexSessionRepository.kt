package unnamed

import android.os.SystemClock
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.takeWhile

/**
 * Apex live timing of a recorded session: the remote poller follows the track's live-timing feed
 * into ApexSessionState, the local one saves the confirmed leaderboard with the session row.
 * Both end when another Apex session (or none) is set.
 */
class ApexSessionRepository(private val sessionRepository: SessionRepository) {
	val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
	var currentLocalSessionId: Job? = null
	var currentRemoteSessionId: Job? = null

	/** Follows the feed; a lost connection shows as not connected and is retried, the recording goes on. */
	suspend fun pollRemoteSession(epoch: Long) {
		val server = ApexTrackIds.servers[recordedSession(epoch)?.trackId ?: return] ?: return
		val port = server.substringAfterLast(':').toInt()
		while (ApexSessionState.state.value.generation == epoch) {
			try {
				feed(epoch, server.substringBeforeLast(':'), port).collect { message ->
					ApexSessionState.update(epoch) { applyMessage(it, message) }
				}
			} catch (e: IOException) {
				// Retried below.
			}
			ApexSessionState.update(epoch) { RaceState.copy(it, false, null, null, null, null, null, null, null, null, null, null, null, null, 0xFFFE) }
			delay(RECONNECT_MS)
		}
	}

	/** Saves the leaderboard confirmed for the driver's session with the recorded session, as it changes. */
	suspend fun pollLocalSession(epoch: Long) {
		val session = recordedSession(epoch) ?: return
		ApexSessionState.state.takeWhile { it.generation == epoch }
			.map { it.lastConfirmedLeaderboard to it }
			.distinctUntilChanged { old, new -> old.first == new.first }
			.collect { (rows, state) -> if (rows.isNotEmpty()) sessionRepository.saveApexLeaderboard(session.id, state) }
	}

	/** Ends the pollers, keeps the last confirmed leaderboard with the session and clears the Apex state. */
	suspend fun finishSession(sessionId: String) {
		currentLocalSessionId?.cancel()
		currentLocalSessionId = null
		currentRemoteSessionId?.cancel()
		currentRemoteSessionId = null
		val state = ApexSessionState.state.value
		if (state.lastConfirmedLeaderboard.isNotEmpty()) sessionRepository.saveApexLeaderboard(sessionId, state)
		ApexSessionState.setSession(null, null)
	}

	/** The session row the recording opens just after starting the pollers. */
	private suspend fun recordedSession(epoch: Long): SessionEntity? {
		val since = System.currentTimeMillis() - 10_000
		while (ApexSessionState.state.value.generation == epoch) {
			sessionRepository.unfinishedSessions().filter { it.startedAt >= since }.maxByOrNull { it.startedAt }?.let { return it }
			delay(SESSION_WAIT_MS)
		}
		return null
	}

	/** The feed's messages, through the app's WebSocket coroutine with the track's client; it ends with an IOException when the socket closes. */
	private fun feed(epoch: Long, host: String, port: Int): Flow<String> = callbackFlow<Any?> {
		val client = WebSocketClient(HttpClient.of(ApexTrackIds.httpClient)) {
			ApexSessionState.update(epoch) { RaceState.copy(it, true, null, null, null, null, null, null, null, null, null, null, null, null, 0xFFFE) }
		}
		val endpoint = FlowEndpoint(this)
		startLambda(WebSocketConnectCoroutine(host, port, client, null), endpoint)
	}.map { it as String }

	companion object {
		private const val RECONNECT_MS = 2_000L
		private const val SESSION_WAIT_MS = 250L

		/**
		 * One feed message: lines "title|name", "mode|race" or "mode|qualifying", "light|on" (start
		 * lights on), "light|out" (lights out; anything else: none) and "grid|" followed by the leaderboard's HTML table.
		 */
		@JvmStatic
		fun applyMessage(state: RaceState, message: String): RaceState {
			var name = state.sessionName
			var mode = state.sessionMode
			var light = state.light
			var leaderboard = state.leaderboard
			for (line in message.split('\n')) {
				val key = line.substringBefore('|')
				val value = line.substringAfter('|', "")
				when (key) {
					"title" -> name = value.trim()
					"mode" -> mode = if (value.trim() == "race") SessionMode.RACE else SessionMode.QUALIFYING
					"light" -> light = when (value.trim()) {
						"on" -> LightState
						"out" -> TimedLight
						else -> null
					}
					"grid" -> leaderboard = ApexLeaderboardParser.parse(message.substringAfter("grid|"))
				}
				if (key == "grid") break
			}
			val next = RaceState.copy(state, state.connected, mode, name, null, light, leaderboard, null, state.lastConfirmedLeaderboard,
				state.lastConfirmedSessionName, null, null, null, state.firstMatchedAtNs, 0x6848)
			if (next.matchState != MatchState.MATCHED) return next
			return RaceState.copy(next, true, null, null, null, null, null, null, leaderboard, name, null, null, null,
				next.firstMatchedAtNs ?: SystemClock.elapsedRealtimeNanos(), 0x79FF)
		}
	}
}
