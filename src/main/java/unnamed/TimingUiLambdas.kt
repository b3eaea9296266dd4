@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.app.Activity
import android.os.SystemClock
import android.view.WindowManager
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope

/** How long END must be held to end the session. */
const val END_HOLD_MS = 1500

/** Taps on END within this gap count together; three of them toggle the lock. */
const val LOCK_TAP_GAP_MS = 500L

/** A compiled suspend lambda handed to Compose as a plain Function2 (receiver, continuation). */
abstract class SuspendBody<R> : Function2<Any?, Any?, Any?> {
    abstract suspend fun R.run()

    private val body: suspend R.() -> Unit = { run() }

    override fun invoke(receiver: Any?, continuation: Any?): Any? =
        (body as Function2<Any?, Any?, Any?>).invoke(receiver, continuation)
}

/**
 * The hold-to-end effect: while END is pressed (and not locked) the progress fills over
 * END_HOLD_MS and then onEnd runs; on release it drops back to zero.
 */
class EndHoldEffect(
    private val locked: Boolean,
    private val progress: Animatable<Float, AnimationVector1D>,
    private val onEnd: ClickHandler,
    private val pressed: MutableState<Boolean>,
    completion: Any?,
) : SuspendBody<CoroutineScope>() {
    override suspend fun CoroutineScope.run() {
        if (pressed.value && !locked) {
            progress.animateTo(1f, tween(END_HOLD_MS, easing = LinearEasing))
            if (progress.value >= 1f) onEnd.invoke()
        } else {
            progress.snapTo(0f)
        }
    }
}

/**
 * END's gestures: a press sets pressed until release (not while locked); three quick taps
 * toggle the lock.
 */
class LockGestureHandler(
    private val locked: Boolean,
    private val onToggleLock: ClickHandler,
    private val pressed: MutableState<Boolean>,
    private val lastTap: ProgressState,
    private val tapCount: SpanState,
    completion: Any?,
) : SuspendBody<PointerInputScope>() {
    override suspend fun PointerInputScope.run() {
        detectTapGestures(
            onPress = {
                if (!locked) pressed.value = true
                try {
                    tryAwaitRelease()
                } finally {
                    pressed.value = false
                }
            },
            onTap = {
                val now = SystemClock.uptimeMillis()
                tapCount.update(if (now - lastTap.longValue <= LOCK_TAP_GAP_MS) tapCount.intValue + 1 else 1)
                lastTap.longValue = now
                if (tapCount.intValue >= 3) {
                    tapCount.update(0)
                    onToggleLock.invoke()
                }
            },
        )
    }
}

/**
 * The timing screen's effects on its Activity: kind 0 keeps the screen on, kind 1 hides the
 * status bar; both are undone when the screen leaves.
 */
class TimingScreenLambda(private val activity: Activity?, private val kind: Int) : Callback {
    override fun invoke(scope: Any?): Any? {
        val flag = if (kind == 0) WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON else WindowManager.LayoutParams.FLAG_FULLSCREEN
        activity?.window?.addFlags(flag)
        return (scope as DisposableEffectScope).onDispose { activity?.window?.clearFlags(flag) }
    }
}

/** Ends the session (kind 6): the view model stops the recording, then onEnd leaves the screen. */
class ViewModelAction(private val model: TimingViewModel, private val kind: Int, private val onEnd: ClickHandler) : ClickHandler {
    override fun invoke(): Any? {
        model.endSession()
        return onEnd.invoke()
    }
}

/** Toggles the lock flag (kind 4). */
class LockCallback(private val locked: MutableState<Boolean>, private val kind: Int) : ClickHandler {
    override fun invoke(): Any? {
        locked.value = !locked.value
        return Unit
    }
}

/** A tap on the HUD (kind 2): the next screen of the list, unless locked. */
class DriverPickerLambda(
    private val screens: List<*>,
    private val locked: MutableState<Boolean>,
    private val index: MutableState<Int>,
    private val kind: Int,
) : ClickHandler {
    override fun invoke(): Any? {
        if (!locked.value) index.value = (index.value + 1) % screens.size
        return Unit
    }
}

/** A composable lambda body as Compose calls it: (composer, changed). */
abstract class ComposableBody : (Composer, Int) -> Unit {
    abstract val content: @Composable () -> Unit

    // The inner lambda gets no flags of its own: the caller's carry its own lambda's "same", which would let the
    // inner one skip with a new value (a cell showing its first value after the settings change).
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit).invoke(composer, 0)
}

@Composable
private fun cellValue(text: String, tint: Long, size: Int) {
    Text(text, color = color(tint), fontSize = size.sp, fontWeight = FontWeight.Bold, maxLines = 1)
}

/** The LAP cell's value: the lap number, or "--" before the start line has armed the timer. */
class LapValueText(private val lap: Int, private val armed: Boolean) : ComposableBody() {
    override val content: @Composable () -> Unit = {
        cellValue(if (armed) lap.toString() else "--", HudTheme.white, 28)
    }
}

/** A cell value: kind 0 the lap time, kind 1 the speed. */
class ValueText(private val text: String, private val kind: Int) : ComposableBody() {
    override val content: @Composable () -> Unit = {
        cellValue(text, HudTheme.white, if (kind == 0) 28 else 26)
    }
}

/** Kind 1: the session time (red while the light is on); kind 2: the satellites (red when GPS is lost). */
class FieldText(private val kind: Int, private val value: Any?, private val alert: Boolean) : ComposableBody() {
    override val content: @Composable () -> Unit = {
        val text = if (kind == 2) (value as Int?)?.toString() ?: "--" else value as String
        cellValue(text, if (alert) HudTheme.accentRed else HudTheme.white, 22)
    }
}

/** The lock glyph END shows while locked: a padlock in the given colour. */
class TimeTextLambda(private val color: Long, private val kind: Int) : Callback {
    override fun invoke(scope: Any?): Any? {
        with(scope as DrawScope) {
            val w = size.width
            val h = size.height
            drawArc(color(color), 180f, 180f, false, Offset(w * 0.25f, h * 0.05f), Size(w * 0.5f, h * 0.6f), style = Stroke(w * 0.1f))
            drawRoundRect(color(color), Offset(w * 0.15f, h * 0.4f), Size(w * 0.7f, h * 0.55f), CornerRadius(w * 0.1f))
        }
        return Unit
    }
}

/** The bar drawing: a rounded bar of the given height across the canvas. */
class BarSizeLambda(private val barHeight: Float) : Callback {
    override fun invoke(scope: Any?): Any? {
        with(scope as DrawScope) {
            drawRoundRect(color(HudTheme.white), Offset.Zero, Size(size.width, barHeight * density), CornerRadius(barHeight * density / 2))
        }
        return Unit
    }
}
