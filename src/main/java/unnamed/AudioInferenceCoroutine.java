/*
 * Runs one speech-decoding step on a block of audio samples as a coroutine body, in one of two
 * modes chosen at construction. Both modes do nothing unless the owning DecoderModel has both an
 * ONNX Runtime session and an environment. When they run, they turn the samples into frames with
 * SpectrogramUtils.computeFrames and pass them to DecoderModel.decode. Mode 0 appends the decoded
 * text to the owner's running transcript. Mode 1 publishes the text as a single result and also
 * derives a peak frequency and a confidence figure from the frame values, writing each to the
 * owner's state holders. invoke and create copy mode, owner and frames into a fresh instance, so
 * each run starts from the same inputs.
 */
package unnamed;

import ai.onnxruntime.OrtEnvironment;
import ai.onnxruntime.OrtSession;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

public final class AudioInferenceCoroutine extends SuspendLambdaBase {
    /**
     * Selects the branch in invoke, create and invokeSuspend: 0 appends to the transcript, and any
     * other value runs single-shot analysis.
     */
    public final int mode;
    public final DecoderModel owner;
    /**
     * Raw samples, passed as the same array reference into every instance that create builds.
     */
    public final float[] frames;

    public AudioInferenceCoroutine(DecoderModel owner, float[] frames, Continuation frame, int mode) {
        super(2, frame);
        this.mode = mode;
        this.owner = owner;
        this.frames = frames;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation frame = (Continuation) obj2;
        // Both branches build a new instance bound to the given continuation and run its body at
        // once with Unit as the resumed value. The return of invokeSuspend is dropped and Unit is
        // returned.
        switch (mode) {
            case 0:
                ((AudioInferenceCoroutine) create(frame, scope)).invokeSuspend(unit);
                return unit;
            default:
                ((AudioInferenceCoroutine) create(frame, scope)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Continuation create(Continuation frame, Object obj) {
        int mode = this.mode;
        float[] frames = this.frames;
        DecoderModel owner = this.owner;
        // Any mode other than 0 becomes 1 in the copy; since only 0 is tested elsewhere, the copy
        // takes the same branch.
        switch (mode) {
            case 0:
                return new AudioInferenceCoroutine(owner, frames, frame, 0);
            default:
                return new AudioInferenceCoroutine(owner, frames, frame, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int mode = this.mode;
        DecoderModel owner = this.owner;
        Unit unit = Unit.INSTANCE;
        float[] frames = this.frames;
        switch (mode) {
            case 0:
                {
                    // Rethrows if the resumed value carries a failure, before any model state is
                    // read.
                    ResultChecks.throwOnFailure(obj);
                    OrtSession ortSession = owner.session;
                    if (ortSession != null) {
                        OrtEnvironment ortEnvironment = owner.environment;
                        // In this mode, blocks shorter than 256 samples are skipped entirely,
                        // leaving the transcript unchanged.
                        if (ortEnvironment != null && frames.length >= 256) {
                            float[] windowCoefficients = SpectrogramUtils.WINDOW;
                            // Mode 1 calls computeFrames with the same two parameters, so both
                            // modes decode identical frames for identical samples.
                            String text = owner.decode(ortSession, ortEnvironment, SpectrogramUtils.computeFrames(frames, 400.0, 1200.0));
                            // The owner's transcript field is replaced by the concatenation, so
                            // repeated runs build up text in call order.
                            String log = owner.transcript = owner.transcript.concat(text);
                            // The whole transcript is published after each append.
                            owner.transcriptState.setValue(log);
                        }
                    }
                    return unit;
                }
            default:
                {
                    ResultChecks.throwOnFailure(obj);
                    OrtSession ortSession = owner.session;
                    if (ortSession != null) {
                        OrtEnvironment ortEnvironment = owner.environment;
                        if (ortEnvironment != null) {
                            CommonUtils.log("infer_begin frames=" + frames.length);
                            float[] windowCoefficients = SpectrogramUtils.WINDOW;
                            // The chunks are kept in a local because they feed both decoding and
                            // the peak search below.
                            float[][] chunks = SpectrogramUtils.computeFrames(frames, 400.0, 1200.0);
                            String transcription = owner.decode(ortSession, ortEnvironment, chunks);
                            // Unlike mode 0, the earlier result is overwritten rather than
                            // appended to.
                            owner.resultState.setValue(transcription);
                            StateFlow lab = owner.offsetState;
                            // With no chunks, neither the peak frequency nor the confidence is
                            // updated, so both keep their earlier values.
                            if (chunks.length != 0) {
                                int accepted = 0;
                                float fallback = 0.0F;
                                int count = 0;
                                int bestIndex = 0;
                                // Starting at zero means only strictly positive values can become
                                // the peak, and ties keep the first one seen.
                                float bestLogit = 0.0F;
                                float sum = 0.0F;
                                // bestIndex is the position within its own chunk, not a flat index
                                // across chunks, while sum and count cover every value of every
                                // chunk.
                                for (float[] chunk : chunks) {
                                    int length = chunk.length;
                                    for (int index = 0; index < length; index++) {
                                        float value = chunk[index];
                                        sum += value;
                                        count++;
                                        if (value > bestLogit) {
                                            bestIndex = index;
                                            bestLogit = value;
                                        }
                                    }
                                }
                                // Skips the updates when no values were seen or no value was
                                // positive, which also keeps the divisor in the confidence formula
                                // above zero.
                                if (count != 0 && !(bestLogit <= 0.0F)) {
                                    bestIndex += 32;
                                    // The index was shifted by 32, then scaled by 12.5, and the
                                    // current offset is subtracted: a peak at index 4 with offset
                                    // 100 gives (4 + 32) * 12.5 - 100 = 350.
                                    owner.peakFrequencyState.setValue((float) (bestIndex * 12.5 - ((Number) lab.getValue()).doubleValue()));
                                    // Confidence is how far the peak stands above the mean,
                                    // relative to the peak, clamped to 0..1: a peak of 2.0 with a
                                    // mean of 0.5 gives (2.0 - 0.5) / 2.0 = 0.75.
                                    float confidence = ComposeUtils.clamp((bestLogit - sum / count) / bestLogit, 0.0F, 1.0F);
                                    Float tuned = (Float) owner.tuneState.getValue();
                                    // Confidence is accepted only when a tuned value exists. With
                                    // a zero offset the tuned value must also be in BandPlan,
                                    // while any nonzero offset accepts it as is.
                                    if (tuned != null) {
                                        if (((Number) lab.getValue()).floatValue() == 0.0F) {
                                            float[] bands = BandPlan.FREQUENCIES;
                                            if (BandPlan.contains(tuned)) {
                                                accepted = 1;
                                            }
                                        } else {
                                            accepted = 1;
                                        }
                                    }
                                    // Rejected cases publish 0 instead of the computed confidence,
                                    // so a stale figure is not left behind after a valid peak.
                                    owner.confidenceState.setValue(accepted != 0 ? confidence : fallback);
                                }
                            }
                        }
                    }
                    return unit;
                }
        }
    }
}
