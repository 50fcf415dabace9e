// Stand-in for ComposeUiNode.ApplyOnDeactivatedNodeAssertion, a hook the stand-in does not need.
package unnamed;

public final class NodeHook {
    NodeHook() {}
}
