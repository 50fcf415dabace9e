// Stand-ins for Compose foundation's fling: the decay spec (FlingAnimationSpec, friction in 1/s),
// the scroll scope that a fling scrolls (ScrollReceiver), the frame callback that scrolls by what the
// animation moved since the last frame (CapturingLambda, the merged lambda's kind 26), and
// animateDecay (Animations.animate): with no frame clock, the decay's whole way in one frame.
package unnamed

import kotlin.coroutines.Continuation

class FlingAnimationSpec(val friction: Float = 4.2f)

fun interface ScrollReceiver {
    fun scrollBy(pixels: Float): Float
}

class CapturingLambda(private val last: FloatBox, private val receiver: ScrollReceiver, val kind: Int) {
    fun onFrame(value: Float) {
        val consumed = receiver.scrollBy(value - last.value)
        last.value += consumed
    }
}

object Animations {
    fun animate(initialValue: Float, initialVelocity: Float, spec: FlingAnimationSpec, block: CapturingLambda, continuation: Continuation<*>, mask: Int): Any? {
        block.onFrame(initialValue + initialVelocity / spec.friction)
        return Unit
    }
}
