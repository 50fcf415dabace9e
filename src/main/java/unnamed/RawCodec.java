/*
 * Turns a slice of input samples into one row of gray pixels. The slice passes through the shared
 * filter forward, then backward with the volume gain applied. It is then sampled once per pixel
 * into the selection's int buffer. The other getters return fixed values, -1 for most of them.
 */
package unnamed;

public final class RawCodec implements AudioCodec {
    /**
     * Math.rint rounds half to even, so minRate is 5512 and midRate is 7717.
     */
    public final int minRate = (int) Math.rint(5512.5);
    public final int midRate = (int) Math.rint(7717.499999999999);
    public final Filter filter = new Filter(2);

    @Override
    public int getMinValue() {
        return -1;
    }

    @Override
    public int getMaxValue() {
        return -1;
    }

    @Override
    public int getStep() {
        return -1;
    }

    @Override
    public int getMode() {
        return 0;
    }

    @Override
    public boolean decode(SelectionInfo selection, float[] out, float[] in, int offsetStart, int start, int count, float volume) {
        // A slice that falls outside in leaves out and the selection untouched and reports false.
        if (start >= 0 && start + count <= in.length) {
            // Both checks can apply. With offsetStart 1000, count 6000 halves it to 500, and count
            // 3000 quarters it to 250.
            if (count < this.minRate) {
                offsetStart /= 2;
            }
            if (count < this.midRate) {
                offsetStart /= 2;
            }
            double sampleRate = offsetStart;
            double sampleCount = count * 2;
            Filter filter = this.filter;
            filter.configure(sampleRate, sampleCount);
            // The filter state is cleared before each pass, so the backward pass doesn't start
            // from the forward pass's last output.
            filter.state = 0.0f;
            for (int i = 0; i < count; i++) {
                out[i] = filter.process(in[start + i]);
            }
            filter.state = 0.0f;
            int i = count - 1;
            while (-1 < i) {
                out[i] = SignalMath.applyGain(filter.process(out[i]), volume);
                i--;
            }
            int x = 0;
            // Pixel x samples out[x * count / offsetStart]. With count 1000 and offsetStart 250,
            // every fourth sample is used.
            while (x < offsetStart) {
                float y = (float) Math.sqrt(ComposeUtils.clamp(out[x * count / offsetStart], 0.0f, 1.0f));
                // gray level copied into red, green and blue with opaque alpha
                ((int[]) selection.buffer)[x] = ComposeUtils.clamp((int) (float) Math.rint(255.0f * y), 0, 255) * 65793 | 0xff000000;
                x++;
            }
            // start records the number of pixels written, and end is set to 1.
            selection.start = offsetStart;
            selection.end = 1;
            return true;
        }
        return false;
    }

    @Override
    public int getDefaultValue() {
        return -1;
    }

    @Override
    public String getName() {
        return "Raw";
    }

    @Override
    public int getPrecision() {
        return -1;
    }
}
