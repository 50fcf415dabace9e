// Stand-ins for Compose UI's semantics tree as the traversal sort reads it: SemanticsNode (its id,
// configuration, layout node, bounds and children), SemanticsProperties' traversal group key, a
// node predicate (SemanticsFilter), the sort keys and comparators (SortKeys, SortOrder,
// PropertyComparator, OrderComparator: top to bottom, then start to end), a group of nodes in one
// row (Group) and an int-keyed map (MultiMap, androidx.collection's MutableIntObjectMap).
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SemanticsConfig {
    final Map properties = new LinkedHashMap();
}

final class SemanticsLayoutNode {
    LayoutDirectionMode layoutDirection = LayoutDirectionMode.Ltr;
}

final class SemanticsNode {
    final int id;
    final SemanticsConfig config = new SemanticsConfig();
    final SemanticsLayoutNode layoutNode = new SemanticsLayoutNode();
    final List children = new ArrayList();
    BoundsRect area = BoundsRect.ZERO;

    SemanticsNode(int id) {
        this.id = id;
    }

    BoundsRect bounds() {
        return area;
    }

    /** The children that the given flags include (all of them here). */
    static List getChildren(int flags, SemanticsNode node) {
        return node.children;
    }
}

final class SemanticsProperties {
    static final DebugTag traversalGroupKey = new DebugTag("IsTraversalGroup");

    private SemanticsProperties() {}
}

interface SemanticsFilter {
    Object test(Object node);
}

final class Group {
    final BoundsRect bounds;
    final Object members;

    Group(BoundsRect bounds, Object members) {
        this.bounds = bounds;
        this.members = members;
    }
}

final class MultiMap {
    final Map<Integer, Object> entries = new HashMap<>();

    void put(int key, Object value) {
        entries.put(key, value);
    }

    Object get(int key) {
        return entries.get(key);
    }
}

final class MultiMapDefaults {
    static final MultiMap EMPTY = new MultiMap();

    private MultiMapDefaults() {}
}

enum SortOrder {
    DEFAULT
}

/** Compares semantics nodes by one edge of their bounds: START the left, END the right. */
final class PropertyComparator implements Comparator {
    final SortKeys key;
    final Comparator then;

    PropertyComparator(SortKeys key) {
        this.key = key;
        this.then = null;
    }

    PropertyComparator(int kind, Comparator then) {
        this.key = null;
        this.then = then;
    }

    @Override
    public int compare(Object first, Object second) {
        if (then != null) {
            int byTop = Float.compare(((SemanticsNode) first).bounds().top, ((SemanticsNode) second).bounds().top);
            return byTop != 0 ? byTop : then.compare(first, second);
        }
        BoundsRect a = ((SemanticsNode) first).bounds();
        BoundsRect b = ((SemanticsNode) second).bounds();
        return key == SortKeys.END ? Float.compare(b.right, a.right) : Float.compare(a.left, b.left);
    }
}

enum SortKeys implements Comparator {
    START,
    END,
    /** Orders groups by their top edge. */
    BOUNDS;

    @Override
    public int compare(Object first, Object second) {
        return Float.compare(((Group) first).bounds.top, ((Group) second).bounds.top);
    }
}

/** Keeps the order of nodes that a traversal index does not change. */
final class OrderComparator implements Comparator {
    final int kind;
    final SortOrder order;

    OrderComparator(int kind, SortOrder order) {
        this.kind = kind;
        this.order = order;
    }

    @Override
    public int compare(Object first, Object second) {
        return 0;
    }
}
