// Stand-in for the ComposeUiNode setters (measure policy, modifier, locals, key hash) that
// Updater.set applies to the node being composed.
package unnamed;

public final class NodeSetter {
    static final int POLICY = 0;
    static final int MODIFIER = 1;
    static final int IGNORED = 2;

    final int target;

    NodeSetter(int target) {
        this.target = target;
    }

    void apply(LayoutNode node, Object value) {
        if (target == POLICY) {
            node.policy = value;
        } else if (target == MODIFIER) {
            node.modifier = (UiModifier) value;
        }
    }
}
