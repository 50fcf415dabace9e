// Stand-in for Material 3's Posture: the window's folds and hinges, and whether a vertical fold is
// half opened (tabletop).
package unnamed;

import java.util.List;

public final class Posture {
    public final List<FoldInfo> hingeList;
    public final boolean isTabletop;

    public Posture(List<FoldInfo> hingeList, boolean isTabletop) {
        this.hingeList = hingeList;
        this.isTabletop = isTabletop;
    }
}
