package com.ralvefen.karting.ui

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The start job through MainActivity, with real touches on the window (native graphics, as the start command). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartFlowTest {
	@Test
	fun firstRunChoosesLanguageThenSetupThenTrackListOpensTrack() {
		val w = StartWindow()
		w.await("English")
		assertTrue("Nederlands" in w.texts())
		w.tap("English")
		w.tap("CONTINUE")
		w.await("SELECT TRACK")
		w.tap("OK")
		w.await("KARTBAAN OLDENZAAL")
		w.await("MSKARTCENTER KERPEN OUTDOOR")
		assertFalse("the test track shows with dev tools off", "TEST LOOP" in w.texts())
		w.tap("KARTBAAN OLDENZAAL")
		w.await("START SESSION  \u25b8")
		assertTrue("ALL-TIME BEST" in w.texts())
	}
}
