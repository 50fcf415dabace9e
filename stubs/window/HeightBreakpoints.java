// Stand-in for androidx.window's height breakpoints (compact, medium, expanded).
package unnamed;

import java.util.Set;

public final class HeightBreakpoints {
    private HeightBreakpoints() {}

    public static final Set<Breakpoint> ALL = Set.of(new Breakpoint(0f), new Breakpoint(480f), new Breakpoint(900f));
}
