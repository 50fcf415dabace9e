// Stand-in name for androidx.core's Preconditions.checkNotNull.
package unnamed;

import java.util.Objects;

public final class Require {
    private Require() {}

    public static Object notNull(Object value, String message) {
        return Objects.requireNonNull(value, message);
    }
}
