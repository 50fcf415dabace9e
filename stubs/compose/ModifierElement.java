// Stand-in for Compose's ModifierNodeElement: a modifier that creates its node and updates it. The
// stand-in lays out no such nodes, so as a modifier it leaves the chain unchanged.
package unnamed;

public abstract class ModifierElement extends UiModifier {
    public abstract ModifierNode create();

    public abstract void update(ModifierNode node);
}
