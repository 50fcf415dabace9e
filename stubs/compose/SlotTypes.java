// Stand-ins for Compose runtime's slot table changes: SlotOperation (one recorded operation, with the
// number of its int and object arguments), SlotAnchor (a group's anchor), SlotTableWriter (writes
// nodes and slots of groups, found by anchor), RememberTracker (the remembered and forgotten values
// of a change), RememberedHolder (a RememberObserver's holder), ReleasableSlot (a slot value to
// release when overwritten) and OperationContext.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

abstract class SlotOperation {
    final int ints;
    final int objects;

    SlotOperation(int ints, int objects) {
        this.ints = ints;
        this.objects = objects;
    }

    SlotAnchor getAnchor(SelectionInfo context) {
        return null;
    }

    abstract void execute(SelectionInfo info, NodeApplier applier, SlotTableWriter writer, RememberTracker tracker, OperationContext context);
}

final class SlotAnchor {
    int location;

    SlotAnchor(int location) {
        this.location = location;
    }
}

final class SlotTableWriter {
    final Map<Integer, Object> nodes = new HashMap<>();
    final Map<Integer, List<Object>> slots = new HashMap<>();
    int currentGroup;

    int anchorIndex(SlotAnchor anchor) {
        return anchor.location;
    }

    void updateNode(int group, Object node) {
        nodes.put(group, node);
    }

    Object node(int group) {
        return nodes.get(group);
    }

    /** Writes a group's slot; the value it held before. */
    Object set(int group, int index, Object value) {
        List<Object> groupSlots = slots.computeIfAbsent(group, g -> new ArrayList<>());
        while (groupSlots.size() <= index) {
            groupSlots.add(null);
        }
        return groupSlots.set(index, value);
    }
}

final class RememberedHolder {
    final Object wrapped;

    RememberedHolder(Object wrapped) {
        this.wrapped = wrapped;
    }
}

final class HolderSet {
    final Set<Object> holders = new LinkedHashSet<>();

    void release(Object holder) {
        holders.remove(holder);
    }
}

final class RememberTracker {
    final HolderSet forgotten = new HolderSet();
    final Set<Object> remembered = new LinkedHashSet<>();

    void forget(RememberedHolder holder) {
        forgotten.holders.add(holder);
    }
}

interface ReleasableSlot {
    void release();
}

final class OperationContext {}
