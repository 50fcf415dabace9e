// Stand-ins for what the recovered merged lambda DispatchLambda reaches: Compose UI's accessibility
// listeners and their compat helpers, holders and slots, a text field's editor value, launch targets
// and their jobs, the composer's slot store (groups, slots, wrapped nodes, the path to a value), a
// resettable, a layout measurer, an event hub, kotlinx.serialization's enum descriptor and JSON name
// map, coroutine context elements, movable content, a list and entry component graph, a transformed
// source, a bottom sheet's anchors, value listeners, counters, progress and records.
package unnamed;

import android.view.accessibility.AccessibilityManager;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

// Accessibility.

class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    boolean enabled;

    @Override
    public void onTouchExplorationStateChanged(boolean enabled) {
        this.enabled = enabled;
    }
}

class ServicesStateListener implements AccessibilityManager.AccessibilityServicesStateChangeListener {
    @Override
    public void onAccessibilityServicesStateChanged(AccessibilityManager manager) {
    }
}

class AccessibilityListener implements AccessibilityManager.AccessibilityStateChangeListener {
    TouchExplorationListener touchExplorationListener;
    ServicesStateListener servicesListener;
    boolean enabled;

    @Override
    public void onAccessibilityStateChanged(boolean enabled) {
        this.enabled = enabled;
    }
}

final class ApiCompat {
    private ApiCompat() {}

    static void removeServicesStateListener(AccessibilityManager manager, AccessibilityManager.AccessibilityServicesStateChangeListener listener) {
        manager.removeAccessibilityServicesStateChangeListener(listener);
    }
}

final class ApiCasts {
    private ApiCasts() {}

    static AccessibilityManager.AccessibilityServicesStateChangeListener toServicesStateChangeListener(ServicesStateListener listener) {
        return listener;
    }
}

// Holders.

final class Holder {
    Object value;
}

interface ValueSink {
    void accept(Object value);
}

final class Slot {
    Producer callback;
}

final class EditorValue {
    final long selection;
    final Object composition;

    EditorValue(long selection, Object composition) {
        this.selection = selection;
        this.composition = composition;
    }
}

// Launched jobs (suspend lambdas with a scope receiver).

class LaunchTarget {
    int launches;
}

final class TargetJob implements Function2 {
    final LaunchTarget target;

    TargetJob(LaunchTarget target, Object completion, int kind) {
        this.target = target;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        target.launches++;
        return kotlin.Unit.INSTANCE;
    }
}

class StateOwner {
    int runs;
}

final class StateJob implements Function2 {
    final StateOwner owner;

    StateJob(int kind, Object completion, StateOwner owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        owner.runs++;
        return kotlin.Unit.INSTANCE;
    }
}

// The composer's slot store.

final class ComposerOwner {
    final UiComposer composer;

    ComposerOwner(UiComposer composer) {
        this.composer = composer;
    }
}

final class WrappedNode {
    final Object node;

    WrappedNode(Object node) {
        this.node = node;
    }
}

final class GroupLocation {
    final int group;
    final Integer slot;

    GroupLocation(int group, Integer slot) {
        this.group = group;
        this.slot = slot;
    }
}

/**
 * Groups of five ints each (the third the parent group, -1 at the root; the fifth the group's first
 * slot) and their slots, nodes where a group has one.
 */
final class SlotStore {
    int[] groups = new int[0];
    int groupsSize;
    Object[] slots = new Object[0];
    int slotsSize;
    final Map<Integer, Object> nodes = new LinkedHashMap<>();

    SlotStoreReader openReader() {
        return new SlotStoreReader(this);
    }
}

final class SlotStoreReader {
    final SlotStore store;
    final int[] groups;
    final int groupsSize;
    final int slotsSize;

    SlotStoreReader(SlotStore store) {
        this.store = store;
        this.groups = store.groups;
        this.groupsSize = store.groupsSize;
        this.slotsSize = store.slotsSize;
    }

