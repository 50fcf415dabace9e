// Stand-in for Compose's Modifier.Node: one node in a modifier chain, with the kinds it has and the
// kinds of the nodes after it.
package unnamed;

public class ModifierNode implements DelegatableNode {
    public final ModifierNode node = this;
    public ModifierNode child;
    public int kinds;
    public int childKinds;

    public ModifierNode(int kinds) {
        this.kinds = kinds;
        this.childKinds = kinds;
    }

}
