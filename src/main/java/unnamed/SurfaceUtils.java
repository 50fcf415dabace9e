/*
 * Supplies a composable that emits one layout node for a modifier, a per-token color cache for
 * enabled and disabled states, and a placement helper. renderContent either opens a node, sets its
 * properties and closes it with endGroup(true) in one pass, or skips to the group end. The two
 * color maps are filled once at class load by buildColorMap.
 */
package unnamed;

public abstract class SurfaceUtils {
    public static final ColorMap enabledColors = buildColorMap(true);
    public static final ColorMap disabledColors = buildColorMap(false);
    public static final StyleKind defaultStyle = StyleKind.DEFAULT;

    public static final void renderContent(UiModifier modifier, UiComposer composer, int changed) {
        composer.startRestartGroup(-211209833);
        int dirty = changed;
        // 4 marks the modifier as changed and 2 as unchanged; the caller's changed bits are kept
        // in dirty as well.
        if ((changed & 6) == 0)
            dirty |= (composer.changed(modifier) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            int key1 = Long.hashCode(composer.compoundKeyHash);
            UiModifier materialized = ModifierMaterializer.materialize(composer, modifier);
            CompositionLocalValues composite = composer.currentCompositionLocalMap();
            NodeConstructor factory = UiNodeOps.factory;
            composer.startNode();
            // A new node is created only while inserting; otherwise the existing node at this
            // position is reused.
            if (composer.inserting)
                composer.createNode(factory);
            else
                composer.useNode();
            NodeSetter pack = UiNodeOps.setMeasurePolicy;
            NodeSetter set1 = UiNodeOps.setCompositionLocals;
            NodeHook vec1 = UiNodeOps.nodeHook;
            NodeUpdater.set(pack, composer, defaultStyle);
            NodeUpdater.set(set1, composer, composite);
            NodeUpdater.applyHook(composer, vec1);
            NodeSetter h = UiNodeOps.setModifier;
            NodeUpdater.set(h, composer, materialized);
            NodeSetter it = UiNodeOps.setCompositeKeyHash;
            Integer keyHash = key1;
            NodeUpdater.set(it, composer, keyHash);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope end = composer.endRestartGroup();
        // Lets the group be run again later with the same modifier and changed flags.
        if (end != null)
            end.updateBlock = new RenderUpdate(modifier, changed, 1, (byte) 0);
    }

    public static final ColorMap buildColorMap(boolean enabled) {
        // Nine entries, one per token, each built with the same enabled flag.
        ColorMap ks = new ColorMap(9);
        ks.put(DesignTokens.token1, new TokenColor(DesignTokens.token1, enabled));
        ks.put(DesignTokens.token2, new TokenColor(DesignTokens.token2, enabled));
        ks.put(DesignTokens.token3, new TokenColor(DesignTokens.token3, enabled));
        ks.put(DesignTokens.token4, new TokenColor(DesignTokens.token4, enabled));
        ks.put(DesignTokens.token5, new TokenColor(DesignTokens.token5, enabled));
        ks.put(DesignTokens.token6, new TokenColor(DesignTokens.token6, enabled));
        ks.put(DesignTokens.token7, new TokenColor(DesignTokens.token7, enabled));
        ks.put(DesignTokens.token8, new TokenColor(DesignTokens.token8, enabled));
        ks.put(DesignTokens.token9, new TokenColor(DesignTokens.token9, enabled));
        return ks;
    }

    public static final ColorValue getOrCreate(ResolvedStyle style, boolean enabled) {
        ColorMap map = enabled ? enabledColors : disabledColors;
        ColorValue color = (ColorValue) map.get(style);
        // Styles missing from the map get a fresh TokenColor on every call; it is not stored.
        return color != null ? color : new TokenColor(style, enabled);
    }

    public static final void drawOffset(Placeable placeable, LayoutItem scope, LayoutNode node, LayoutDirectionMode layoutDirection, int width, int height, ResolvedStyle style) {
        Object data = node.getData();
        StyleHolder holder = data instanceof StyleHolder ? (StyleHolder) data : null;
        ResolvedStyle resolved;
        // The node's own StyleHolder style, when present and non-null, overrides the style
        // argument.
        if (holder == null || (resolved = holder.style) == null) {
            resolved = style;
        }
        // both pairs are packed as two 32-bit halves
        long position = (long) scope.x << 32 | scope.y & 0xffffffffL;
        // Masking the low half stops a negative second value from sign-extending over the first.
        // For x 3 and y -1, the line above keeps 3 in the high 32 bits and puts all ones only in
        // the low 32.
        long size = (long) width << 32 | height & 0xffffffffL;
        Placeable.placeAtPosition(placeable, scope, resolved.resolve(position, size, layoutDirection));
    }
}
