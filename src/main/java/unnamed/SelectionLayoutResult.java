/*
 * Measure result that returns its width, height, value map and content exactly as stored. On its
 * placement call it runs onCommit in a placement scope taken from the layout node's outer
 * coordinator. In lookahead it uses the lookahead layer's scope, and it falls back to the regular
 * scope when that layer is absent.
 */
package unnamed;

import java.util.Map;

public final class SelectionLayoutResult implements MeasureOutcome {
    public final SuspendPredicate content;
    public final int height;
    public final MeasureScopeImpl measureResult;
    public final SuspendPredicate onCommit;
    public final MeasureStateHolder state;
    public final Map values;
    public final int width;

    public SelectionLayoutResult(int width, int height, Map values, SuspendPredicate content, MeasureStateHolder state, MeasureScopeImpl measureResult, SuspendPredicate onCommit) {
        this.width = width;
        this.height = height;
        this.values = values;
        this.content = content;
        this.state = state;
        this.measureResult = measureResult;
        this.onCommit = onCommit;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }

    @Override
    public final void scrollToSelection() {
        LayoutNode node = this.measureResult.layoutNode;
        boolean lookahead = this.state.isLookahead();
        SuspendPredicate onCommit = this.onCommit;
        if (lookahead) {
            LookaheadLayer line = ((OuterCoordinator) node.chain.outer).lookahead;
            if (line != null) {
                onCommit.invoke(line.placementScope);
                return;
            }
        }
        onCommit.invoke(((OuterCoordinator) node.chain.outer).placementScope);
    }

    @Override
    public final Map getValues() {
        return this.values;
    }

    @Override
    public final SuspendPredicate getContent() {
        return this.content;
    }
}
