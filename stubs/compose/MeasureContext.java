// Stand-in for Compose's MeasureScope, in the given layout direction, and the result it lays out.
package unnamed;

public class MeasureContext implements IntrinsicMeasureScope {
    private final LayoutDirectionMode direction;

    public MeasureContext(LayoutDirectionMode direction) {
        this.direction = direction;
    }

    @Override
    public LayoutDirectionMode getLayoutDirection() {
        return direction;
    }

    /** Whether this pass measures ahead of the real one (Compose's lookahead); the stand-in never does. */
    public boolean isLookingAhead() {
        return false;
    }

    /** A measure result of the size, its alignment lines, and the block that places the children. */
    public MeasureOutcome layout(int width, int height, java.util.Map alignmentLines, SuspendPredicate placement) {
        return new MeasureOutcome() {
            @Override
            public int getWidth() {
                return width;
            }

            @Override
            public int getHeight() {
                return height;
            }

            @Override
            public java.util.Map getValues() {
                return alignmentLines;
            }

            @Override
            public SuspendPredicate getContent() {
                return null;
            }

            @Override
            public void scrollToSelection() {
                placement.invoke(new PlacementContext());
            }
        };
    }
}