    /**
     * Node groups are found by key in the nodes map, whereas Compose's SlotReader reads a node
     * flag in the group's info field and takes the node from the group's slots.
     */
    boolean isNode(int group) {
        return store.nodes.containsKey(group);
    }

    Object node(int group) {
        return store.nodes.get(group);
    }

    Object groupGet(int group, int slot) {
        return store.slots[SlotMath.slotAnchor(groups, group) + slot];
    }

    /**
     * An empty body here, unlike Compose's SlotReader.close, which marks the reader closed and
     * takes it off its table's count of open readers.
     */
    void close() {
    }
}

final class SlotMath {
    private SlotMath() {}

    /**
     * Returns the group's data anchor as its first slot, whereas Compose's slotAnchor adds one for
     * each node, object key or aux slot that the group's flags show.
     */
    static int slotAnchor(int[] groups, int group) {
        return groups[group * 5 + 4];
    }
}

final class ContextSnapshot {
    final List path;
    final boolean inserting;

    ContextSnapshot(List path, boolean inserting) {
        this.path = path;
        this.inserting = inserting;
    }
}

final class NoItems {
    static final List INSTANCE = Collections.emptyList();

    private NoItems() {}
}

final class NoEntries {
    static final Map INSTANCE = Collections.emptyMap();

    private NoEntries() {}
}

// Measuring, events, serialization.

class LayoutInput {}

interface LayoutMeasurer {
    long measure(LayoutInput input);
}

final class PackedSize {
    final long packed;

    PackedSize(long packed) {
        this.packed = packed;
    }
}

class Signal {}

final class SignalChannel {
    final List<Signal> offered = new ArrayList<>();

    /**
     * Always accepts, since the list has no capacity and no closed state, whereas a kotlinx
     * channel's offer returns false when its buffer is full and throws once it is closed.
     */
    boolean offer(Signal signal) {
        return offered.add(signal);
    }
}

final class EventHub {
    final SignalChannel channel = new SignalChannel();
}

final class EnumTypeSerializer {
    final Object values;

    EnumTypeSerializer(Enum[] values) {
        this.values = values;
    }
}

class GeneratedDescriptor {
    final String serialName;
    final List<String> elementNames = new ArrayList<>();

    GeneratedDescriptor(String serialName) {
        this.serialName = serialName;
    }

    void addElement(String name) {
        elementNames.add(name);
    }
}

final class EnumTypeDescriptor extends GeneratedDescriptor {
    final int elementsCount;

    EnumTypeDescriptor(int elementsCount, String serialName) {
        super(serialName);
        this.elementsCount = elementsCount;
    }
}

/** kotlinx.serialization's descriptor as the JSON name map reads it. */
interface ElementDescriptor {
    int elementCount();

    Iterable elementAnnotations(int index);

    Object kind();

    String elementName(int index);
}

interface AlternateNames {
    String[] names();
}

final class DescriptorKinds {
    static final Object ENUM = kotlinx.serialization.descriptors.SerialKind.ENUM.INSTANCE;

    private DescriptorKinds() {}
}

final class FormatConfiguration {
    boolean useAlternativeNames = true;
}

final class JsonFormat {
    final FormatConfiguration configuration = new FormatConfiguration();
}

final class DescriptorChecks {
    private DescriptorChecks() {}

    /** The JSON configuration must allow alternative names for the map to be built. */
    static void validate(JsonFormat format, ElementDescriptor descriptor) {
        if (!format.configuration.useAlternativeNames) {
            throw new IllegalStateException("Alternative names are off for " + descriptor);
        }
    }
}

// Coroutine context and movable content.

final class DefaultKey implements CoroutineContext.Key {
    static final DefaultKey INSTANCE = new DefaultKey();
}

class ContextElement {}

final class Contexts {
    private Contexts() {}

