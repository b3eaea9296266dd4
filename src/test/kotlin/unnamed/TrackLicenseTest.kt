/*
 * Checks that licence activation refuses malformed, wrongly checked and unknown keys and leaves
 * the app locked, and that the table reader throws on broken tables.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TrackLicenseTest {
	private val checkChars = "0123456789ABCDEFGHJKMNPQRSTVWXYZ*~\$=U"

	@Test
	fun refusedKeysUnlockNothing() {
		val context = RuntimeEnvironment.getApplication()
		val body = "0000000000001Z"
		// The check character is the entry of the 37-character alphabet at floorMod(wB.v(body),
		// 37); the next entry round the alphabet is always a different character, so wrongCheck
		// fails the check.
		val check = checkChars[Math.floorMod(wB.v(body), 37L).toInt()]
		val wrongCheck = checkChars[(checkChars.indexOf(check) + 1) % 37]
		assertEquals(LicenseMalformed, LicenseStore.activate(context, "64KP-1234"))
		assertEquals(LicenseBadChecksum, LicenseStore.activate(context, "64KP-$body$wrongCheck"))
		// Well formed with the right check character, but the shipped table holds no rows.
		assertEquals(LicenseNotFound, LicenseStore.activate(context, "64kp-${body.lowercase()}$check"))
		assertFalse(LicenseStore.unlocked.value)
	}

	@Test
	fun tableReaderRejectsBrokenTables() {
		val header = "64KP".toByteArray() + byteArrayOf(0, 0, 0, 1, 0)
		// The header cut to eight bytes, a table with other leading letters, and the full header
		// must each throw IllegalArgumentException.
		for (table in listOf(header.copyOf(8), "64KX".toByteArray() + ByteArray(5), header)) {
			assertThrows(IllegalArgumentException::class.java) { KartingSchemaOpener(table) }
		}
	}
}
