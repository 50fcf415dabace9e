// Stand-ins for what FloatEmitterCoroutine sends through: the producer scope's channel (EmitterHost's
// sink, whose send is called with the continuation first; the stand-in's channel takes every value
// at once) and the mapping of a value to a float (FloatMapping.DEFAULT: a number's float value).
package unnamed

import kotlinx.coroutines.channels.Channel

class EmitterHost {
    val sink = FloatSink()
}

class FloatSink {
    val channel = Channel<Float>(Channel.UNLIMITED)

    fun send(continuation: Any?, value: Float): Any? {
        channel.trySend(value)
        return Unit
    }
}

fun interface FloatMapping {
    fun map(value: Any?): Float

    companion object {
        @JvmField
        val DEFAULT = FloatMapping { (it as Number).toFloat() }
    }
}
