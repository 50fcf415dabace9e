// Stand-ins for Compose UI's measuring internals that a recovered measure result reads: the result
// interface (MeasureOutcome: size, alignment lines, rulers, and placing the children), the measure
// scope of a node (MeasureScopeImpl), whether it measures in lookahead (MeasureStateHolder), the
// node chain's outer coordinator with its placement scope (NodeChain, OuterCoordinator) and its
// lookahead layer (LookaheadLayer).
package unnamed;

import java.util.Map;

interface MeasureOutcome {
    int getWidth();

    int getHeight();

    Map getValues();

    SuspendPredicate getContent();

    void scrollToSelection();
}

final class MeasureScopeImpl {
    final LayoutNode layoutNode;

    MeasureScopeImpl(LayoutNode layoutNode) {
        this.layoutNode = layoutNode;
    }
}

final class MeasureStateHolder {
    boolean lookahead;

    boolean isLookahead() {
        return lookahead;
    }
}

final class NodeChain {
    Object outer = new OuterCoordinator();
}

final class LookaheadLayer {
    final PlacementContext placementScope = new PlacementContext();
}

final class OuterCoordinator extends LayoutCoordinator {
    LookaheadLayer lookahead;
    final PlacementContext placementScope = new PlacementContext();
}
