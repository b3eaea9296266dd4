/*
 * Turns drag deltas and fling velocities into scrolling along one axis of a ScrollableTarget,
 * giving the nested-scroll parent a share before and after. performFling runs a FlingBlock through
 * scroll, which wraps any block in a ScrollBlock and passes it to scrollableState.e with the given
 * priority. performScroll splits one delta between the parent's pre-scroll, the scope's own scroll
 * and the parent's post-scroll. The axis and reverse helpers project offsets onto the orientation
 * and flip signs when reverseDirection is set. All settings are vars and can be replaced on a live
 * instance.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class DraggableScrollState(
    @JvmField var scrollableState: ScrollableTarget,
    @JvmField var overscrollEffect: jC,
    @JvmField var flingBehavior: FlingSpec,
    @JvmField var orientation: ScrollOrientation,
    @JvmField var reverseDirection: Boolean,
    @JvmField var nestedScrollDispatcher: NestedScrollDispatcher,
) {
    @JvmField var latestScrollSource: Int = 1
    @JvmField var outerStateScope: PixelScrollScope = androidx.compose.foundation.gestures.a.a
    @JvmField val nestedScrollScope: NestedScrollingScope = NestedScrollingScope(this)
    @JvmField val performScrollForOverscroll: pK = pK(0, this)

    fun performFling(velocity: Long, continuation: id): Any? {
        val frame: PerformFlingContinuation
        // A PerformFlingContinuation whose j has the sign bit set is this call being resumed. The bit is cleared and the
        // frame reused; otherwise a new frame is made.
        if (continuation is PerformFlingContinuation && (continuation.j and Int.MIN_VALUE) != 0) {
            // Subtracting Int.MIN_VALUE clears only the sign bit: a resumed j of 0x80000001
            // becomes 1, which routes to the resume branch below.
            continuation.j -= Int.MIN_VALUE
            frame = continuation
        } else {
            frame = PerformFlingContinuation(this, continuation)
        }
        val result = frame.h
        val suspended = COROUTINE_SUSPENDED
        val remaining: Ref.LongRef
        // j is 0 on first entry and 1 once scroll has suspended; the ref saved in frame.g is what
        // carries remaining across the suspension.
        if (frame.j != 0) {
            if (frame.j != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            remaining = frame.g
            ResultSupport.throwOnFailure(result)
        } else {
            ResultSupport.throwOnFailure(result)
            // remaining starts at the full velocity. The block may rewrite it, and whatever it holds
            // after scroll is returned.
            remaining = Ref.LongRef()
            remaining.element = velocity
            val block = FlingBlock(this, remaining, velocity, null)
            frame.g = remaining
            frame.j = 1
            // j becomes 1 before scroll is called, so a later resume reads frame.g instead of
            // building a new block.
            if (scroll(MutationPriority.Default, block, frame) === suspended) {
                return suspended
            }
        }
        // If the block never rewrites remaining, the full input velocity comes back unchanged.
        return PackedVelocity(remaining.element)
    }

    fun reverseIfNeeded(value: Float): Float {
        return if (reverseDirection) value * -1 else value
    }

    fun reverseOffsetIfNeeded(value: Long): Long {
        return if (reverseDirection) PackedOffset.times(value, -1.0f) else value
    }

    fun scroll(priority: MutationPriority, block: im, continuation: id): Any? {
        val outcome = scrollableState.e(priority, ScrollBlock(this, block, null), continuation)
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        // Any outcome that is not a suspension is replaced by uU.a, so the scroll's own result is
        // dropped.
        return uU.a
    }

    // Component of the offset along the scroll orientation.
    fun axisValue(offset: Long): Float {
        return if (orientation == ScrollOrientation.Horizontal) PackedOffset.x(offset) else PackedOffset.y(offset)
    }

    // Offset that carries the value on the scroll orientation only.
    fun axisOffset(value: Float): Long {
        // Zero short-circuits to 0L before the orientation check. Otherwise, with 3f, Horizontal
        // gives offset(3f, 0f) and Vertical gives offset(0f, 3f).
        return if (value == 0.0f) 0L else if (orientation == ScrollOrientation.Horizontal) PackedOffsets.offset(value, 0.0f) else PackedOffsets.offset(0.0f, value)
    }

    // The names TwoArgLambda calls axisOffset and axisValue by.
    fun toOffset(value: Float): Long = axisOffset(value)

    fun toMainAxis(offset: Long): Float = axisValue(offset)

    companion object {
        // Lets the nested-scroll parent consume first, scrolls the rest, then offers the leftover back.
        @JvmStatic
        fun performScroll(state: DraggableScrollState, scope: PixelScrollScope, delta: Long, source: Int): Long {
            // With no dispatcher node, or a node whose p flag is false, there is no parent:
            // preConsumed stays 0 and the post-scroll step is skipped.
            val node = state.nestedScrollDispatcher.a as NestedScrollNode?
            val parent = if (node != null && node.p) NestedScrollAncestors.nearestAttached(node) as NestedScrollNode? else null
            var postConsumed = 0L
            val preConsumed = if (parent != null) parent.G0(delta, source) else 0L
            val available = PackedOffset.minus(delta, preConsumed)
            val consumed = state.reverseOffsetIfNeeded(
                state.axisOffset(
                    scope.a(
                        state.axisValue(
                            state.reverseOffsetIfNeeded(
                                PackedOffset.copy(available, 0.0f, if (state.orientation == ScrollOrientation.Horizontal) 1 else 2)
                            )
                        )
                    )
                )
            )
            val left = PackedOffset.minus(available, consumed)
            // The parent is looked up again after the scroll rather than reusing the earlier one.
            val postNode = state.nestedScrollDispatcher.a as NestedScrollNode?
            val postParent = if (postNode != null && postNode.p) NestedScrollAncestors.nearestAttached(postNode) as NestedScrollNode? else null
            if (postParent != null) {
                postConsumed = postParent.E0(source, consumed, left)
            }
            // Vertical example: a delta of (0,10) with the parent taking (0,4) leaves (0,6). If
            // the scope scrolls all 6, left is (0,0) and the result is (0,10) plus whatever the
            // post-scroll returns.
            return PackedOffset.plus(PackedOffset.plus(preConsumed, consumed), postConsumed)
        }
    }
}
