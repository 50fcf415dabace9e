// Stand-in name for kotlin-stdlib's EmptySet.
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class EmptySets {
    public static final Set INSTANCE = Collections.emptySet();

    private EmptySets() {}
}
