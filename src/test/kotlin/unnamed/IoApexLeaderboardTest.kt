/*
 * Feeds leaderboard HTML to ApexLeaderboardParser, once with Dutch header labels and once with
 * English ones, and checks the parsed entries field by field. It covers lap times, gaps, entities,
 * typed cells without a header, and a text cell that is no time.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IoApexLeaderboardTest {
	@Test
	fun leaderboardHtmlIsReadUnderDutchAndEnglishLabels() {
		// Times parse to milliseconds: 1:02.345 is 62 345 ms and 58.120 is 58 120 ms. The empty
		// gap of the leader becomes null, and +1.250 becomes 1 250 ms.
		val dutch = """<table><tr class="head"><td>Pos</td><td>Kart</td><td>Piloot</td><td>Laatste ronde</td><td>Snelste</td><td>Achterstand</td><td>Ronden</td></tr>
			<tr data-pos="1"><td>1</td><td><b>12</b></td><td>Ren&eacute; &amp; Co</td><td>1:02.345</td><td>58.120</td><td></td><td>7</td></tr>
			<tr data-pos="2"><td>2</td><td>7</td><td>Jan</td><td>59.001</td><td>58.900</td><td>+1.250</td><td>7</td></tr></table>"""
		// The second row has no data-pos and four typed cells, so its fields come from the
		// data-type attributes.
		val english = """<table><tr><td>Kart</td><td>Driver</td><td>Last</td><td>Best</td><td>Gap</td><td>Laps</td></tr>
			<tr data-pos="1"><td>7</td><td>Jan</td><td>59.001</td><td>58.900</td><td></td><td>8</td></tr>
			<tr><td data-type="rk">2</td><td data-type="no">12</td><td data-type="dr">Ren&#233;</td><td data-type="llp">1 lap</td></tr></table>"""

		// The head row gives no entry, so the two driver rows give two.
		val nl = ApexLeaderboardParser.parse(dutch)
		assertEquals(2, nl.size)
		with(nl[0]) {
			// The named entities &eacute; and &amp; are decoded in the driver's name.
			assertEquals(listOf<Any?>(1, "12", "René & Co", 62_345L, 58_120L, null, 7), listOf(position, kart, driverName, lastLap, bestLap, gap, laps))
		}
		assertEquals(1_250L, nl[1].gap)
		val en = ApexLeaderboardParser.parse(english)
		// The English table's first row has an empty gap cell.
		assertEquals(listOf<Any?>(1, "7", "Jan", 59_001L, 58_900L, 8), en[0].let { listOf(it.position, it.kart, it.driverName, it.lastLap, it.bestLap, it.laps) })
		// A typed cell needs no header; "1 lap" is no time.
		assertEquals(listOf<Any?>(2, "12", "René", null), en[1].let { listOf(it.position, it.kart, it.driverName, it.lastLap) })
		// A numeric entity past the last code point stays as written.
		assertEquals("Jan &#1114112;", ApexLeaderboardParser.parse(english.replace("Jan", "Jan &#1114112;"))[0].driverName)
	}
}
