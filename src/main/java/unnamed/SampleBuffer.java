package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The audio spectrum's buffer: the prepared samples that wait to fill a batch (pending), the
 * spectrum rows (frames, at most 96, the oldest first), a generation that a reset moves on, a count
 * of updates that a screen collects, and the resampler (a low-pass ChannelHelper) at its rate.
 */
public final class SampleBuffer {
    public static final int MAX_ROWS = 96;

    public final Object lock = new Object();
    public final ArrayList<Float> pending = new ArrayList<>();
    public long generation;
    public final ArrayDeque<float[]> frames = new ArrayDeque<>();
    public final MutableStateFlow updates = StateFlowKt.MutableStateFlow(0);
    public ChannelHelper resampler;
    public int resamplerRate;
}
