// Stand-in name for kotlin.NoWhenBranchMatchedException; it is that exception.
package unnamed;

public final class NoBranchMatched extends kotlin.NoWhenBranchMatchedException {
}
