// Stand-in for Compose's Composer. Every pass composes the whole content again: groups keep the
// remembered slots by position under their keys (a group not reached in a pass is dropped and
// its effects disposed), nodes build a LayoutNode tree that ComposeHost shows as views, and
// effects run once the pass is done.
package unnamed;

import android.content.Context;
import android.view.View;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class UiComposer {
    private static final int NODE_GROUP = 125;

    /** The stand-in creates every node anew in each pass. */
    public boolean inserting = true;
    public long compoundKeyHash;

    final Context context;
    /** The stand-in keeps its groups in Group objects; this table stays empty. */
    final SlotStore slotStore = new SlotStore();
    final Map<CompositionLocalKey, Object> provided = new HashMap<>();
    private final Group root = new Group();
    private Group current = root;
    private final Deque<Group> groups = new ArrayDeque<>();
    private final Deque<LayoutNode> nodes = new ArrayDeque<>();
    private final List<Runnable> afterPass = new ArrayList<>();
    /** The dialogs that the pass composed, each with what a tap outside it runs; ComposeHost lays them over the content. */
    final Map<LayoutNode, Producer> dialogs = new LinkedHashMap<>();

    public UiComposer(Context context) {
        this.context = context;
    }

    /** What a composable may hold in a slot that must be told when its group leaves. */
    interface Disposable {
        void dispose();
    }

    private static final class Group {
        final List<Object> slots = new ArrayList<>();
        final Map<String, Group> children = new LinkedHashMap<>();
        final Map<Integer, Integer> counts = new HashMap<>();
        int cursor;
        boolean visited;

        void begin() {
            cursor = 0;
            counts.clear();
            for (Group child : children.values()) {
                child.visited = false;
            }
        }

        void dropUnvisited() {
            Iterator<Group> it = children.values().iterator();
            while (it.hasNext()) {
                Group child = it.next();
                if (!child.visited) {
                    child.dispose();
                    it.remove();
                }
            }
        }

        void dispose() {
            for (Object slot : slots) {
                if (slot instanceof Disposable) {
                    ((Disposable) slot).dispose();
                }
            }
            for (Group child : children.values()) {
                child.dispose();
            }
        }
    }

    LayoutNode compose(SuspendFunction content) {
        LayoutNode top = new LayoutNode(null, null);
        top.policy = new LayoutPolicy(LayoutPolicy.BOX, 0, 0f);
        nodes.clear();
        nodes.push(top);
        dialogs.clear();
        groups.clear();
        current = root;
        compoundKeyHash = 0;
        root.begin();
        content.invoke(this, 0);
        root.dropUnvisited();
        return top;
    }

    void runAfterPass() {
        List<Runnable> pending = new ArrayList<>(afterPass);
        afterPass.clear();
        for (Runnable action : pending) {
            action.run();
        }
    }

    void disposeAll() {
        root.dispose();
        root.children.clear();
        root.slots.clear();
    }

    void afterPass(Runnable action) {
        afterPass.add(action);
    }

    /** With no slot table there is no path of groups to report. */
    List<Object> currentPath() {
        return new ArrayList<>();
    }

    /** Movable content is composed in place: the stand-in has no slots to move it between. */
    void insertMovable(Object content, Object locals, Object parameter, boolean reference) {
        ((ComposableFunction) content).invoke(parameter, this, 0);
    }

    LayoutNode currentNode() {
        return nodes.peek();
    }

    /** Collects what content emits into node instead of the current node, until endCollect. */
    void beginCollect(LayoutNode node) {
        nodes.push(node);
    }

    void endCollect() {
        nodes.pop();
    }

    /** Adds a view that a leaf composable shows, with its modifier. */
    void emit(View view, UiModifier modifier) {
        nodes.peek().children.add(new LayoutNode(view, modifier));
    }

    /**
     * What create makes in the first pass that reaches this place, kept in a group of its own until
     * the place leaves the composition, as Compose keeps a node there.
     */
    @SuppressWarnings("unchecked")
    <T> T keep(int key, java.util.function.Supplier<T> create) {
        startGroup(key);
        Object kept = rememberedValue();
        if (kept == SlotMarkers.empty) {
            kept = create.get();
            updateRememberedValue(kept);
        }
        endGroupInternal();
        return (T) kept;
    }

    private void startGroup(int key) {
        int index = current.counts.merge(key, 1, Integer::sum) - 1;
        Group group = current.children.computeIfAbsent(key + ":" + index, id -> new Group());
        group.visited = true;
        group.begin();
        groups.push(current);
        current = group;
        compoundKeyHash = Long.rotateLeft(compoundKeyHash, 3) ^ key;
    }

    private void endGroupInternal() {
        current.dropUnvisited();
        current = groups.pop();
    }

    public void startRestartGroup(int key) {
        startGroup(key);
    }

    public RestartScope endRestartGroup() {
        endGroupInternal();
        return new RestartScope();
    }

    public void startReplaceGroup(int key) {
        startGroup(key);
    }

    public void startReusableNode() {
        startGroup(NODE_GROUP);
    }

    public void startNode() {
        startGroup(NODE_GROUP);
    }

    public void createNode(NodeConstructor factory) {
        LayoutNode node = factory.create();
        nodes.peek().children.add(node);
        nodes.push(node);
    }

    public void useNode() {
        throw new IllegalStateException("the stand-in composer always inserts");
    }

    /** Ends a group; with true, also the node that it opened. */
    public void end(boolean isNode) {
        if (isNode) {
            nodes.pop();
        }
        endGroupInternal();
    }

    public void endGroup(boolean isNode) {
        end(isNode);
    }

    /** Every pass runs each composable's body. */
    public boolean shouldExecute(int forced, boolean changed) {
        return true;
    }

    public void skipToGroupEnd() {
    }

    public Object rememberedValue() {
        if (current.cursor < current.slots.size()) {
            return current.slots.get(current.cursor++);
        }
        current.slots.add(SlotMarkers.empty);
        current.cursor++;
        return SlotMarkers.empty;
    }

    public void updateRememberedValue(Object value) {
        Object old = current.slots.set(current.cursor - 1, value);
        if (old instanceof Disposable && old != value) {
            ((Disposable) old).dispose();
        }
    }

    public boolean changed(Object value) {
        Object old = rememberedValue();
        if (old == SlotMarkers.empty || !Objects.equals(old, value)) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    public boolean changedInstance(Object value) {
        Object old = rememberedValue();
        if (old == SlotMarkers.empty || old != value) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    public boolean changedInt(int value) {
        return changed(value);
    }

    public boolean changedLong(long value) {
        return changed(value);
    }

    public boolean changedFloat(float value) {
        return changed(value);
    }

    public boolean changedBoolean(boolean value) {
        return changed(value);
    }

    public Object consume(CompositionLocalKey key) {
        return provided.containsKey(key) ? provided.get(key) : key.defaultValue;
    }

    public CompositionLocalValues currentCompositionLocalMap() {
        return CompositionLocalValues.EMPTY;
    }
}
