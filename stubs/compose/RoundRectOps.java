// Stand-ins for Compose geometry's helpers that RoundRect uses: CornerRadiusOps (CornerRadius, packed
// x and y float bits: equality and toString), the data-class hash steps (HashHelpers, ComposeHelpers)
// and RoundRectFactory (RoundRect with one radius on every corner).
package unnamed;

final class CornerRadiusOps {
    private CornerRadiusOps() {}

    static boolean equal(long first, long second) {
        return first == second;
    }

    static String describe(long radius) {
        float x = Float.intBitsToFloat((int) (radius >> 32));
        float y = Float.intBitsToFloat((int) radius);
        return x == y ? "CornerRadius.circular(" + UiHelpers.formatFloat(x) + ")"
                : "CornerRadius.elliptical(" + UiHelpers.formatFloat(x) + ", " + UiHelpers.formatFloat(y) + ")";
    }
}

final class HashHelpers {
    private HashHelpers() {}

    static int hashLong(int hash, int multiplier, long field) {
        return (hash + Long.hashCode(field)) * multiplier;
    }
}

final class ComposeHelpers {
    private ComposeHelpers() {}

    static int hashFloat(float field, int hash, int multiplier) {
        return (hash + Float.hashCode(field)) * multiplier;
    }
}

final class RoundRectFactory {
    private RoundRectFactory() {}

    static RoundRect create(float left, float top, float right, float bottom, long radius) {
        return new RoundRect(left, top, right, bottom, radius, radius, radius, radius);
    }
}
