/*
 * Drives a first app start through StartWindow's taps on the real window: the language choice,
 * CONTINUE, the OK prompt, the track list, and then one track's screen. Each step waits for a text
 * to appear, and one check confirms that the A.BEST tile's text fits its layout.
 */
package com.ralvefen.karting.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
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
		// Unmerged nodes are searched so that the exact "--" text node is found. Its layout comes
		// from the GetTextLayoutResult action, which fills the list with one entry.
		val best = w.nodes(merged = false).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "--" } == true }
		val layout = mutableListOf<TextLayoutResult>().also { best.config[SemanticsActions.GetTextLayoutResult].action!!(it) }.single()
		assertFalse("A.BEST time clipped by its tile", layout.didOverflowHeight)
		w.tap("KARTBAAN OLDENZAAL")
		w.await("START SESSION  \u25b8")
		assertTrue("ALL-TIME BEST" in w.texts())
	}
}
