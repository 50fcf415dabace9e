/*
 * Orders semantics nodes for traversal. collectLeaves flattens a subtree into candidate nodes and
 * records the already-sorted children of each traversal group. sortAndGroup arranges the flat list
 * into rows by vertical overlap, sorts the rows and their members, then splices each group's
 * children in after its node. The two functions recurse through each other, one level per nested
 * traversal group. The comparator pair is built once at class load.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;

public abstract class SelectionSorter {
    public static final Comparator[] comparators;
    public static final SortOrder defaultOrder;

    static {
        Comparator[] array = new Comparator[2];
        for (int i = 0; i < 2; ++i) {
            SortKeys key = i == 0 ? SortKeys.START : SortKeys.END;
            PropertyComparator comparator = new PropertyComparator(key);
            // Index 0 wraps a START comparator and index 1 an END one; sortAndGroup picks index 1
            // for left-to-right layout and index 0 for right-to-left.
            array[i] = new PropertyComparator(5, comparator);
        }
        comparators = array;
        defaultOrder = SortOrder.DEFAULT;
    }

    public static final void collectLeaves(SemanticsNode node, ArrayList sorted,
                                           SemanticsFilter predicate, SemanticsFilter isFocusable,
                                           MultiMap traversalGroups) {
        DebugTag property = SemanticsProperties.traversalGroupKey;
        Object value = node.config.properties.get(property);
        // A missing traversal-group property counts as false.
        boolean isTraversalGroup = (Boolean) (value == null ? Boolean.FALSE : value);
        // A node is kept when it passes predicate and is either a traversal group or focusable.
        if ((isTraversalGroup || (Boolean) isFocusable.test(node)) && (Boolean) predicate.test(node))
            sorted.add(node);

        if (isTraversalGroup) {
            // A group's subtree is sorted on its own and stored by node id instead of being
            // flattened here, so its children stay together.
            traversalGroups.put(node.id,
                    sortAndGroup(node, predicate, isFocusable, SemanticsNode.getChildren(7, node)));
            return;
        }
        List children = SemanticsNode.getChildren(7, node);
        int size = children.size();
        for (int index = 0; index < size; ++index)
            collectLeaves((SemanticsNode) children.get(index), sorted, predicate, isFocusable, traversalGroups);
    }

    public static final ArrayList sortAndGroup(SemanticsNode node,
                                               SemanticsFilter predicate, SemanticsFilter isFocusable, List children) {
        MultiMap empty = MultiMapDefaults.EMPTY;
        MultiMap traversalGroups = new MultiMap();
        ArrayList sorted = new ArrayList<>();
        int childCount = children.size();
        for (int index = 0; index < childCount; ++index)
            collectLeaves((SemanticsNode) children.get(index), sorted, predicate, isFocusable, traversalGroups);

        int rtl = node.layoutNode.layoutDirection == LayoutDirectionMode.Rtl ? 1 : 0;
        ArrayList surfaceGroups = new ArrayList<>(sorted.size() / 2);
        int last = sorted.size() - 1;
        if (last >= 0) {
            int index = 0;
            while (true) {
                SemanticsNode surface = (SemanticsNode) sorted.get(index);
                grouped:
                {
                    if (index != 0) {
                        float top = surface.bounds().top;
                        float bottom = surface.bounds().bottom;
                        boolean isDegenerate = top >= bottom;
                        int lastGroup = surfaceGroups.size() - 1;
                        if (lastGroup >= 0) {
                            int n = 0;
                            while (true) {
                                BoundsRect bounds = (BoundsRect) ((Group) surfaceGroups.get(n)).bounds;
                                float otherTop = bounds.top;
                                float otherBottom = bounds.bottom;
                                // join the first group whose vertical span overlaps this node
                                if (!isDegenerate && !(otherTop >= otherBottom)
                                        && Math.max(top, otherTop) < Math.min(bottom, otherBottom)) {
                                    // The group's vertical span narrows to the overlap. A group
                                    // spanning 0 to 50 joined by a node spanning 40 to 80 becomes
                                    // 40 to 50, so a later node at 60 to 90 no longer overlaps it
                                    // and opens a new group. A node whose top is at or below its
                                    // bottom never joins.
                                    BoundsRect merged = new BoundsRect(Math.max(bounds.left, 0.0F), Math.max(bounds.top, top),
                                            Math.min(bounds.right, Float.POSITIVE_INFINITY), Math.min(otherBottom, bottom));
                                    // The Group is replaced to carry the new bounds; its members
                                    // list is carried over and then appended to.
                                    surfaceGroups.set(n, new Group(merged, ((Group) surfaceGroups.get(n)).members));
                                    ((List) ((Group) surfaceGroups.get(n)).members).add(surface);
                                    break grouped;
                                }
                                if (n == lastGroup) {
                                    break;
                                }
                                n++;
                            }
                        }
                    }
                    // Reached for the first node and for any node that overlapped no existing
                    // group.
                    BoundsRect bounds = surface.bounds();
                    surfaceGroups.add(new Group(bounds, LayoutHelpers.mutableListOf(new SemanticsNode[]{surface})));
                }
                if (index == last) {
                    break;
                }
                index++;
            }
        }

        CollectionsKt.sortWith(surfaceGroups, SortKeys.BOUNDS);
        ArrayList target = new ArrayList<>();
        Comparator comparator = comparators[rtl ^ 1];
        int groupCount = surfaceGroups.size();
        for (int groupIndex = 0; groupIndex < groupCount; ++groupIndex) {
            Group group = (Group) surfaceGroups.get(groupIndex);
            CollectionsKt.sortWith((List) group.members, comparator);
            target.addAll((Collection) group.members);
        }

        CollectionsKt.sortWith(target, new OrderComparator(1, defaultOrder));
        int currIndex = 0;
        while (currIndex <= target.size() - 1) {
            List groupChildren = (List) traversalGroups.get(((SemanticsNode) target.get(currIndex)).id);
            if (groupChildren != null) {
                // A group node that is not focusable is dropped and its children take its place; a
                // focusable one stays ahead of its children.
                if (!(Boolean) isFocusable.test(target.get(currIndex)))
                    target.remove(currIndex);
                else
                    ++currIndex;

                target.addAll(currIndex, groupChildren);
                // Skipping past the inserted children keeps them from being expanded again; the
                // recursive sortAndGroup already expanded them.
                currIndex += groupChildren.size();
                continue;
            }
            ++currIndex;
        }

        return target;
    }

}
