/*
 * Supplies the small function objects and wrappers behind the app's composables in AppUtilsKt: a
 * bounds provider, a permission contract, Java-callable animation and layout helpers,
 * track-selector callbacks, a click action, restart blocks, and cell and dialog bodies.
 * LocationPermissionRequest launches the location permission request, and TrackSelectorCallbacks
 * kind 1 seeds the gate tracks as a disposable effect. Each restart block holds a composable's
 * arguments and captured flags, so the runtime can call the same composable again with them. The
 * Suppress annotation lets the file reach Compose internals such as ColumnScopeInstance.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** bringIntoView's bounds: the caller's, else the whole node (kind 13). */
class ScopeLambda(private val block: (() -> Rect?)?, private val kind: Int, private val coordinates: LayoutCoordinates) : () -> Rect {
    /**
     * Uses the caller's rectangle when the block exists and returns one. Otherwise it uses the
     * node's full size from the origin in its own coordinates, so a 200×50 node gives Rect(0, 0,
     * 200, 50).
     */
    override fun invoke(): Rect = block?.invoke() ?: coordinates.size.toSize().toRect()
}

/** ActivityResultContracts under one name: 1 asks for one permission (RequestPermission). */
class ResultContract(private val kind: Int) : ActivityResultContract<String, Boolean>() {
    /**
     * Both overrides forward to this platform contract. The input is a permission name such as
     * ACCESS_FINE_LOCATION, and the result says whether it was granted.
     */
    private val contract = ActivityResultContracts.RequestPermission()

    override fun createIntent(context: Context, input: String): Intent = contract.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = contract.parseResult(resultCode, intent)

    /**
     * JvmStatic lets Java callers reach these composable wrappers as static methods. Each must
     * still run inside composition, because it remembers its transition or animation state.
     */
    companion object {
        /** rememberInfiniteTransition(label). */
        @Composable
        @JvmStatic
        fun rememberTransition(label: String): InfiniteTransition = rememberInfiniteTransition(label)

        /** InfiniteTransition.animateFloat(initialValue, targetValue, animationSpec, label). */
        @Composable
        @JvmStatic
        fun animateFloat(transition: InfiniteTransition, initialValue: Float, targetValue: Float, spec: InfiniteRepeatableSpec<Float>, label: String = "FloatAnimation"): State<Float> =
            transition.animateFloat(initialValue, targetValue, spec, label)
    }
}

/** Easing curves. */
object Easings {
    @JvmField val linear: Easing = LinearEasing
}

/** Animation specs, the back handler and the track list's header indicator. */
object ComposeHelpers {
    /** tween(durationMillis, easing); bit 2 of mask leaves the delay at 0. */
    @JvmStatic
    fun tween(durationMillis: Int, mask: Int, easing: Easing): TweenSpec<Float> =
        androidx.compose.animation.core.tween(durationMillis = durationMillis, delayMillis = 0, easing = easing)

    /** infiniteRepeatable(animation, repeatMode); repeatMode is the enum's ordinal + 1, bit 4 of mask keeps the start offset. */
    @JvmStatic
    fun repeatable(animation: TweenSpec<Float>, repeatMode: Int, mask: Int): InfiniteRepeatableSpec<Float> =
        infiniteRepeatable(animation, RepeatMode.entries[repeatMode - 1])

    /** BackHandler(enabled, onBack). */
    @Composable
    @JvmStatic
    fun backHandler(enabled: Boolean, onBack: () -> Unit) = BackHandler(enabled, onBack)

    /** The pulsing dot beside the list's title. */
    @Composable
    @JvmStatic
    fun headerIndicator(modifier: Modifier?) = AppUtilsKt.pulseDot(HudTheme.accentBlue, modifier ?: Modifier, 10f, currentComposer, 0)
}

/** The track list's modifier: the rest of the column's height. */
object Modifiers {
    /**
     * The weight modifier comes from ColumnScope, so ColumnScopeInstance supplies it outside a
     * Column lambda. It only takes effect on a Column's child, where the list gets the height left
     * after unweighted siblings, e.g. 700 of 800 beneath a 100-high header.
     */
    @JvmStatic
    fun defaultList(): Modifier = with(ColumnScopeInstance) { Modifier.fillMaxWidth().weight(1f) }
}

