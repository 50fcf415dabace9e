// Stand-in for ComposeUiNode.Constructor: makes the layout node that a composable emits.
package unnamed;

public final class NodeConstructor {
    NodeConstructor() {}

    LayoutNode create() {
        return new LayoutNode(null, null);
    }
}
