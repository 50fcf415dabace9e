/*
 * Packs both coordinates, latitude first, into a two-element double array for a SET_POSITION
 * action and returns whatever onAction returns. Both arguments must be Double.
 */
package unnamed;

/** Saves the latitude and longitude that the location dialog gives. */
public final class PositionCallback implements SuspendFunction {
    public final SuspendPredicate onAction;
    public final int kind;

    public PositionCallback(SuspendPredicate onAction, int kind) {
        this.onAction = onAction;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object latitude, Object longitude) {
        return onAction.invoke(new SettingsAction(SettingsAction.SET_POSITION, new double[] {(Double) latitude, (Double) longitude}));
    }
}