/** The track selector's callbacks: 0 the location permission's answer, 1 the effect that puts the built-in gate tracks into the database. */
class TrackSelectorCallbacks(private val vm: TrackSelectorViewModel, private val context: Context, private val kind: Int) : (Any?) -> Any? {
    /**
     * Kind 0 receives the permission answer and drops it. Every other kind ignores arg, seeds the
     * tracks and returns the result that DisposableEffect needs.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        // Recording asks again when it starts; nothing here depends on the answer.
        0 -> Unit
        else -> {
            vm.seedGateTracks(context)
            // DisposableEffect requires a result. Here dispose does nothing, so leaving
            // composition undoes none of the seeding.
            object : DisposableEffectResult {
                override fun dispose() {}
            }
        }
    }
}

/** The track selector's LaunchedEffect: asks for the location permission once. */
class LocationPermissionRequest(private val launcher: ManagedActivityResultLauncher<String, Boolean>, private val unused: Any?) : Function2<Any?, Any?, Any?> {
    /**
     * Runs as the body of a suspend lambda but never suspends. Launch only starts the system
     * request and returns; the answer arrives later through the launcher's callback.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        launcher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        return Unit
    }
}

/** Click actions: 5 seeds test gates on Oldenzaal near the current position and shows the outcome in status. */
class SeedTestGatesClick(private val scope: Any?, private val context: Any?, private val status: Any?, private val kind: Int) : () -> Any? {
    /**
     * The casts assume scope is a CoroutineScope, context a Context and status a
     * MutableState<String?>. Anything else throws ClassCastException on click.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val message = status as MutableState<String?>
        (scope as CoroutineScope).launch {
            // Starts at null, so the collector below skips the initial value and leaves the
            // existing message alone until the task reports.
            val flow = kotlinx.coroutines.flow.MutableStateFlow<String?>(null)
            // A child job copies each non-null status into the Compose state, so the UI shows
            // progress while the task runs. A StateFlow conflates, so quick successive messages
            // may arrive only as the last one.
            val job = launch { flow.collect { if (it != null) message.value = it } }
            seedTestGatesTask(context as Context, flow)
            // Collecting a StateFlow never completes on its own, so the collector is cancelled
            // once the task returns. Without this, the outer coroutine would never finish.
            job.cancel()
        }
        return Unit
    }
}

/** Restart blocks of AppUtilsKt's composables: 9 trackSelector, 10 trackItem, 11 updateDialog. */
class AppUtilsRestarts(private val a: Any?, private val b: Any?, private val flags: Int, private val kind: Int) : (Composer, Int) -> Unit {
    constructor(flags: Int, kind: Int, onTrackSelected: Any?, vm: Any?) : this(onTrackSelected, vm, flags, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 marks the call as forced, so the composable doesn't skip. updateChangedFlags
        // adapts the flags captured at the first call for this rerun.
        val f = ChangedFlags.updateChangedFlags(flags or 1)
        // Any kind other than 9 or 10 reruns updateDialog. Each branch casts a and b to that
        // composable's parameter types.
        when (kind) {
            9 -> AppUtilsKt.trackSelector(a as (Any?) -> Any?, b as TrackSelectorViewModel?, composer, f)
            10 -> AppUtilsKt.trackItem(a as TrackInfo, b as () -> Any?, composer, f)
            else -> AppUtilsKt.updateDialog(a as UpdateInfo?, b as () -> Any?, composer, f)
        }
    }
}

/** pulseDot's restart block. */
class PulseDotRestart(private val color: Long, private val modifier: Modifier, private val size: Float, private val flags: Int) : (Composer, Int) -> Unit {
    /**
     * Reruns pulseDot with the captured color, modifier and size. The runtime's own changed
     * argument is ignored in favour of the captured flags.
     */
    override fun invoke(composer: Composer, changed: Int) =
        AppUtilsKt.pulseDot(color, modifier, size, composer, ChangedFlags.updateChangedFlags(flags or 1))
}

/** Restart blocks with a modifier and content: 9 layoutWithContent. */
class LayoutWithContentRestart(private val flags: Int, private val kind: Int, private val modifier: Modifier, private val content: Any?) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) =
        AppUtilsKt.layoutWithContent(modifier, content as (Any?, Any?) -> Any?, composer, ChangedFlags.updateChangedFlags(flags or 1))
}

/** Cell contents: 3 a track's all-time best lap ("--" before the first). */
class BestLapCell(private val kind: Int, private val value: Any?) : ComposableBody() {
    /**
     * bestLapMs is null until a best lap exists, hence the dashes. maxLines = 1 keeps a long time
     * from wrapping onto a second line.
     */
    override val content: @Composable () -> Unit = {
        val best = (value as TrackInfo).bestLapMs
        Text(if (best == null) "--" else lapTime(best), color = color(HudTheme.textColor), fontSize = 18.sp, fontWeight = FontWeight.Bold, maxLines = 1)
    }
}

/** The update prompt's body: the newer version, LATER dismisses, DOWNLOAD opens its url (kind 2). */
class UpdatePromptBody(private val update: Any?, private val onDismiss: Any?, private val context: Any?, private val kind: Int) : ComposableBody() {
    /**
     * update must be an UpdateInfo and onDismiss a function, or the casts throw on first
     * composition.
     */
    @Suppress("UNCHECKED_CAST")
    override val content: @Composable () -> Unit = {
        val info = update as UpdateInfo
        val dismiss = onDismiss as () -> Any?
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Text("A newer version is available (v" + info.version + "). Update to get the latest fixes and features.", color = color(HudTheme.steel), fontSize = 14.sp)
            // The two weight-1 buttons share the width left after the 12 dp gap, so a 300 dp row
            // gives each button 144 dp.
            Row(Modifier.fillMaxWidth().height(48.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                OutlinedButton(onClick = { dismiss() }, modifier = Modifier.weight(1f)) { Text("LATER", fontWeight = FontWeight.Bold) }
                // FLAG_ACTIVITY_NEW_TASK lets the start work from a context that isn't an
                // activity. The prompt is dismissed only after startActivity returns, so if no app
                // handles the url, the exception skips the dismiss.
                Button(
                    onClick = {
                        (context as Context).startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(info.url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                        dismiss()
                    },
                    modifier = Modifier.weight(1f),
                    colors = ButtonDefaults.buttonColors(containerColor = color(HudTheme.accentBlue)),
                ) { Text("DOWNLOAD", fontWeight = FontWeight.Bold) }
            }
        }
    }
}
