package unnamed;

import java.util.Arrays;

/**
 * Where the microphone's samples go besides the spectrum: the last ten seconds, low-passed and
 * brought to 3200 Hz, for the decoder and the raw line. Stopping empties it.
 */
public final class AudioSink {
    private static final int CAPACITY = SpectrogramUtils.RATE * 10;

    private final Object lock = new Object();
    private float[] samples = new float[0];
    private ChannelHelper filter;
    private int filterRate;

    public void write(float[] input, int rate) {
        synchronized (lock) {
            if (filter == null || filterRate != rate) {
                filter = new ChannelHelper(rate);
                filterRate = rate;
            }
            float[] prepared = SpectrogramUtils.prepare(filter.filterSamples(input), rate);
            float[] joined = Arrays.copyOf(samples, samples.length + prepared.length);
            System.arraycopy(prepared, 0, joined, samples.length, prepared.length);
            samples = joined.length > CAPACITY ? Arrays.copyOfRange(joined, joined.length - CAPACITY, joined.length) : joined;
        }
    }

    /** The samples held now, the oldest first. */
    public float[] snapshot() {
        synchronized (lock) {
            return samples.clone();
        }
    }

    public void stop() {
        synchronized (lock) {
            samples = new float[0];
            filter = null;
        }
    }
}
