// Stand-in for Compose's MeasureScope, in the given layout direction.
package unnamed;

public class MeasureContext implements DirectionProvider {
    private final LayoutDirectionMode direction;

    public MeasureContext(LayoutDirectionMode direction) {
        this.direction = direction;
    }

    @Override
    public LayoutDirectionMode getLayoutDirection() {
        return direction;
    }
}
