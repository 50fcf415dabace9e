package unnamed;

/**
 * The audio spectrum: samples brought to 3200 Hz, cut into frames of 256 samples every 64 (20 ms),
 * each weighted by a Hann window and turned into the magnitudes of its frequency bins, 12.5 Hz apart.
 */
public final class SpectrogramUtils {
    public static final int RATE = 3200;
    public static final int SIZE = 256;
    public static final int HOP = 64;
    public static final double BIN_HZ = (double) RATE / SIZE;
    public static final float[] WINDOW = new float[SIZE];
    /** cos and sin of 2 pi k / SIZE: bin b at sample i turns by (b * i) mod SIZE of these steps. */
    private static final double[] COS = new double[SIZE];
    private static final double[] SIN = new double[SIZE];

    static {
        for (int i = 0; i < SIZE; i++) {
            WINDOW[i] = (float) (0.5 - 0.5 * Math.cos(2.0 * Math.PI * i / (SIZE - 1)));
            COS[i] = Math.cos(2.0 * Math.PI * i / SIZE);
            SIN[i] = Math.sin(2.0 * Math.PI * i / SIZE);
        }
    }

    private SpectrogramUtils() {}

    /** The samples at 3200 Hz, by linear interpolation between the input's samples at rate. */
    public static float[] prepare(float[] samples, int rate) {
        int count = (int) ((long) samples.length * RATE / rate);
        float[] output = new float[count];
        double step = (double) rate / RATE;
        for (int i = 0; i < count; i++) {
            double position = i * step;
            int index = (int) position;
            double fraction = position - index;
            float next = index + 1 < samples.length ? samples[index + 1] : samples[index];
            output[i] = (float) (samples[index] * (1.0 - fraction) + next * fraction);
        }
        return output;
    }

    /** For each whole frame, the magnitudes of the bins from lowHz up to (not including) highHz. */
    public static float[][] computeFrames(float[] samples, double lowHz, double highHz) {
        int low = (int) Math.round(lowHz / BIN_HZ);
        int high = (int) Math.round(highHz / BIN_HZ);
        int count = samples.length < SIZE ? 0 : (samples.length - SIZE) / HOP + 1;
        float[][] frames = new float[count][high - low];
        double[] windowed = new double[SIZE];
        for (int frame = 0; frame < count; frame++) {
            int start = frame * HOP;
            for (int i = 0; i < SIZE; i++) {
                windowed[i] = samples[start + i] * WINDOW[i];
            }
            for (int bin = low; bin < high; bin++) {
                double re = 0.0;
                double im = 0.0;
                for (int i = 0; i < SIZE; i++) {
                    int step = bin * i % SIZE;
                    re += windowed[i] * COS[step];
                    im -= windowed[i] * SIN[step];
                }
                frames[frame][bin - low] = (float) Math.hypot(re, im);
            }
        }
        return frames;
    }
}
