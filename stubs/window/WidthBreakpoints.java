// Stand-in for androidx.window's width breakpoints (compact, medium, expanded, large, extra large).
package unnamed;

import java.util.Set;

public final class WidthBreakpoints {
    private WidthBreakpoints() {}

    public static final Set<Breakpoint> ALL = Set.of(new Breakpoint(0f), new Breakpoint(600f), new Breakpoint(840f), new Breakpoint(1200f), new Breakpoint(1600f));
}
