package unnamed;

/**
 * Where the microphone's samples go besides the spectrum: the last ten seconds as they came, which
 * snapshot low-passes and brings to 3200 Hz for the decoder, so a write costs only its copy. Stopping
 * empties it.
 */
public final class AudioSink {
    private static final int SECONDS = 10;

    private final Object lock = new Object();
    private float[] ring = new float[0];
    private int rate;
    private int next;
    private int count;

    public void write(float[] input, int rate) {
        synchronized (lock) {
            if (this.rate != rate) {
                this.rate = rate;
                ring = new float[rate * SECONDS];
                next = 0;
                count = 0;
            }
            for (float sample : input) {
                ring[next] = sample;
                next = (next + 1) % ring.length;
            }
            count = Math.min(ring.length, count + input.length);
        }
    }

    /** The samples held now at 3200 Hz, the oldest first. */
    public float[] snapshot() {
        float[] held;
        int heldRate;
        synchronized (lock) {
            held = new float[count];
            for (int i = 0; i < count; i++) {
                held[i] = ring[(next - count + i + ring.length) % ring.length];
            }
            heldRate = rate;
        }
        return held.length == 0 ? held : SpectrogramUtils.prepare(new ChannelHelper(heldRate).filterSamples(held), heldRate);
    }

    public void stop() {
        synchronized (lock) {
            ring = new float[0];
            rate = 0;
            next = 0;
            count = 0;
        }
    }
}
