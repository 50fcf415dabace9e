/*
 * Turns overscroll from a nested scroll into a damped pull offset, and fires the listener when a
 * pull is released past the maximum distance. Scroll deltas arrive through onPreScroll (negative y
 * only) and onPostScroll (leftover). Both feed consumeFlingVelocity, which keeps the raw
 * accumulated pull in velocityAnimatable and derives the shown offset in offsetAnimatable from it.
 * When the fling ends, settleAfterFling checks the threshold, animates the spec back to 0 and
 * clears both boxes. When isInverted is set, no pull is taken and the offset starts at the
 * maximum.
 */
package unnamed

import kotlin.math.absoluteValue
import kotlin.math.pow

class NestedOverscrollController(
    var isInverted: Boolean,
    var listener: () -> Unit,
    var spec: PullRefreshState,
    var maxDistance: Float,
) : ModifierNode(0), NestedConnection {
    var enabled = true

    val scrollCallback = NestedScrollNode(this, null)
    val offsetAnimatable = FloatBox(0.0f)
    val velocityAnimatable = FloatBox(0.0f)

    override fun getShouldAutoInvalidate(): Boolean {
        return false
    }

    override fun onAttach() {
        delegate(scrollCallback)
        Coroutines.launch(coroutineScope, null, ScrollAction(this, null, 0), 3)
        setOffsetValue(if (isInverted) maxOffsetPx().toFloat() else 0.0f)
    }

    fun setOffsetValue(f: Float) {
        offsetAnimatable.setFloatValue(f)
    }

    fun setVelocityValue(f: Float) {
        velocityAnimatable.setFloatValue(f)
    }

    suspend fun animateOffsetToMax() {
        try {
            AnimatedFloat.animateTo(spec.animatable, TargetValue(1.0f), null, null, null, 14)
        } finally {
            if (isAttached) {
                setVelocityValue(maxOffsetPx().toFloat())
                setOffsetValue(maxOffsetPx().toFloat())
            }
        }
    }

    suspend fun animateOffsetToZero() {
        try {
            AnimatedFloat.animateTo(spec.animatable, TargetValue(0.0f), null, null, null, 14)
        } finally {
            // Both boxes are reset even if the animation is cancelled, so the pull always ends at
            // zero.
            setVelocityValue(0.0f)
            setOffsetValue(0.0f)
        }
    }

    fun maxOffsetPx(): Int {
        return NodeDensity.of(this).roundToPx(maxDistance)
    }

    /**
     * The y half of available (its low 32 bits) is added to the raw pull, which is floored at 0.
     * The y half of the return value reports how much of that delta went into the pull. Example:
     * raw 30 and delta -50 give sum -20, pull 0 and used -30.
     */
    fun consumeFlingVelocity(available: Long): Long {
        var pulled = 0.0f
        var velocityUsed = 0.0f
        if (!isInverted) {
            val velocityState = velocityAnimatable
            val current = velocityState.floatValue
            val delta = java.lang.Float.intBitsToFloat((available and 0xFFFFFFFFL).toInt())
            val sum = current + delta
            if (!(sum < 0.0f)) {
                pulled = sum
            }
            velocityUsed = pulled - velocityState.floatValue
            setVelocityValue(pulled)
            setOffsetValue(
                if (velocityState.floatValue * 0.5f <= maxOffsetPx().toFloat()) {
                    velocityState.floatValue * 0.5f
                } else {
                    // Beyond the maximum offset the movement is damped
                    val overshoot = ComposeUtils.clamp(
                        (velocityState.floatValue * 0.5f / maxOffsetPx().toFloat()).absoluteValue - 1.0f,
                        0.0f,
                        2.0f
                    )
                    (overshoot - (overshoot.toDouble().pow(2.0).toFloat() / 4.0f)) * maxOffsetPx() +
                            maxOffsetPx()
                }
            )
        }
        // Packs (0, velocityUsed) as two floats into one long
        return (java.lang.Float.floatToRawIntBits(0.0f).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(velocityUsed).toLong() and 0xFFFFFFFFL)
    }

    suspend fun settleAfterFling(velocity: Float): Float {
        if (isInverted) {
            return 0.0f
        }
        val velocityState = velocityAnimatable
        if (velocityState.floatValue * 0.5f > maxOffsetPx().toFloat()) {
            listener()
        }
        // This is computed before animateOffsetToZero, which zeroes the raw pull. All of a
        // non-negative velocity is claimed only when something was pulled.
        val result = if (velocityState.floatValue == 0.0f || velocity < 0.0f) 0.0f else velocity
        animateOffsetToZero()
        setVelocityValue(0.0f)
        return result
    }

    override fun onPreScroll(available: Long, source: Int): Long {
        // Input is ignored while the spec's animation runs, while disabled, or when source is not 1.
        if (spec.isAnimating() || !enabled || source != 1) {
            return 0L
        }
        // Only upward deltas are taken before the child scrolls, so they shrink an existing pull
        // first. With no pull, the sum floors at 0 and nothing is consumed.
        return if (java.lang.Float.intBitsToFloat((available and 0xFFFFFFFFL).toInt()) < 0.0f) {
            consumeFlingVelocity(available)
        } else {
            0L
        }
    }

    override suspend fun onPostFling(available: Long): VelocityValue {
        val velocity: Float = OffsetMath.y(available)
        return VelocityValue(OffsetMath.pack(0.0f, settleAfterFling(velocity)))
    }

    override fun onPostScroll(consumed: Long, available: Long, source: Int): Long {
        if (spec.isAnimating() || !enabled || source != 1) {
            return 0L
        }
        val consumedVelocity = consumeFlingVelocity(available)
        Coroutines.launch(coroutineScope, null, ScrollAction(this, null, 1), 3)
        return consumedVelocity
    }
}
