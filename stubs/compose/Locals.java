// Stand-in for Compose's LocalDensity, LocalWindowInfo and LocalUriHandler; ComposeHost provides
// them from its context.
package unnamed;

public final class Locals {
    private Locals() {}

    public static final CompositionLocalKey DENSITY = new CompositionLocalKey(new DensityInfo(1f));
    public static final CompositionLocalKey WINDOW_INFO = new CompositionLocalKey(null);
    public static final CompositionLocalKey URI_HANDLER = new CompositionLocalKey(null);
}
