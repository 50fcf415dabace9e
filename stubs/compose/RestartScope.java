// Stand-in for Compose's ScopeUpdateScope: the block that re-runs a restartable composable.
package unnamed;

public final class RestartScope {
    /** Invoked with the composer and the changed flags to compose the group again. */
    public SuspendFunction updateBlock;
}
