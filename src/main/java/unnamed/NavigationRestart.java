/*
 * Holds every argument of one navigationMenu call so that the same call can be made again. invoke
 * passes the stored lists and callbacks as they are, casts the composer it receives and forces the
 * lowest bit of the stored flags on. It ignores its second argument and returns Unit. Nothing is
 * copied, so later changes to the lists show in the repeated call.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;

/** Composes navigationMenu again. */
public final class NavigationRestart implements SuspendFunction {
    public final List savedOrder;
    public final List hiddenRoutes;
    public final List disabledRoutes;
    public final SuspendPredicate onRouteToggled;
    public final Producer onReset;
    public final SuspendFunction onMove;
    public final int changedFlags;

    public NavigationRestart(List savedOrder, List hiddenRoutes, List disabledRoutes, SuspendPredicate onRouteToggled, Producer onReset, SuspendFunction onMove, int changedFlags) {
        this.savedOrder = savedOrder;
        this.hiddenRoutes = hiddenRoutes;
        this.disabledRoutes = disabledRoutes;
        this.onRouteToggled = onRouteToggled;
        this.onReset = onReset;
        this.onMove = onMove;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        UiHelpers.navigationMenu(savedOrder, hiddenRoutes, disabledRoutes, onRouteToggled, onReset, onMove, (UiComposer) composer, changedFlags | 1);
        return Unit.INSTANCE;
    }
}
