// Stand-in for Compose's Updater: applies a setter to the node being composed.
package unnamed;

public final class NodeUpdater {
    private NodeUpdater() {}

    public static void set(NodeSetter setter, UiComposer composer, Object value) {
        setter.apply(composer.currentNode(), value);
    }

    public static void applyHook(UiComposer composer, NodeHook hook) {
    }
}
