package unnamed

import ai.onnxruntime.OnnxTensor
import ai.onnxruntime.OrtEnvironment
import ai.onnxruntime.OrtSession
import android.content.Context
import com.rtbishop.look4sat.bg7nta.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

/**
 * The CW decoder over the ONNX model that the app ships (res/raw/cw_model, made by
 * stubs/cwmodel/make_model.py: each spectrogram frame's tone energy). decode keys the frames whose
 * energy is at least half the strongest and reads the Morse timing of those marks and spaces as
 * text. Without a model the session is null, and AudioInferenceCoroutine decodes nothing. The
 * offset is the receiver's pitch offset in Hz and tune the frequency in MHz that the rig is tuned to.
 */
class DecoderModel(model: ByteArray?) : Resettable {
    @JvmField
    val environment: OrtEnvironment? = model?.let { OrtEnvironment.getEnvironment() }

    @JvmField
    val session: OrtSession? = model?.let { environment!!.createSession(it) }

    @JvmField
    var transcript = ""

    @JvmField
    val transcriptState = MutableStateFlow<String?>(null)

    @JvmField
    val resultState = MutableStateFlow<String?>(null)

    @JvmField
    val offsetState = MutableStateFlow(0f)

    @JvmField
    val peakFrequencyState = MutableStateFlow<Float?>(null)

    @JvmField
    val confidenceState = MutableStateFlow<Float?>(null)

    @JvmField
    val tuneState = MutableStateFlow<Float?>(null)

    /** Empties the transcript and the last result. */
    override fun reset() {
        transcript = ""
        transcriptState.value = null
        resultState.value = null
        peakFrequencyState.value = null
        confidenceState.value = null
    }

    fun decode(session: OrtSession, environment: OrtEnvironment, frames: Array<FloatArray>): String {
        if (frames.isEmpty()) return ""
        val energy = OnnxTensor.createTensor(environment, frames).use { input ->
            session.run(mapOf("frames" to input)).use { it[0].value as FloatArray }
        }
        return morse(energy)
    }

    /** Appends the text that the samples (at 3200 Hz) hold to the transcript (mode 0). */
    suspend fun transcribe(samples: FloatArray) = run(AudioInferenceCoroutine(this, samples, null, 0))

    /** Decodes the samples once, with the strongest tone and a confidence (mode 1). */
    suspend fun analyse(samples: FloatArray) = run(AudioInferenceCoroutine(this, samples, null, 1))

    @Suppress("UNCHECKED_CAST")
    private suspend fun run(block: AudioInferenceCoroutine) {
        withContext(Dispatchers.Default, block as suspend CoroutineScope.() -> Any?)
    }

    companion object {
        private val CODE = mapOf(
            ".-" to 'A', "-..." to 'B', "-.-." to 'C', "-.." to 'D', "." to 'E', "..-." to 'F', "--." to 'G', "...." to 'H',
            ".." to 'I', ".---" to 'J', "-.-" to 'K', ".-.." to 'L', "--" to 'M', "-." to 'N', "---" to 'O', ".--." to 'P',
            "--.-" to 'Q', ".-." to 'R', "..." to 'S', "-" to 'T', "..-" to 'U', "...-" to 'V', ".--" to 'W', "-..-" to 'X',
            "-.--" to 'Y', "--.." to 'Z', "-----" to '0', ".----" to '1', "..---" to '2', "...--" to '3', "....-" to '4',
            "....." to '5', "-...." to '6', "--..." to '7', "---.." to '8', "----." to '9', "..--.." to '?', "-..-." to '/',
        )

        /** The app's model, or a decoder without one when the resource can't be read. */
        @JvmStatic
        fun load(context: Context) = DecoderModel(runCatching { context.resources.openRawResource(R.raw.cw_model).use { it.readBytes() } }.getOrNull())

        /**
         * Marks are the frames at half the strongest energy or more. The unit is the shortest mark
         * or inner space; a mark of two units or more is a dash, a space of two units ends a
         * character and one of five a word. Silence gives no text.
         */
        fun morse(energy: FloatArray): String {
            val peak = energy.maxOrNull() ?: return ""
            if (peak <= 1e-3f) return ""
            val runs = ArrayList<Pair<Boolean, Int>>()
            for (value in energy) {
                val on = value >= peak / 2
                if (runs.isNotEmpty() && runs.last().first == on) runs[runs.lastIndex] = on to runs.last().second + 1 else runs.add(on to 1)
            }
            val inner = runs.dropWhile { !it.first }.dropLastWhile { !it.first }
            val unit = inner.minOf { it.second }
            val text = StringBuilder()
            val symbol = StringBuilder()
            for ((on, length) in inner) {
                when {
                    on -> symbol.append(if (length >= 2 * unit) '-' else '.')
                    length >= 2 * unit -> {
                        text.append(CODE[symbol.toString()] ?: '?')
                        symbol.setLength(0)
                        if (length >= 5 * unit) text.append(' ')
                    }
                }
            }
            return text.append(CODE[symbol.toString()] ?: '?').toString()
        }
    }
}
