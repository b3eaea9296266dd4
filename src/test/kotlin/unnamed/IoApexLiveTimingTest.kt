/*
 * Starts a local TLS live-timing server with two karts and points the Apex client at it. A session
 * for kart 12 and Apex session 5 is then followed through the local and remote pollers while laps
 * move the positions. The test also drops the connection, waits for it to return, and checks what
 * finishSession stores.
 */
package unnamed

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import livetiming.LiveTimingServer
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import javax.net.ssl.SSLContext

@RunWith(RobolectricTestRunner::class)
class IoApexLiveTimingTest {
	/**
	 * Polls every 20 ms for at most 10 s. On timeout it fails with the current Apex state in the
	 * message.
	 */
	private fun waitFor(what: String, condition: () -> Boolean) {
		val deadline = System.currentTimeMillis() + 10_000
		while (!condition()) {
			if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what: ${ApexSessionState.state.value}")
			Thread.sleep(20)
		}
	}

	@Test
	fun aRecordedSessionFollowsTheFeedAndKeepsTheConfirmedLeaderboard() = runBlocking {
		val server = LiveTimingServer("Sessie 5", true, true)
		// The server's trust manager goes into the client's TLS context, so the OkHttp client
		// accepts the local server's certificate.
		val trust = LiveTimingServer.trustManager()
		val tls = SSLContext.getInstance("TLS").apply { init(null, arrayOf(trust), null) }
		ApexTrackIds.httpClient = OkHttpClient.Builder().sslSocketFactory(tls.socketFactory, trust).build()
		// Maps the track id used by openSession below to the local server's port.
		ApexTrackIds.servers["apex-track"] = "127.0.0.1:" + server.port()
		server.addKart("7", "Jan")
		server.addKart("12", "Ren\u00e9 & Co")
		val db = TestDatabase.fresh()
		val sessions = TestDatabase.sessionRepository(db)
		val apex = ApexSessionRepository(sessions)

		// As LapRecordingService starts a session with a kart and Apex session number.
		ApexSessionState.setSession(KartNumbers.parse(" 12 "), "5")
		// Both pollers get the generation taken right after setSession.
		val epoch = ApexSessionState.state.value.generation
		apex.currentLocalSessionId = apex.scope.launch { apex.pollLocalSession(epoch) }
		apex.currentRemoteSessionId = apex.scope.launch { apex.pollRemoteSession(epoch) }
		sessions.openSession("s1", "apex-track", System.currentTimeMillis(), "gps")
		// Kart 12's 60.5 s beats kart 7's 61.0 s, so kart 12 is P1.
		server.lap("7", 61_000)
		server.lap("12", 60_500)
		waitFor("P1") { ApexSessionState.state.value.findMyEntry()?.position == 1 }
		// Kart 7's 59.0 s now beats 60.5 s, so kart 12 drops to P2 and the entry one place ahead
		// is kart 7.
		server.lap("7", 59_000)
		waitFor("P2") { ApexSessionState.state.value.findMyEntry()?.position == 2 }
		assertEquals("7", ApexSessionState.state.value.findRelativeEntry(-1)?.kart)

		// A lost connection shows as not connected and comes back; the session goes on.
		server.dropClients()
		waitFor("disconnect") { !ApexSessionState.state.value.connected }
		waitFor("reconnect") { ApexSessionState.state.value.connected }

		// The stored rows hold each kart's best lap, in position order.
		apex.finishSession("s1")
		val rows = ArrayList<List<Any>>()
		db.openHelper.readableDatabase.query("SELECT kartNumber, position, bestLapMs FROM apex_leaderboard_row WHERE sessionId = ? ORDER BY position", arrayOf("s1")).use {
			while (it.moveToNext()) rows.add(listOf(it.getString(0), it.getInt(1), it.getLong(2)))
		}
		assertEquals(listOf(listOf("7", 1, 59_000L), listOf("12", 2, 60_500L)), rows)
		// The local session stays unfinished but carries the feed's session name, and the kart
		// number is cleared.
		assertEquals("Sessie 5", sessions.unfinishedSessions().single().apexSessionName)
		assertNull(ApexSessionState.state.value.myKartNumber)
		server.close()
	}
}
