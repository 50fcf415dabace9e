// Stand-ins for small Compose UI types that the recovered library code names: FlagReceiver (a
// graphics-layer scope's boolean property, such as clip), ScopeContext (the scope a holder keeps),
// InitialValues (the initial value of a held state), FocusableStateHolder (FocusProperties' canFocus)
// and PathCommand (a vector path node, with its curve and quad flags).
package unnamed;

interface FlagReceiver {
    void setFlag(boolean flag);
}

class ScopeContext {}

final class InitialValues {
    static final Object DEFAULT = null;

    private InitialValues() {}
}

interface FocusableStateHolder {
    boolean isFocusable();

    void setFocusable(boolean focusable);
}

abstract class PathCommand {
    final int flags;

    PathCommand(int flags) {
        this.flags = flags;
    }
}
