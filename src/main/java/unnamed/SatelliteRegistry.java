/*
 * Maps integer keys to short designation strings in one constant map built at class load. Each
 * CharIntPair takes the key first and the name second.
 */
package unnamed;

import java.util.Map;

public abstract class SatelliteRegistry {
    /**
     * The 38 keys appear in ascending order with no repeats. The names don't follow key order,
     * since 63217 maps to TEV2-1, so each must be looked up rather than inferred from its
     * neighbours.
     */
    public static final Map SATELLITES = ComposeUtils.mapOf(new CharIntPair[] {
        new CharIntPair(7530,  "AO-7"),
        new CharIntPair(14129, "AO-10"),
        new CharIntPair(20439, "AO-16"),
        new CharIntPair(20442, "LO-19"),
        new CharIntPair(22825, "AO-27"),
        new CharIntPair(23439, "RS-15"),
        new CharIntPair(24278, "FO-29"),
        new CharIntPair(25544, "ARISS"),

        new CharIntPair(26609, "AO-40"),
        new CharIntPair(26931, "NO-44"),
        new CharIntPair(27607, "SO-50"),
        new CharIntPair(28650, "VO-52"),
        new CharIntPair(39444, "AO-73"),
        new CharIntPair(40025, "EO-79"),
        new CharIntPair(40074, "UKUBE1"),
        new CharIntPair(40908, "CAS-3H"),

        new CharIntPair(40931, "IO-86"),
        new CharIntPair(40967, "AO-85"),
        new CharIntPair(41847, "CAS-2T"),
        new CharIntPair(43017, "AO-91"),
        new CharIntPair(43678, "PO-101"),
        new CharIntPair(43700, "QO-100"),
        new CharIntPair(43803, "JO-97"),
        new CharIntPair(44530, "TAURUS"),

        new CharIntPair(44881, "TO-108"),
        new CharIntPair(44909, "RS-44"),
        new CharIntPair(50466, "HO-113"),
        new CharIntPair(53109, "IO-117"),
        new CharIntPair(61781, "AO-123"),
        new CharIntPair(63213, "TEV2-4"),
        new CharIntPair(63214, "TEV2-5"),
        new CharIntPair(63215, "TEV2-6"),
        new CharIntPair(63217, "TEV2-1"),
        new CharIntPair(63218, "TEV2-3"),
        new CharIntPair(63219, "TEV2-2"),
        new CharIntPair(63237, "TEV2-9"),
        new CharIntPair(63238, "TEV2-7"),
        new CharIntPair(63239, "TEV2-8")
    });
}
