// Stand-ins for Compose runtime's node appliers: NodeOperations (Applier: the operations on the node
// tree that a recording applier records), NodeApplier (the applier they are replayed on), the
// packed operation lists (IntArrayList, ObjectArrayList: androidx.collection's MutableIntList and
// MutableObjectList), the nodes that hear they are released (NodeLifecycle) and those pending
// (ChangeTracker), InsertedNode, and ReplayException (a failure while replaying, with its place).
package unnamed;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

interface NodeOperations {
    void insertTopDown(int index, Object value);

    void down(Object value);

    void up();

    void move(int from, int to, int count);

    Object getCurrent();

    void remove(int index, int count);

    void apply(SuspendFunction block, Object value);

    void clear();

    void setValue(int index, Object value);
}

final class IntArrayList {
    int[] content = new int[16];
    int size;

    void add(int value) {
        if (size == content.length) {
            content = Arrays.copyOf(content, size * 2);
        }
        content[size++] = value;
    }

    int get(int index) {
        return content[index];
    }
}

final class ObjectArrayList {
    Object[] content = new Object[16];
    int size;

    void add(Object value) {
        if (size == content.length) {
            content = Arrays.copyOf(content, size * 2);
        }
        content[size++] = value;
    }

    Object get(int index) {
        return content[index];
    }

    void clear() {
        Arrays.fill(content, 0, size, null);
        size = 0;
    }
}

interface NodeLifecycle {
    void onRelease();
}

final class ChangeTracker {
    final Set pendingNodes = new LinkedHashSet();
}

final class InsertedNode {}

/** An applier over a node tree kept as lists of children, the current node at the top of a stack. */
class NodeApplier {
    Object current;
    final java.util.ArrayDeque<Object> stack = new java.util.ArrayDeque<>();
    int reuses;

    NodeApplier(Object root) {
        this.current = root;
    }

    void clear() {
        stack.clear();
    }

    void down(Object node) {
        stack.push(current);
        current = node;
    }

    void up() {
        current = stack.pop();
    }

    void remove(int index, int count) {
        if (current instanceof List) {
            ((List) current).subList(index, index + count).clear();
        }
    }

    void move(int from, int to, int count) {
        if (current instanceof List) {
            List children = (List) current;
            List moved = new java.util.ArrayList(children.subList(from, from + count));
            children.subList(from, from + count).clear();
            children.addAll(to > from ? to - count : to, moved);
        }
    }

    void reuse() {
        reuses++;
    }

    void insertTopDown(int index, Object node) {
        if (current instanceof List) {
            ((List) current).add(index, node);
        }
    }

    /** Inserting after the children are built; the stand-in's tree takes both orders alike. */
    void insertBottomUp(int index, Object node) {
        insertTopDown(index, node);
    }

    void apply(SuspendFunction block, Object value) {
        block.invoke(current, value);
    }

    void onEndChanges() {
    }
}

final class ReplayException extends RuntimeException {
    ReplayException(ObjectArrayList values, ObjectArrayList path, IntArrayList operations, int index, Throwable cause) {
        super("Failed to replay the recorded operation at " + index, cause);
    }
}