    /** The element, unless it is the key's own default, in which case nothing is added. */
    static Object merge(ContextElement element, DefaultKey key) {
        return element;
    }
}

final class ContentReference {
    final Object content;
    final Object locals;
    final Object parameter;

    ContentReference(Object content, Object locals, Object parameter) {
        this.content = content;
        this.locals = locals;
        this.parameter = parameter;
    }
}

// Component graphs.

class Environment {}

final class ComponentContainer {
    final kotlin.Lazy environment = kotlin.LazyKt.lazy(Environment::new);
}

final class ListComponent {
    final ComponentContainer container = new ComponentContainer();
}

class ListDependencies {}

class EntryDependencies {}

final class EnvironmentBinding {
    final Environment environment;
    final Object dependencies;

    EnvironmentBinding(Environment environment, Object dependencies) {
        this.environment = environment;
        this.dependencies = dependencies;
    }
}

final class ListController {
    final ListComponent component;
    final ListDependencies dependencies;
    final EnvironmentBinding binding;

    ListController(ListComponent component, ListDependencies dependencies, EnvironmentBinding binding) {
        this.component = component;
        this.dependencies = dependencies;
        this.binding = binding;
    }
}

final class EntryController {
    final EntryComponent component;
    final EntryDependencies dependencies;
    final EnvironmentBinding binding;

    EntryController(EntryComponent component, EntryDependencies dependencies, EnvironmentBinding binding) {
        this.component = component;
        this.dependencies = dependencies;
        this.binding = binding;
    }
}

class ItemSource {}

interface ItemTransform {}

final class TransformedSource {
    final ItemSource source;
    final Map keys;
    final ItemTransform transform;

    TransformedSource(ItemSource source, Map keys, ItemTransform transform) {
        this.source = source;
        this.keys = keys;
        this.transform = transform;
    }
}

// A bottom sheet.

enum SheetPosition {
    Hidden,
    PartiallyExpanded,
    Expanded
}

final class SheetAnchors {
    final List<SheetPosition> anchors = new ArrayList<>();

    Object hasAnchorFor(SheetPosition position) {
        return anchors.contains(position);
    }
}

final class AnchoredState {
    final SheetAnchors anchors = new SheetAnchors();
}

final class SheetStateHolder {
    final AnchoredState anchoredState = new AnchoredState();
    SheetPosition current = SheetPosition.Hidden;
}

final class SheetJob implements Function2 {
    final SheetStateHolder sheet;

    SheetJob(SheetStateHolder sheet, Object completion, int kind) {
        this.sheet = sheet;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        sheet.current = SheetPosition.PartiallyExpanded;
        return kotlin.Unit.INSTANCE;
    }
}

// Listeners, counters, progress and records.

interface ValueListener {
    void onValue(Payload payload);
}

final class CounterHolder {
    final AtomicCounter counter = new AtomicCounter();
}

final class AtomicCounter extends AtomicInteger {}

interface Completion {
    void complete();
}

final class ProgressInfo {
    final long total;

    ProgressInfo() {
        this(0L);
    }

    ProgressInfo(long total) {
        this.total = total;
    }
}

final class ProgressState {
    final MutableStateFlow flow = StateFlowKt.MutableStateFlow(new ProgressInfo());
}

final class ProgressController {
    final ProgressState state = new ProgressState();

    void update(ProgressInfo info) {
        state.flow.setValue(info);
    }
}

final class RecordEntry {
    final String key;
    final String name;
    final long startTime;
    final long endTime;

    RecordEntry(String key, String name, long startTime, long endTime) {
        this.key = key;
        this.name = name;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}

final class RecordHolder {
    RecordEntry record;
}

interface EntryCallback {
    void onEntry(String key, long startTime);
}

final class RecordSummary extends Payload {
    final long startTime;
    final long endTime;
    final String name;

    RecordSummary(long startTime, long endTime, String name) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.name = name;
    }
}
