package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

class RecLapTrackerTest {
	private fun run(fixes: List<RecTrack.Fix>): List<Any?> {
		val tracker = LapTracker(RecTrack.gates)
		var prev: SamplePoint? = null
		return fixes.flatMap { f ->
			val cur = SamplePoint(f.ns, f.lat, f.lon, null, null)
			tracker.update(prev, cur).also { prev = cur }
		}
	}

	@Test
	fun lapAndSectorTimesComeFromTheGateCrossings() {
		// Start/finish at 5 s, splits at 15 s and 25 s, start/finish at 46 s, then a lap of 12 s sides.
		val laps = run(RecTrack.trace(10, 12)).filterIsInstance<LapCompleted>()
		assertEquals(listOf(LapCompleted(1, listOf(10_000L, 10_000L, 21_000L), 41_000L), LapCompleted(2, listOf(12_000L, 12_000L, 24_000L), 48_000L)), laps)
	}

	@Test
	fun aCrossingAgainstTheGateHeadingIsRejected() {
		// Clockwise, start/finish is crossed heading south at 35 s, and timing never starts.
		val events = run(RecTrack.trace(10, reverse = true))
		assertEquals(listOf(GateDirectionRejected(0, 180.0, 0.0, 35_000_000_000L)), events.map {
			it as GateDirectionRejected
			GateDirectionRejected(it.gate, Math.round(it.pathHeadingDeg).toDouble(), it.expectedHeadingDeg, it.crossingNs)
		})
	}
}
