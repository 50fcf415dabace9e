package unnamed;

/**
 * A one-pole low-pass filter: configure sets its cutoff (in cycles over the given number of
 * samples), state is its last output, and process takes one sample.
 */
public final class Filter {
    public final int kind;
    public float state;
    private float gain = 1.0f;

    public Filter(int kind) {
        this.kind = kind;
    }

    public void configure(double cutoff, double sampleCount) {
        gain = (float) (1.0 - Math.exp(-2.0 * Math.PI * cutoff / sampleCount));
    }

    public float process(float input) {
        state += gain * (input - state);
        return state;
    }
}
