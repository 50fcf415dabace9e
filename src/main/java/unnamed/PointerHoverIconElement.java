/*
 * Modifier element that always attaches the default pointer icon with descendant override off. The
 * element creates a HoverIconNode, and on update it replaces a node's icon only if it differs,
 * notifying an active node.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PointerHoverIconElement extends ModifierElement {
    @Override
    public ModifierNode create() {
        return new HoverIconNode(PointerIcons.DEFAULT_ICON, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PointerHoverIconElement)) {
            return false;
        }
        PointerIconSpec icon = PointerIcons.DEFAULT_ICON;
        // The icon is fixed, so equality comes down to whether other is a PointerHoverIconElement.
        return icon.equals(icon);
    }

    @Override
    public void update(ModifierNode node) {
        HoverIconNodeBase modifierNode = (HoverIconNode) node;
        PointerIconSpec icon = PointerIcons.DEFAULT_ICON;
        // Identical icons leave the node untouched, and onIconChanged runs only while the node is
        // active.
        if (!Intrinsics.areEqual(modifierNode.icon, icon)) {
            modifierNode.icon = icon;
            if (modifierNode.active) {
                modifierNode.onIconChanged();
            }
        }
    }

    @Override
    public int hashCode() {
        boolean enabled = false;
        // The hash mixes in a constant false to match overrideDescendants=false in toString.
        return (PointerIcons.DEFAULT_ICON.hashCode() * 31) + Boolean.hashCode(enabled);
    }

    public String toString() {
        return "PointerHoverIconModifierElement(icon=" + PointerIcons.DEFAULT_ICON + ", overrideDescendants=" + "false)";
    }
}
