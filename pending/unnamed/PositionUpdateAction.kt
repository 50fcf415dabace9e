package unnamed

class PositionUpdateAction(
    val node: zj2,
    val targetX: Float,
    val targetY: Float,
    completion: vz?,
) : j03(2, completion), bm0 {
    var label = 0

    override fun g(o: Any?, o1: Any?): Any? {
        val scope = o as b10
        return (p(o1 as vz, scope) as PositionUpdateAction).t(sc3.a)
    }

    override fun p(completion: vz, o: Any?): vz {
        return PositionUpdateAction(node, targetX, targetY, completion)
    }

    /**
     * Label 0 packs the target and calls sj2.b. If that suspends, the resume enters label 1, which
     * only completes.
     */
    override fun t(o: Any?): Any? {
        when (label) {
            0 -> {
                r11.C(o)
                val state = node.T
                // Packs (targetX, targetY) as two floats into one long
                val packed = (java.lang.Float.floatToRawIntBits(targetX).toLong() shl 32) or
                        (java.lang.Float.floatToRawIntBits(targetY).toLong() and 0xFFFFFFFFL)
                // Set before the call so that a resume after suspension takes branch 1 rather than
                // repeating the move.
                label = 1
                val result = sj2.b(state, packed, this)
                if (result === c10.COROUTINE_SUSPENDED) {
                    return result
                }
            }
            1 -> r11.C(o)
            else -> {
                x.q("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return sc3.a
    }
}
