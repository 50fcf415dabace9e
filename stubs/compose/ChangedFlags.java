// Stand-in name for Compose's updateChangedFlags: the changed flags that a restart passes on. The
// stand-in composes every pass in full, so the flags go on as they are.
package unnamed;

public final class ChangedFlags {
    private ChangedFlags() {}

    public static int update(int flags) {
        return flags;
    }
}
