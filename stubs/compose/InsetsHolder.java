// Stand-in for Compose's WindowInsetsHolder view map.
package unnamed;

import java.util.WeakHashMap;

public final class InsetsHolder {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private InsetsHolder() {}
}
