/*
 * Adapts flow values for several unrelated consumers through one collector class,
 * SwitchingContinuation, whose status picks a branch in emit, plus an operator, a lazy initialiser
 * and extension members on TextBoundaryNavigator. Data goes through Source.collect, which wraps
 * the downstream collector in a SwitchingContinuation, so each upstream value reaches emit and is
 * routed by status. The three constructor fields take their meaning from status and are cast on
 * each use, so a wrong pairing fails with ClassCastException at the first value, not at
 * construction. The extensions read settings through the navigator's segmenter and pass edits on
 * to editSettings.
 */
package unnamed

import android.content.Context
import android.os.SystemClock
import android.view.View
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.interaction.Interaction
import kotlinx.coroutines.flow.SharingCommand

/**
 * A [FlowCollector] whose behaviour [status] picks:
 * - 0: when the external GPS status is not READY, writes a notice and closes [switch];
 * - 1: when the predicate holds, passes the value on to [switch], else aborts the upstream;
 * - 2: when the predicate holds, records the value in [switch] and aborts the upstream;
 * - 3: builds [KartingSettings] from the preferences and sends it to [target];
 * - 4: emits whether the stored item is a [LicenseInfo];
 * - 5: estimates the rate from the last 5 timestamps and updates [RateStateHolder.state];
 * - 6, 7: dispatch interaction events;
 * - 8: picks how to update by whether the value's unit changed;
 * - 9: emits the track whose trackId matches (null when none does);
 * - any other value: hands the number it receives to [start].
 */
