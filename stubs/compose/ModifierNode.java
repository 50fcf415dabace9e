// Stand-in for Compose's Modifier.Node (and DelegatingNode): one node in a modifier chain, with the
// kinds it has and the kinds of the nodes after it, whether it is attached, the coroutine scope that
// it has while attached, the nodes it delegates to, and its attach and invalidation hooks.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlinx.coroutines.CoroutineScope;

public class ModifierNode implements DelegatableNode {
    public final ModifierNode node = this;
    public ModifierNode child;
    public int kinds;
    public int childKinds;
    public boolean isAttached;
    CoroutineScope coroutineScope;
    final List<Object> delegates = new ArrayList<>();

    public ModifierNode(int kinds) {
        this.kinds = kinds;
        this.childKinds = kinds;
    }

    public CoroutineScope getCoroutineScope() {
        return coroutineScope;
    }

    public Object delegate(Object node) {
        delegates.add(node);
        return node;
    }

    public boolean getShouldAutoInvalidate() {
        return true;
    }

    public void onAttach() {
    }
}
