/*
 * Exercises the audio path under Robolectric. A shadowed microphone feeds a synthetic tone through
 * the streaming coroutine into a spectrogram buffer and an audio sink, and the decoder then
 * analyses the sink's snapshot. Keyed Morse samples are transcribed, the listen switch asks for
 * the microphone permission, and a raw codec turns a ramp into a grey pixel row. The shadow audio
 * source is global, so it is cleared after each test.
 */
package unnamed

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import com.rtbishop.look4sat.MainActivity
import kotlin.math.PI
import kotlin.math.sin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord

@RunWith(RobolectricTestRunner::class)
class AudioTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun silence() = ShadowAudioRecord.clearSource()

    /**
     * Samples are at half amplitude, and `from` offsets the sample index so that consecutive reads
     * continue the same phase instead of restarting the sine.
     */
    private fun tone(hz: Double, rate: Int, count: Int, from: Int = 0) = FloatArray(count) { (0.5 * sin(2 * PI * hz * (from + it) / rate)).toFloat() }

    @Test
    fun aToneStreamsIntoTheWaterfallAndTheDecoderAndClearEmptiesTheRows() = runBlocking {
        // Counts the samples handed out so far, so each read continues the tone where the last one
        // stopped.
        var at = 0
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(data: ShortArray, offset: Int, size: Int, blocking: Boolean): Int {
                val samples = tone(700.0, 44100, size, at)
                at += size
                for (i in 0 until size) data[offset + i] = (samples[i] * 32767).toInt().toShort()
                return size
            }
        })
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val sink = AudioSink()
        val buffer = SampleBuffer()
        val on = MutableValue(true)
        @Suppress("UNCHECKED_CAST")
        val on2 = on as androidx.compose.runtime.State<Boolean>
        val streaming = launch(Dispatchers.Default) { RadioCoroutine(sink, ResultLauncher<String>(ResultContract(1), app), MicrophoneSource(), on2, on2, buffer).invoke(this) }
        val deadline = System.currentTimeMillis() + 10_000
        // Polls under buffer.lock until eight rows exist or ten seconds pass, then stops streaming
        // before the last row is read.
        while (synchronized(buffer.lock) { buffer.frames.size } < 8 && System.currentTimeMillis() < deadline) delay(20)
        streaming.cancelAndJoin()
        val row = synchronized(buffer.lock) { buffer.frames.last() }
        // The loudest bin index times the bin width must land within 12.5 Hz of the 700 Hz tone.
        assertEquals(700.0, row.indices.maxByOrNull { row[it] }!! * SpectrogramUtils.BIN_HZ, 12.5)

        val decoder = DecoderModel.load(app)
        decoder.analyse(sink.snapshot())
        assertEquals(700f, decoder.peakFrequencyState.value!!, 12.5f)

        // Cleared through DispatchLambda, the buffer must lose its rows and empty the resampler's
        // pending samples. It keeps the resampler's first component by identity, and the update
        // counter rises by exactly one.
        val taps = buffer.resampler.first
        val updates = buffer.updates.value as Int
        DispatchLambda(decoder, buffer, 10).produce()
        assertTrue(buffer.frames.isEmpty())
        assertSame(taps, buffer.resampler.first)
        assertEquals(0, (buffer.resampler.second as FloatArray).size)
        assertEquals(updates + 1, buffer.updates.value)
    }

    @Test
    fun keyedMorseDecodesToItsTextAndSilenceToNone() = runBlocking {
        val unit = 320 // 100 ms at 3200 Hz: 12 words per minute
        val samples = ArrayList<Float>()
        // Appends units×320 samples of silence or of a 700 Hz tone whose phase follows the running
        // sample count.
        fun key(units: Int, on: Boolean) = repeat(units * unit) { samples.add(if (on) (0.5 * sin(2 * PI * 700 * samples.size / 3200)).toFloat() else 0f) }
        key(3, false)
        // Every dot or dash is followed by one silent unit, and a space adds two more, giving the
        // three-unit gap between letters.
        for (symbol in "-.-. --.-") {
            when (symbol) {
                ' ' -> key(2, false)
                else -> key(if (symbol == '-') 3 else 1, true).also { key(1, false) }
            }
        }
        key(3, false)
        val decoder = DecoderModel.load(app)
        decoder.transcribe(samples.toFloatArray())
        assertEquals("CQ", decoder.transcriptState.value)
        // A second call appends to the transcript rather than replacing it.
        decoder.transcribe(samples.toFloatArray())
        assertEquals("CQCQ", decoder.transcriptState.value)

        val quiet = DecoderModel.load(app)
        // Ten seconds of zeros at 3200 Hz must give an empty transcript.
        quiet.transcribe(FloatArray(32000))
        assertEquals("", quiet.transcriptState.value)
    }

    @Test
    fun withoutRecordAudioListeningAsksAndStreamsNothing() {
        // RECORD_AUDIO is not granted here, so flipping the switch only raises a permission
        // request: no image view appears and the Decode label stays.
        val activity = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!).setup().get()
        activity.show(CwDecodeScreen)
        shadowOf(Looper.getMainLooper()).idle()
        find(activity.host) { it is Switch }!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(activity).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.RECORD_AUDIO))
        assertNull(find(activity.host) { it is ImageView })
        assertNotNull(find(activity.host) { it is TextView && it.text == "Decode" })
    }

    @Test
    fun rawCodecTurnsAFrequencySweepIntoARisingGreyRow() {
        // A linear ramp from 0 to 1 over 1000 samples. Afterwards row.start counts the pixels
        // written, and the low byte of each pixel is its grey level.
        val sweep = FloatArray(1000) { it / 999f }
        val row = SelectionInfo(400, 1)
        assertTrue(RawCodec().decode(row, FloatArray(1000), sweep, 400, 0, 1000, 1f))
        val greys = (row.buffer as IntArray).take(row.start).map { it and 0xFF }
        assertEquals(100, row.start)
        // Filtered forward and back from a zero state, the row rises from black to near white.
        assertTrue(greys.toString(), greys[0] < 16 && greys[0] < greys[25] && greys[25] < greys[50] && greys[50] < greys[90] && greys[90] > 240)
        // Ten samples read from offset five are refused with false.
        assertTrue(!RawCodec().decode(row, FloatArray(10), FloatArray(10), 400, 5, 10, 1f))
    }
}
