/*
 * Modifier element that carries a pointer icon spec. It creates a PointerIconNode with the spec,
 * and on update it writes the new spec into the existing node instead of replacing the node.
 */
package unnamed;

final class PointerIconElement extends ModifierElement {
    public final PointerIconSpec icon;

    public PointerIconElement(PointerIconSpec icon) {
        this.icon = icon;
    }

    @Override
    public final ModifierNode create() {
        return new PointerIconNode(icon);
    }

    @Override
    public final void update(ModifierNode node) {
        PointerIconNode pointerIconModifierNode = (PointerIconNode) node;
        PointerIconSpec icon = this.icon;
        pointerIconModifierNode.icon = icon;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PointerIconElement)) return false;
        PointerIconElement pointerIconElement = (PointerIconElement) obj;
        // Equality compares icons by reference, while hashCode uses the icon's own hashCode, so
        // identical icons always hash alike.
        return icon == pointerIconElement.icon;
    }

    @Override
    public final int hashCode() {
        return icon.hashCode();
    }
}
