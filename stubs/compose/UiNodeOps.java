// Stand-in name for ComposeUiNode.Companion: the node constructor and its setters.
package unnamed;

public final class UiNodeOps {
    public static final NodeConstructor factory = new NodeConstructor();
    public static final NodeSetter setMeasurePolicy = new NodeSetter(NodeSetter.POLICY);
    public static final NodeSetter setModifier = new NodeSetter(NodeSetter.MODIFIER);
    public static final NodeSetter setCompositionLocals = new NodeSetter(NodeSetter.IGNORED);
    public static final NodeSetter setCompositeKeyHash = new NodeSetter(NodeSetter.IGNORED);
    public static final NodeHook nodeHook = new NodeHook();

    private UiNodeOps() {}
}