class SwitchingContinuation(

    val target: Any?,

    val status: Int,

    val switch: Any?,
) : FlowCollector<Any?> {

    /**
     * Variant 2 form: the predicate becomes target and the LapCollection becomes switch, so the
     * first matching value is stored in the holder and collection stops.
     */
    constructor(predicate: suspend (Any?) -> Boolean, holder: LapCollection) : this(predicate, 2, holder)

    /** When the first positive number arrives, opens the [target] gate and sends START downstream, once only. */
    suspend fun start(unit: Int) {
        // Zero and negative numbers are ignored, so the gate stays closed until a count above zero
        // arrives; for example 0 then 3 sends START on the 3.
        if (unit <= 0) return

        val gate = target as StartGate
        // Once started is set, later positive numbers return here, so START is emitted at most
        // once per gate however many values arrive.
        if (gate.started) return

        // The flag is set before emitting, so even if the downstream emit throws, the gate counts
        // as started and START is not sent again.
        gate.started = true
        (switch as FlowCollector<Any?>).emit(SharingCommand.START)
    }

    override suspend fun emit(unit: Any?) {
        when (status) {
            0 -> {
                // Only a non-READY status acts; a READY value passes with nothing emitted, so this
                // branch forwards no values downstream.
                if ((unit as UsbInfo).status != Ready.READY) {
                    (target as UsbSource).statusMessage = "External GPS receiver disconnected"
                    (switch as Endpoint).close(null)
                    return
                }
            }

            1 -> {
                val pred = target as ValuePredicate
                val matches = pred.matches(unit)
                if (!matches) {
                    // A failing value ends the whole collection, not just this value: with the
                    // predicate x < 3 over 1, 2, 5, 1, the values 1 and 2 are forwarded and
                    // collection stops at 5.
                    throw AbortFlowException(this)
                }
                (switch as FlowCollector<Any?>).emit(unit)
            }

            2 -> {
                val pred = target as suspend (Any?) -> Boolean
                val matches = pred(unit)
                // Unlike variant 1, non-matching values are skipped and collection goes on until
                // the first match.
                if (!matches) return

                (switch as LapCollection).result = unit
                // The result is stored before the throw, so when collection ends it holds the
                // first matching value and no later one.
                throw AbortFlowException(this)
            }

            3 -> {
                val prefs = unit as Prefs
                val modeName = prefs.get(Closeables.screenOrderKey) as String?
                val stored = switch as TextBoundaryNavigator
                // An absent key, or a CSV that parses to an empty list, falls back to the default
                // screen list before the list is passed through orderScreens.
                val screenOrder = modeName?.let { TextBoundaryNavigator.parseCsv(it) }?.takeIf { it.isNotEmpty() }
                    ?: KartingSettings.defaultScreens
                val orderedScreens = TextBoundaryNavigator.orderScreens(screenOrder)
                // An empty parsed set also falls back, so it reads as every default screen
                // visible.
                val visibilityCsv = prefs.get(Closeables.screenEnabledKey) as String?
                val visibleScreens = visibilityCsv?.let { TextBoundaryNavigator.parseCsv(it).toSet() }?.takeIf { it.isNotEmpty() }
                    ?: KartingSettings.defaultScreens.toSet()
                // An unknown stored name makes valueOf throw; runCatching turns that into null, so
                // the mode reads as SESSION instead of failing the flow.
                val displayModeName = prefs.get(Closeables.sectorRefKey) as String?
                val speedMode = displayModeName?.let { runCatching { ComparisonMode.valueOf(it) }.getOrNull() }
                    ?: ComparisonMode.SESSION
                val zoneName = prefs.get(Closeables.deltaRefKey) as String?
                val deltaMode = zoneName?.let { runCatching { ComparisonMode.valueOf(it) }.getOrNull() }
                    ?: ComparisonMode.SESSION
                // The same fallback applies here: a missing or unknown unit name gives KMH.
                val unitName = prefs.get(Closeables.speedUnitKey) as String?
                val speedUnit = unitName?.let { runCatching { SpeedUnit.valueOf(it) }.getOrNull() }
                    ?: SpeedUnit.KMH
                // Missing keys take fixed defaults: lap flash true, location source "internal",
                // demo mode false, names empty, apex timing true and dev tools false.
                val useAccentLapFlash = prefs.get(Closeables.lapFlashPrOnlyKey) as Boolean? ?: true
                val sourceMode = prefs.get(Closeables.locationSourceModeKey) as String? ?: "internal"
                val kartingMode = prefs.get(Closeables.demoModeKey) as Boolean? ?: false
                val driverName = prefs.get(Closeables.driverNameKey) as String? ?: ""
                val teamName = prefs.get(Closeables.teamNameKey) as String? ?: ""
                val apexOffline = prefs.get(Closeables.apexTimingEnabledKey) as Boolean? ?: true
                val devToolsUnlocked = prefs.get(Closeables.devToolsUnlockedKey) as Boolean? ?: false
                // Arguments are positional, so swapping two of the same type, such as the two
                // ComparisonModes or the two names, still compiles but mixes up the settings.
                val settings = KartingSettings(
                    orderedScreens,
                    visibleScreens,
                    speedMode,
                    deltaMode,
                    speedUnit,
                    useAccentLapFlash,
                    sourceMode,
                    kartingMode,
                    driverName,
                    teamName,
                    apexOffline,
                    devToolsUnlocked,
                )
                (target as FlowCollector<Any?>).emit(settings)
                return
            }

            4 -> {
                // Emits true only when the stored value for the request key is a LicenseInfo; a
                // missing entry or any other type emits false.
                val approved = (switch as sensorStore)
                    .store
                    .get((unit as StoreRequest).key) is LicenseInfo
                (target as FlowCollector<Any?>).emit(approved)
                return
            }

            5 -> {
                val sample = unit as Sample
                // The time is taken when a value arrives, not from the sample, so the rate
                // measures how often values reach this collector; elapsedRealtimeNanos does not
                // jump when the wall clock changes.
                val timestamp = SystemClock.elapsedRealtimeNanos()
                val timestamps = target as ArrayDeque<Long>
                timestamps.addLast(timestamp)
                // The deque held in target persists across calls as a sliding window of at most
                // five arrival times.
                while (timestamps.size > 5) {
                    timestamps.removeFirst()
                }

                // The rate counts intervals, not samples: five times spanning 400 ms give 4 × 1e9
                // / 4e8 = 10 Hz.
                val hz = if (timestamps.size < 2) {
                    null
                } else {
                    val span = timestamps.last() - timestamps.first()
                    // A zero span would divide by zero, so it gives null.
                    if (span <= 0L) {
                        null
                    } else {
                        val estimatedHz = Math.round((timestamps.size - 1) * 1_000_000_000.0 / span).toInt()
                        // Rates under one rounded hertz read as null: two values 3 s apart give
                        // 0.33, which rounds to 0.
                        estimatedHz.takeIf { it >= 1 }
                    }
                }

                // update applies the copy atomically, so the new value, rate and snapshot replace
                // the old ones together; the fourth copy argument is null on every sample.
                RateStateHolder.state.update { currentState: RateState ->
                    currentState.copy(sample.value, hz, (switch as RateSource).snapshot(), null)
                }
                return
            }

            6 -> {
                val event = unit as Interaction
                val chart = target as ChartState
                when (event) {
                    is PressInteraction.Press -> {
                        // The renderer is made once, when needed, and cached on the chart
                        val renderer = chart.renderer
                            ?: RendererFactory.create(chart.hostView).also { chart.renderer = it }

                        // The job comes from the cached renderer and starts with the zoom, width
                        // and frame values read at press time.
                        val job = renderer.obtain(chart)
                        job.start(
                            event,
                            chart.options,
                            chart.frameTime,
                            chart.frameIndex,
                            (chart.zoom.value as ZoomLevel).value,
                            (chart.width.value as WidthState).value,
                            chart.extras,
                        )
                        // Release and Cancel finish whichever job is current here and do nothing when
                        // there is none.
                        chart.currentJob.value = job
                    }

                    is PressInteraction.Release -> {
                        chart.currentJob.value?.finish()
                    }

                    is PressInteraction.Cancel -> {
                        chart.currentJob.value?.finish()
                    }

                    else -> {
                        // Interactions other than press, release and cancel go to the fallback
                        // handler with the scope held in switch.
                        chart.fallbackHandler.handle(event, switch as CoroutineScope)
                    }
                }
            }

            7 -> {
                val event = unit as Interaction
                val overlay = target as RippleNode
                when (event) {
                    is Input -> {
                        // Before the overlay is attached, inputs are queued in pendingInputs
                        // instead of being handled.
                        if (overlay.attached) {
                            overlay.handleInput(event)
                        } else {
                            overlay.pendingInputs.offer(event)
                        }
                    }

                    else -> {
                        // The router is made on the first non-Input interaction; the overlay is
                        // registered with Closeables only when the router is created, so once per
                        // overlay.
                        val router = overlay.router
                            ?: EventRouter(
                                overlay.routerHost,
                                overlay.routerOptions,
                            ).also {
                                Closeables.register(overlay)
                                overlay.router = it
                            }
                        router.dispatch(event, switch as CoroutineScope)
                    }
                }
                return
            }

            8 -> {
                val offset = (unit as ValueFormat).packed
                val backing = target as Holder
                // wasPresent checks the value held before this one; the launched path is taken
                // only when both the old and new offsets are valid and their units differ.
                val wasPresent = OffsetChecks.isOffsetValid((backing.currentValue() as ValueFormat).packed)
                if (wasPresent &&
                    OffsetChecks.isOffsetValid(offset) &&
                    ValueFormat.unitOf((backing.currentValue() as ValueFormat).packed) != ValueFormat.unitOf(offset)
                ) {
                    (switch as CoroutineScope).launch {
                        // Runs in a new coroutine on switch's scope, so emit returns before the
                        // offset update finishes.
                        backing.updateOffset(offset)
                    }
                    return
                }

                val format = ValueFormat(offset)
                // Otherwise the value is applied inline under guard.mutate, for example when the
                // old value was invalid or the unit is unchanged.
                backing.guard.mutate {
                    backing.applyValue(format)
                }
                return
            }

            9 -> {
                // No matching id, or an empty list, emits null instead of skipping the value.
                val track = (unit as List<TrackInfo>)
                    .firstOrNull { it.id == (switch as TrackViewModel).trackId }
                (target as FlowCollector<Any?>).emit(track)
                return
            }

            else -> start((unit as Number).toInt())
        }
    }
}

