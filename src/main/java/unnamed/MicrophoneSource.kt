/*
 * Streams microphone samples as a cold flow. Each collection opens its own recorder on the IO
 * dispatcher and emits a new float array for each read. The recorder is stopped and released when
 * the loop ends, the collector is cancelled or a call throws.
 */
package unnamed

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.isActive

/** The microphone at 44.1 kHz mono: each read of android.media.AudioRecord, as floats from -1 to 1. */
class MicrophoneSource {
    fun frames(): Flow<FloatArray> = flow {
        val size = maxOf(AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), 4096)
        val record = AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size)
        val buffer = ShortArray(size / 2)
        try {
            record.startRecording()
            while (currentCoroutineContext().isActive) {
                val read = record.read(buffer, 0, buffer.size)
                // A zero or negative count, which AudioRecord.read uses for errors, ends the
                // stream quietly without throwing.
                if (read <= 0) break
                // Dividing by 32768 maps -32768 to exactly -1 and 32767 to just under 1.
                emit(FloatArray(read) { buffer[it] / 32768f })
            }
        } finally {
            record.stop()
            record.release()
        }
    }.flowOn(Dispatchers.IO)

    companion object {
        const val RATE = 44100
    }
}
