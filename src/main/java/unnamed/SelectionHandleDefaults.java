/*
 * Holds a debug tag and a helper that edits a point stored as two float bit patterns in one long.
 */
package unnamed;

public abstract class SelectionHandleDefaults {
    public static final DebugTag tag = new DebugTag("SelectionHandleInfo");

    // moves the packed point one unit up
    public static final long offsetPacked(long packed) {
        float x = Float.intBitsToFloat((int) (packed >> 32));
        // x is taken from the high 32 bits and y from the low 32.
        float y = Float.intBitsToFloat((int) (packed & 4294967295L)) - 1.0F;
        long xBits = Float.floatToRawIntBits(x);
        return Float.floatToRawIntBits(y) & 4294967295L | xBits << 32;
    }
}