/** A flow operator: upstream values go through SwitchingContinuation(collector, variant, owner). */
class Source(@JvmField val upstream: Flow<Any?>, @JvmField val variant: Int, @JvmField val owner: Any?) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collect call makes a new SwitchingContinuation with the downstream collector as
        // target and owner as switch, so every collector runs upstream on its own.
        upstream.collect(SwitchingContinuation(collector, variant, owner))
    }
}

/** The lazy initialiser of TextBoundaryNavigator(View): the view's InputMethodManager (variant 15). */
class SwitchingLambda(@JvmField val variant: Int, @JvmField val owner: Any?) : () -> Any? {
    /**
     * Looks the service up through the context of the View held as the navigator's owner; the cast
     * fails if that owner is not a View.
     */
    override fun invoke(): Any? =
        ((owner as TextBoundaryNavigator).owner as View).context.getSystemService(Context.INPUT_METHOD_SERVICE)
}

/** The settings repository: TextBoundaryNavigator(context), the settings kept in the DataStore. */
typealias SettingsRepository = TextBoundaryNavigator

/** The stored settings, mapped from the preferences by SwitchingContinuation variant 3. */
@Suppress("UNCHECKED_CAST")
val TextBoundaryNavigator.settingsFlow: Flow<KartingSettings>
    get() = segmenter as Flow<KartingSettings>

/** The custom lap time as typed in its settings row; "" when none is stored. */
val TextBoundaryNavigator.customLapTime: Flow<String>
    get() = (segmenter as Source).upstream.map { (it as Preferences)[Closeables.customLapTimeKey] ?: "" }

/** Stores what action sets on the preferences (an edit through editSettings). */
suspend fun TextBoundaryNavigator.edit(action: (sz) -> Unit) {
    // The action is cast to the function type that editSettings takes and passed on unchanged.
    editSettings(action as (Any?) -> Any?)
}
