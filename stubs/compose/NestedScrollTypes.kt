// Stand-ins for Compose foundation's scrolling logic around NestedFlingController (its scrollable
// target is ScrollableTarget, in MiscTypes.kt): the fling behavior and its step, the
// overscroll effect (none: NoScrollEffect), the nested scroll link to the parent's connection, the
// no-op scroll scope, the node's dispatch connection and merged callbacks, a velocity, and offset
// arithmetic on two floats packed in a long (which the drawing stand-ins use too).
package unnamed

import kotlin.coroutines.Continuation


fun interface FlingStrategy {
    fun fling(velocity: Long, step: FlingStepLambda, continuation: SuspendLambdaBase?): Any?
}

interface ScrollEffect

object NoScrollEffect : ScrollEffect

interface ScrollDragHandler

/** Compose's NestedScrollConnection: what a node consumes before and after its child scrolls and flings. */
interface NestedConnection {
    fun onPreScroll(available: Long, source: Int): Long = 0L

    fun onPostScroll(consumed: Long, available: Long, source: Int): Long = 0L

    suspend fun onPostFling(available: Long): VelocityValue = VelocityValue(0L)
}

/** The node that joins a connection to the nested scroll chain (its dispatcher may be null). */
class NestedScrollNode(val connection: NestedConnection, val dispatcher: Any?)

/** Material 3's pull-to-refresh state: the animatable of the pull's progress. */
class PullRefreshState(val animatable: AnimatedFloat) {
    fun isAnimating() = animatable.isRunningState.value as Boolean
}

/** A modifier node's density: the stand-in's nodes are not laid out, so one pixel per dp. */
object NodeDensity {
    fun of(node: ModifierNode) = DensityInfo(1f)
}

/**
 * The overscroll controller's launched blocks (kind 0 on attach, kind 1 after a scroll). With no
 * frame clock they land at once: kind 0 extends an inverted controller fully, kind 1 sets the
 * state's progress to the shown offset over the maximum.
 */
class ScrollAction(val controller: NestedOverscrollController, val completion: Any?, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val max = controller.maxOffsetPx().toFloat()
        if (kind == 0 && controller.isInverted) {
            controller.setVelocityValue(max)
            controller.setOffsetValue(max)
        } else if (kind == 1) {
            controller.spec.animatable.internalState.valueState.value = if (max > 0f) controller.offsetAnimatable.floatValue / max else 0f
        }
        return Unit
    }
}

class NestedLinkNode(private val parent: NestedConnection?) {
    fun parentConnection(): NestedConnection? = parent
}

class NestedScrollLink(@JvmField var node: NestedLinkNode?)

object ScrollDefaults {
    /** Compose's NoOpScrollScope: every delta counts as consumed. */
    val noOpReceiver = ScrollReceiver { it }
}

class ScrollDispatchConnection(val controller: NestedFlingController)

class IndexedCallback(val kind: Int, val controller: NestedFlingController)

class VelocityValue(val packed: Long) {
    companion object {
        /** Velocity.copy with the defaults that mask leaves out: bit 1 keeps x, bit 2 keeps y. */
        fun copy(velocity: Long, x: Float, y: Float, mask: Int): Long =
            OffsetMath.pack(if (mask and 1 != 0) OffsetMath.x(velocity) else x, if (mask and 2 != 0) OffsetMath.y(velocity) else y)
    }
}

/** The fling run in the target's scroll scope: the whole velocity goes to animateFling. */
class FlingLambda(val controller: NestedFlingController, val remaining: kotlin.jvm.internal.Ref.LongRef, val velocity: Long, completion: Continuation<*>?) :
    SuspendLambdaBase(2, completion), SuspendFunction {
    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> = FlingLambda(controller, remaining, velocity, completion)

    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (create(continuation as Continuation<*>, scope) as FlingLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val moved = controller.animateFling(velocity, true, this)
        remaining.element = 0L
        return moved
    }
}

/** The fling step: it scrolls by the velocity along the controller's axis. */
class FlingStepLambda(val controller: NestedFlingController, val completion: SuspendLambdaBase?) {
    var velocity = 0L

    fun invokeSuspend(result: Any?): Any? {
        controller.consumeFlingDelta(controller.animationRequest, velocity, 2)
        return Unit
    }
}

/** The block that the target runs in its scroll scope: it runs the controller's block there. */
class ScrollBlockLambda(val controller: NestedFlingController, val block: SuspendFunction, val completion: Any?, val kind: Int) {
    fun run(receiver: ScrollReceiver): Any? {
        controller.animationRequest = receiver
        return block.invoke(receiver, completion)
    }
}

object NodeViews {
    /** The stand-in's modifier nodes are not laid out in host views. */
    fun requireHostView(node: Any?): AppView = throw IllegalStateException("the stand-in's nodes have no host view")
}

object OffsetMath {
    @JvmStatic
    fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

    @JvmStatic
    fun x(offset: Long): Float = java.lang.Float.intBitsToFloat((offset shr 32).toInt())

    @JvmStatic
    fun y(offset: Long): Float = java.lang.Float.intBitsToFloat(offset.toInt())

    fun minus(a: Long, b: Long): Long = pack(x(a) - x(b), y(a) - y(b))

    fun plus(a: Long, b: Long): Long = pack(x(a) + x(b), y(a) + y(b))

    fun times(factor: Float, offset: Long): Long = pack(factor * x(offset), factor * y(offset))

    /** Offset.copy with the defaults that mask leaves out: bit 1 keeps x, bit 2 keeps y. */
    fun copy(offset: Long, value: Float, mask: Int): Long = pack(if (mask and 1 != 0) x(offset) else value, if (mask and 2 != 0) y(offset) else value)
}
