package unnamed;

/** Level arithmetic of the decoders. */
public final class SignalMath {
    private SignalMath() {}

    /** A level scaled by the volume. */
    public static float applyGain(float value, float volume) {
        return value * volume;
    }
}
