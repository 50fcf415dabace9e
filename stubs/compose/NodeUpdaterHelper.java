// Stand-in for the compiled helper that sets a node's composite key hash and applies the hook.
package unnamed;

public final class NodeUpdaterHelper {
    private NodeUpdaterHelper() {}

    public static void setKeyHashAndHook(int keyHash, UiComposer composer, NodeSetter setter, UiComposer same, NodeHook hook) {
        NodeUpdater.set(setter, composer, keyHash);
        NodeUpdater.applyHook(same, hook);
    }
}
