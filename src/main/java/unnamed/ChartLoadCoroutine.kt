/*
 * Hooks a chart's drag handling into a pointer-input scope as a two-state suspend body. On first
 * entry o builds start, stop and move callbacks around the one ChartState, packs them with a fresh
 * LongRef into a DragGesture, and hands that to ComposeCalls.awaitEachGesture. If that call
 * suspends, the body suspends too; when resumed with label 1 it only rethrows any failure and
 * finishes with uU.a.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ChartLoadCoroutine(
    @JvmField val pointerScope: PointerInputScope,
    @JvmField val chart: ChartState,
    completion: hd?,
) : CompiledSuspendLambda(2, completion), im {
    @JvmField var label: Int = 0

    override fun i(value: Any?, completion: Any?): Any? {
        val coroutineScope = value as CoroutineScope
        // i never steps the receiver itself: l makes a fresh copy bound to the new completion, and
        // that copy's o runs with uU.a as its first result.
        return (l(completion as hd, coroutineScope) as ChartLoadCoroutine).o(uU.a)
    }

    override fun l(completion: hd, value: Any?): hd {
        return ChartLoadCoroutine(pointerScope, chart, completion)
    }

    override fun o(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val unit = uU.a
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultSupport.throwOnFailure(result)
        } else {
            ResultSupport.throwOnFailure(result)
            // Set before the suspending call, so a later resume takes the label-1 branch instead
            // of building the detector again.
            label = 1
            val target = chart
            val startCallback = ChartDragStart(target, 0)
            val endCallback = ChartDragStop(target, 0)
            val cancelCallback = ChartDragStop(target, 1)
            val dragCallback = q(7, target)
            val defaultValue = DragStartDefault.onDragStart
            val onStart = uh(0, startCallback)
            val onEnd = SingleArgLambdas(10, endCallback)
            val key = TouchSlopDefault.shouldAwaitTouchSlop
            val offsetRef = Ref.LongRef()
            // Gesture detection runs until the pointer scope is cancelled.
            val detector = DragGesture(key, offsetRef, null, onStart, dragCallback, cancelCallback, onEnd, null)
            var outcome = ComposeCalls.awaitEachGesture(pointerScope, detector, this)
            if (outcome !== suspended) {
                outcome = unit
            }
            if (outcome !== suspended) {
                outcome = unit
            }
            // Every outcome other than COROUTINE_SUSPENDED collapses to uU.a, so only a real
            // suspension is passed up and the detector's own result is dropped.
            if ((if (outcome !== suspended) unit else outcome) === suspended) {
                return suspended
            }
        }
        return unit
    }
}
