package unnamed;

/** The amateur CW segments (IARU), as pairs of edges in MHz, from 160 m to 70 cm. */
public final class BandPlan {
    public static final float[] FREQUENCIES = {
        1.800f, 1.840f, 3.500f, 3.570f, 7.000f, 7.040f, 10.100f, 10.130f, 14.000f, 14.070f, 18.068f, 18.095f,
        21.000f, 21.070f, 24.890f, 24.915f, 28.000f, 28.070f, 50.000f, 50.100f, 144.000f, 144.100f, 432.000f, 432.100f,
    };

    private BandPlan() {}

    /** Whether a frequency in MHz lies in one of the segments. */
    public static boolean contains(float megahertz) {
        for (int i = 0; i < FREQUENCIES.length; i += 2) {
            if (megahertz >= FREQUENCIES[i] && megahertz <= FREQUENCIES[i + 1]) {
                return true;
            }
        }
        return false;
    }
}
