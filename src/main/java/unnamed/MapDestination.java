/*
 * The single navigation destination for the map screen, built with its label, icon and string
 * resources. It is serialized through a serializer that is created lazily.
 */
package unnamed;

import com.rtbishop.look4sat.bg7nta.R;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class MapDestination extends Screen {
    public static final MapDestination INSTANCE = new MapDestination("Map", R.drawable.ic_map, R.string.nav_map);

    public static final Lazy $cachedSerializer$delegate;

    static {
        // The serializer is built on first use. PUBLICATION mode lets concurrent first calls each
        // build one, but only one result is kept.
        $cachedSerializer$delegate = MiscUtils.createLogicFor(LazyThreadSafetyMode.PUBLICATION, new ServiceFactory(7));
    }

    public MapDestination(String s, int i, int i1) {
        super(s, i, i1);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof MapDestination);
    }

    @Override
    public final int hashCode() {
        return -1669164230;
    }

    public final KSerializer serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }

    @Override
    public final String toString() {
        return "Map";
    }
}
