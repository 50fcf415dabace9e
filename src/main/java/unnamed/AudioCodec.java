package unnamed;

/**
 * A way to decode a scan line of audio into a row of pixels, with the range of its one setting
 * (-1 where it has none).
 */
public interface AudioCodec {
    int getMinValue();

    int getMaxValue();

    int getStep();

    int getMode();

    /** Decodes count levels of in from start into a row of selection's pixels; false when out of range. */
    boolean decode(SelectionInfo selection, float[] out, float[] in, int offsetStart, int start, int count, float volume);

    int getDefaultValue();

    String getName();

    int getPrecision();
}
