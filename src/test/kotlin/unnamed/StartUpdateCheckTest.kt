package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** UpdateCheckClient against the update server's stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class StartUpdateCheckTest {
	/**
	 * Clears the property so no later test in the same JVM sees a closed server's address.
	 */
	@After
	fun clear() {
		System.clearProperty("karting.update.url")
	}

	private fun fetch(document: String, status: Int) = UpdateServerStandIn(document, status).use {
		System.setProperty("karting.update.url", it.url())
		runBlocking { UpdateCheckClient().fetchLatestVersion() }
	}

	@Test
	fun readsTheVersionDocument() {
		assertEquals(UpdateInfo("1.2.0", "https://example.org/k.apk"), fetch("""{"version":"1.2.0","url":"https://example.org/k.apk"}""", 200))
	}

	@Test
	fun aFailingRequestOrIncompleteDocumentGivesNothing() {
		// A 500 status gives null even with a complete document, and an empty version gives null.
		assertNull(fetch("""{"version":"1.2.0","url":"x"}""", 500))
		assertNull(fetch("""{"version":"","url":"x"}""", 200))
	}

	@Test
	fun onlyAHigherVersionCountsAsNewer() {
		assertTrue(isNewerVersion("1.0.1", "1.0.0"))
		// A leading v is accepted, and parts compare as numbers, so 10 beats 9.
		assertTrue(isNewerVersion("v2.0", "1.9.9"))
		assertTrue(isNewerVersion("1.10.0", "1.9.0"))
		assertFalse(isNewerVersion("1.0.0", "1.0.0"))
		// A pre-release suffix does not make 1.0 count as newer.
		assertFalse(isNewerVersion("1.0", "v1.0.0-beta"))
		assertFalse(isNewerVersion("0.9.9", "1.0.0"))
	}
}
