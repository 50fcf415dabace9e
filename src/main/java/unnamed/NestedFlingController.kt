/*
 * Drives nested scrolling and flinging along one axis. performFling runs a fling lambda inside the
 * scroll target's scroll call and returns the velocity left in a shared ref. animateFling chooses
 * between a fling behavior and a direct step. consumeFlingDelta splits each delta between the
 * parent's pre-scroll, this node's own scroll and the parent's post-scroll. Offsets are packed as
 * two float bit patterns in a Long, with the horizontal value in the upper 32 bits and the
 * vertical value in the lower.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref

class NestedFlingController(
    var scrollLogic: ScrollableTarget,
    var flingBehavior: FlingStrategy?,
    var orientationSource: ScrollEffect,
    var orientation: ScrollAxis,
    var reversed: Boolean,
    var velocityTracker: NestedScrollLink,
    val scrollableState: ScrollableNode,
    val overscrollEffect: ScrollDragHandler,
) {
    /**
     * True only while performFling runs; the finally block resets it even when the fling throws or
     * is cancelled.
     */
    var isFlinging: Boolean = false
    var flingState: Int = 1
    var animationRequest: ScrollReceiver = ScrollDefaults.noOpReceiver

    val scrollListener: ScrollDispatchConnection = ScrollDispatchConnection(this)
    val flingDispatcher: IndexedCallback = IndexedCallback(19, this)

    suspend fun performFling(velocity: Long): VelocityValue {
        isFlinging = true

        val remaining = Ref.LongRef()
        // Starts at the full velocity; the fling lambda shares this ref, and whatever it holds at
        // the end is returned.
        remaining.element = velocity

        val priority = MutatePriority.Default
        val branch = FlingLambda(this, remaining, velocity, null)
        try {
            runInScope(priority, branch)
        } finally {
            isFlinging = false
        }

        return VelocityValue(remaining.element)
    }

    fun animateFling(
        velocity: Long,
        z: Boolean,
        continuation: SuspendLambdaBase
    ): Any? {
        // With z set and an orientation source of NoScrollEffect, no fling runs at all.
        if (z) {
             if (orientationSource is NoScrollEffect) {
                 return Unit
             }
        }

        val velocity1d = VelocityValue.copy(velocity, 0f, 0f, if (orientation == ScrollAxis.Horizontal) 1 else 2)
        val fk = FlingStepLambda(this, null)

        val b = flingBehavior
        // The fling behavior is used only when one is set and the target can scroll in at least
        // one direction; otherwise the step runs directly.
        if (b != null && (scrollLogic.canScrollForward() || scrollLogic.canScrollBackward())) {
            val result = b.fling(velocity1d, fk, continuation)
            if (result == COROUTINE_SUSPENDED) {
                return result
            }
        } else {
            // Runs the fling step directly with the caller's continuation.
            val step = FlingStepLambda(fk.controller, continuation)
            step.velocity = velocity1d
            val result = step.invokeSuspend(Unit)
            if (result == COROUTINE_SUSPENDED) {
                return result
            }
        }
        return Unit
    }

    fun consumeFlingDelta(receiver: ScrollReceiver, l: Long, i: Int): Long {
        // The parent consumes first, and without a node or connection its share is 0.
        val r = velocityTracker.node?.parentConnection()?.onPreScroll(l, i) ?: 0L

        val l2 = OffsetMath.minus(l, r)

        // The remainder is sign-corrected, reduced to the float for this axis and scrolled, and
        // the consumed float is packed back and sign-corrected again.
        val l4 = negateIfReversed(toLongAxis(receiver.scrollBy(toFloatAxis(negateIfReversed(if (orientation == ScrollAxis.Horizontal) OffsetMath.copy(l2, 0f, 1) else OffsetMath.copy(l2, 0f, 2))))))

        val node = scrollableState
        if (node.isAttached) {
            // Notifies the view tree observers through the hidden dispatch method; failures are ignored.
            (NodeViews.requireHostView(node) as AppView).viewTreeObserver.let { obs ->
                 try {
                     val method = AppView.dispatchOnScrollChangedMethod ?: obs.javaClass.getDeclaredMethod("dispatchOnScrollChanged").also { it.isAccessible = true; AppView.dispatchOnScrollChangedMethod = it }
                     method.invoke(obs)
                 } catch (e: Exception) {}
             }
        }

        // Whatever is left after this node scrolled is offered to the parent afterwards.
        val l1 = OffsetMath.minus(l2, l4)

        val l3 = velocityTracker.node?.parentConnection()?.onPostScroll(l4, l1, i) ?: 0L

        // Returns the total consumed: the parent's pre-scroll share plus this node's scroll plus
        // the parent's post-scroll share.
        return OffsetMath.plus(OffsetMath.plus(r, l4), l3)
    }

    fun reverseIfNeeded(f: Float): Float {
        return if (reversed) f * -1.0f else f
    }

    fun toFloatAxis(l: Long): Float {
        // Horizontal reads the upper 32 bits as a float, and vertical reads the lower 32 bits.
        return java.lang.Float.intBitsToFloat((if (orientation == ScrollAxis.Horizontal) l shr 32 else l and 0xFFFFFFFFL).toInt())
    }

    fun toLongAxis(f: Float): Long {
        // Zero, including -0.0f because it compares equal, returns 0L without packing.
        if (f == 0.0f) {
            return 0L
        }
        if (orientation == ScrollAxis.Horizontal) {
            return (f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xFFFFFFFFL)
        }
        val zero = 0.0f.toRawBits().toLong()
        return (f.toRawBits().toLong() and 0xFFFFFFFFL) or (zero shl 32)
    }

    fun pickDominantAxis(l: Long): Float {
        val low = (0xFFFFFFFFL and l).toInt()
        val abs = Math.abs(java.lang.Float.intBitsToFloat(low))
        val high = (l shr 32).toInt()
        // This is the angle from the horizontal, taken over absolute values so it lies between 0
        // and pi/2; for high 3 and low 4 it is about 0.93, which is above the threshold, so the
        // result is 4 only when the orientation is vertical.
        val theta = Math.atan2(abs.toDouble(), Math.abs(java.lang.Float.intBitsToFloat(high)).toDouble()).toFloat().toDouble()
        val axis = orientation

        // Angles of 45 degrees or more count as vertical movement.
        if (theta >= 0.7853981633974483) {
            if (axis == ScrollAxis.Vertical) {
                return java.lang.Float.intBitsToFloat(low)
            }
            return 0f
        }
        if (axis == ScrollAxis.Horizontal) {
            return java.lang.Float.intBitsToFloat(high)
        }
        return 0f
    }

    // Helper to invert sign if reversed
    fun negateIfReversed(l: Long): Long {
        if (reversed) {
            return OffsetMath.times(-1f, l)
        }
        return l
    }

    /**
     * The block runs wrapped in a scroll lambda at the given priority through the target's scroll
     * call.
     */
    suspend fun runInScope(priority: MutatePriority, block: SuspendFunction) {
         scrollLogic.scroll(priority, ScrollBlockLambda(this, block, null, 26))
    }
}
