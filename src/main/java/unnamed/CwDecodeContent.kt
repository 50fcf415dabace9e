/*
 * Builds the CW decode screen from one remembered Parts object, so the decoder, buffers and flags
 * survive recomposition. The listening and permission flags key the streaming effect. The buffer's
 * update flow and the decoder's transcript, peak and confidence flows drive recomposition. The
 * waterfall is a plain Android View drawn through ChartDrawer, and rawLine renders the strip of
 * per-row peaks from a locked copy of the frames. Decode and Tone launch decoder work on the
 * composition's coroutine scope, and Clear goes through DispatchLambda.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.ImageView
import androidx.compose.runtime.State
import com.rtbishop.look4sat.bg7nta.R
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The CW decode destination. Listen streams the microphone (RadioCoroutine kind 1, which asks for
 * RECORD_AUDIO first) into the spectrum buffer and the audio sink. Below: the waterfall of the
 * buffer's rows (ChartDrawer, 0 to 1600 Hz, the decoder's 400 to 1200 Hz in the middle), the raw line
 * of the rows' strongest tones (RawCodec), and buttons over what the sink holds: Decode appends to
 * the transcript, Tone finds the strongest tone, Clear empties the spectrum and the transcript.
 */
object CwDecodeContent {
    /** What the screen keeps while it is shown. */
    class Parts(context: Context) {
        val sink = AudioSink()
        val microphone = MicrophoneSource()
        val buffer = SampleBuffer()
        val decoder = DecoderModel.load(context)
        val listening = MutableValue(false)
        /**
         * Read once when Parts is built; after that, the launcher's result callback writes this
         * value.
         */
        val permitted = MutableValue(context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED)
        val colorScheme = MutableValue(0)
    }

    /**
     * Wraps a lambda as the Producer that the buttons take; produce runs it and returns Unit.
     */
    private fun run(action: () -> Unit) = object : Producer {
        override fun produce(): Any {
            action()
            return Unit
        }
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun content(composer: UiComposer) {
        val context = composer.consume(AndroidLocals.context) as Context
        // The first composition finds the empty marker and stores a new Parts. Later compositions
        // get the same instance back, so the model is loaded once per screen.
        var remembered = composer.rememberedValue()
        if (remembered === SlotMarkers.empty) {
            remembered = Parts(context)
            composer.updateRememberedValue(remembered)
        }
        val parts = remembered as Parts
        val launcher = ActivityResultHelper.rememberLauncher(ResultContract(1), StateSetter(parts.permitted, 0), composer, 0) as ResultLauncher<String>
        val stream: suspend CoroutineScope.() -> Unit = {
            RadioCoroutine(parts.sink, launcher, parts.microphone, parts.listening as State<Boolean>, parts.permitted as State<Boolean>, parts.buffer).invoke(this)
        }
        // Keyed on the (listening, permitted) pair. A change to either cancels the running stream
        // and starts a new RadioCoroutine, which reads both values through their State views.
        Effects.launchedEffect(stream, composer, parts.listening.value to parts.permitted.value)
        // Collected for its effect only: each buffer update recomposes the screen, which redraws
        // the waterfall and rebuilds the raw line.
        Flows.collectAsState(parts.buffer.updates, composer)
        val transcript = Flows.collectAsState(parts.decoder.transcriptState, composer).value as String?
        val peak = Flows.collectAsState(parts.decoder.peakFrequencyState, composer).value as Float?
        val confidence = Flows.collectAsState(parts.decoder.confidenceState, composer).value as Float?
        val scope = composer.consume(Effects.SCOPE) as CoroutineScope
        ColumnLayout.column(PaddingModifiers.padding(SizeModifiers.fillMaxWidth(BaseModifier.empty, 1f), 8f), 8f, composer) {
            UiHelpers.toggleRow(R.string.cw_listen, parts.listening.value as Boolean, StateSetter(parts.listening, 0), composer, 0)
            val waterfall = object : View(context) {
                override fun onDraw(canvas: Canvas) {
                    // Each draw builds a fresh ChartDrawer from the live buffer and the decoder's
                    // current offset, but uses the peak captured at composition.
                    ChartDrawer(parts.buffer, peak, parts.decoder.offsetState.value, 0f, parts.colorScheme)
                        .invoke(DrawContext(canvas, width.toFloat(), height.toFloat()))
                }
            }
            composer.emit(waterfall, SizeModifiers.height(SizeModifiers.fillMaxWidth(BaseModifier.empty, 1f), 160f))
            // rawLine returns null while the buffer is empty, so the 12-pixel strip appears only
            // once a row exists.
            rawLine(parts.buffer)?.let { row ->
                composer.emit(ImageView(context).apply { setImageBitmap(row); scaleType = ImageView.ScaleType.FIT_XY },
                    SizeModifiers.height(SizeModifiers.fillMaxWidth(BaseModifier.empty, 1f), 12f))
            }
            // A null session means load could not read the model; the buttons are still shown.
            if (parts.decoder.session == null) {
                TextComposables.text(StringRes.string(R.string.cw_no_model, composer), composer)
            }
            RowLayout.row(SizeModifiers.fillMaxWidth(BaseModifier.empty, 1f), 8f, composer) {
                // Each press snapshots the sink and launches on the composition's scope; the
                // decoder then moves the inference to Dispatchers.Default.
                Buttons.textButton(StringRes.string(R.string.cw_decode, composer), run { scope.launch { parts.decoder.transcribe(parts.sink.snapshot()) } }, composer)
                Buttons.textButton(StringRes.string(R.string.cw_tone, composer), run { scope.launch { parts.decoder.analyse(parts.sink.snapshot()) } }, composer)
                Buttons.textButton(StringRes.string(R.string.cw_clear, composer), DispatchLambda(parts.decoder, parts.buffer, 10), composer)
            }
            if (peak != null) {
                // A missing confidence prints as 0.
                TextComposables.text(String.format(Locale.ROOT, StringRes.string(R.string.cw_peak, composer), peak, confidence ?: 0f), composer)
            }
            TextComposables.text(transcript ?: "", composer)
        }
    }

    /** The strongest tone of each row, 0 to 1600 Hz as 0 to 1, decoded by RawCodec as one grey row. */
    fun rawLine(buffer: SampleBuffer): Bitmap? {
        // The frames are copied under the buffer's lock, so they can be read here while streaming
        // adds more.
        val rows = synchronized(buffer.lock) { buffer.frames.toList() }
        if (rows.isEmpty()) return null
        // A row's level is the index of its largest bin divided by the row length; for example,
        // bin 40 of 128 gives 0.3125.
        val levels = FloatArray(rows.size) { i -> rows[i].indices.maxByOrNull { rows[i][it] }!!.toFloat() / rows[i].size }
        val pixels = SelectionInfo(4 * levels.size, 1)
        RawCodec().decode(pixels, FloatArray(levels.size), levels, 4 * levels.size, 0, levels.size, 1f)
        return Bitmap.createBitmap(pixels.buffer as IntArray, pixels.start, pixels.end, Bitmap.Config.ARGB_8888)
    }
}
