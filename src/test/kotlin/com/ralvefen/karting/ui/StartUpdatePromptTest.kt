/*
 * Checks the start-up update check against a server answering with version 1.0.1 and a URL: the
 * prompt's DOWNLOAD button must start a view intent for that URL. The server's address goes in
 * through a system property, which each test clears afterwards.
 */
package com.ralvefen.karting.ui

import android.content.Intent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.TestDatabase
import unnamed.UpdateServerStandIn

/** The update check at start (its own class: it leaves the first-run choices made in the process's DataStore). */
@RunWith(RobolectricTestRunner::class)
class StartUpdatePromptTest {
	@After
	fun clear() {
		System.clearProperty("karting.update.url")
	}

	@Test
	fun aNewerVersionOnTheServerPromptsAndDownloadOpensItsUrl() {
		TestDatabase.fresh()
		UpdateServerStandIn("""{"version":"1.0.1","url":"https://example.org/k.apk"}""", 200).use { server ->
			System.setProperty("karting.update.url", server.url())
			val w = StartWindow()
			w.tap("English")
			w.tap("CONTINUE")
			w.tap("OK")
			w.tap("DOWNLOAD")
			// The intent is read from the activity's shadow, so no other app is actually opened.
			val intent = shadowOf(w.activity).nextStartedActivity
			assertEquals(Intent.ACTION_VIEW, intent.action)
			assertEquals("https://example.org/k.apk", intent.dataString)
		}
	}
}
