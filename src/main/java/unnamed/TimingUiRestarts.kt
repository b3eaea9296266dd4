/*
 * Each class keeps the arguments that one TimingUi composable was called with, and calls that
 * composable again with them when the composer invokes it. The composer's own changed argument is
 * ignored. Instead, the saved flags, with their lowest bit set, go through
 * ChangedFlags.updateChangedFlags.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The restart blocks of TimingUi's composables: each calls its function again with the same arguments. */
class BarScopeUpdate(private val modifier: Modifier, private val size: Float, private val flags: Int, private val kind: Int) : (Composer, Int) -> Unit {
    /**
     * The changed value given here is dropped, so only the flags captured at construction decide
     * what the rerun treats as unchanged.
     */
    override fun invoke(composer: Composer, changed: Int) = TimingUi.showBar(modifier, size, composer, ChangedFlags.updateChangedFlags(flags or 1))
}

/**
 * Holds END's two callbacks, the lock state and the modifier, so a restart redraws the same
 * control.
 */
class EndControlLambda(
    private val onEnd: ClickHandler,
    private val locked: Boolean,
    private val onToggleLock: ClickHandler,
    private val modifier: Modifier,
    private val flags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) =
        TimingUi.showEndControl(onEnd, locked, onToggleLock, modifier, composer, ChangedFlags.updateChangedFlags(flags or 1))
}

class TimingScreenUpdater(
    private val trackId: String,
    private val onEnd: ClickHandler,
    private val model: TimingViewModel,
    private val flags: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) =
        TimingUi.showTimingScreen(trackId, onEnd, model, composer, ChangedFlags.updateChangedFlags(flags or 1))
}

class LapInfoUpdater(
    private val lap: Int,
    private val armed: Boolean,
    private val lapTime: String,
    private val showSpeed: Boolean,
    private val unitLabel: String,
    private val speedText: String,
    private val sessionTime: String,
    private val lightActive: Boolean,
    private val sats: Int?,
    private val gpsLost: Boolean,
    private val onEnd: ClickHandler,
    private val locked: Boolean,
    private val onToggleLock: ClickHandler,
    private val flags: Int,
    private val flags1: Int,
) : (Composer, Int) -> Unit {
    /**
     * Showing the lap info takes two flag words. Only the first gets bit 1 set; the second goes
     * through updateChangedFlags as it was saved.
     */
    override fun invoke(composer: Composer, changed: Int) = TimingUi.showLapInfo(
        lap, armed, lapTime, showSpeed, unitLabel, speedText, sessionTime, lightActive, sats, gpsLost, onEnd, locked, onToggleLock,
        composer, ChangedFlags.updateChangedFlags(flags or 1), ChangedFlags.updateChangedFlags(flags1),
    )
}

class ShowTimeTextUpdater(private val color: Long, private val modifier: Modifier, private val flags: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = TimingUi.showTimeText(color, modifier, composer, ChangedFlags.updateChangedFlags(flags or 1))
}
