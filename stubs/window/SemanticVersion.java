// Stand-in for androidx.window's Version: major.minor.patch with a description, compared as one
// big number.
package unnamed;

import java.math.BigInteger;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class SemanticVersion {
    public static final SemanticVersion MINIMUM = new SemanticVersion(0, 1, 0, "");

    public final int major;
    public final int minor;
    public final int patch;
    public final String description;
    /**
     * Unlike androidx.window's Version, this stub has no compareTo over this number.
     */
    public final Lazy bigInteger;

    public SemanticVersion(int major, int minor, int patch, String description) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.description = description;
        this.bigInteger = LazyKt.lazy(() -> BigInteger.valueOf(major).shiftLeft(32).or(BigInteger.valueOf(minor)).shiftLeft(32).or(BigInteger.valueOf(patch)));
    }
}
