// Stand-ins for the navigation host types that a screen's action lambda reaches: ScreenHost (a host
// with a pending target and its argument, applied on request, and its parent host, which refreshes)
// and ActionTarget (what the host applies).
package unnamed;

class ActionTarget {}

class ScreenHost {
    ActionTarget pendingTarget;
    Object targetArgument;
    ScreenHost parent;
    int refreshes;

    void applyTarget(ActionTarget target, Object argument) {
        pendingTarget = null;
    }

    void refresh() {
        refreshes++;
    }
}
