/*
 * Packs many small, unrelated deferred actions into one Producer. The constructor stores two
 * untyped operands and a case number, and invoke() switches on that number, casts the operands to
 * the types that case expects and runs its action. Each case number must be paired with operands
 * of the matching types, or the casts throw ClassCastException; any number other than 0 to 28 runs
 * the default branch. Most cases return Unit.INSTANCE, but some return a value, such as
 * Boolean.TRUE, a descriptor, a map or a controller. Case 17 schedules another instance with case
 * 18 on a task queue, and the two share a Holder that carries the merged settings.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.accessibility.AccessibilityManager;

import java.io.IOException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.StructureKind;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DispatchLambda implements Producer {
    /**
     * Selects the branch of invoke(). It is final, so one instance always runs the same action.
     */
    public final int caseId;
    /**
     * The meaning of first and second depends on caseId: case 1 expects a Holder and a Producer,
     * for example, while case 13 expects an EnumTypeSerializer and a String name.
     */
    public final Object first;
    public final Object second;

    /**
     * The argument order differs from the field order: caseId is passed last here.
     */
    public DispatchLambda(Object first, Object second, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        Object element;
        // Cases 13 and 19 both use i as their loop index and rely on it starting at zero.
        int i = 0;
        // Stays null unless case 8 finds a group holding the content.
        GroupLocation location = null;
        switch (this.caseId) {
            case 0:
                AccessibilityListener accessibilityListener = (AccessibilityListener) this.first;
                AccessibilityManager accessibilityManager = (AccessibilityManager) this.second;
                // getClass() throws NullPointerException if first is null, before any listener is
                // removed.
                accessibilityListener.getClass();
                accessibilityManager.removeAccessibilityStateChangeListener(accessibilityListener);
                // The touch exploration listener is optional and is removed only when present.
                TouchExplorationListener touchExplorationListener = accessibilityListener.touchExplorationListener;
                if (touchExplorationListener != null) {
                    accessibilityManager.removeTouchExplorationStateChangeListener(touchExplorationListener);
                }
                // On API levels below 33 the services state listener is not touched at all.
                if (Build.VERSION.SDK_INT >= 33) {
                    ServicesStateListener servicesStateListener = accessibilityListener.servicesListener;
                    if (servicesStateListener != null) {
                        ApiCompat.removeServicesStateListener(accessibilityManager, ApiCasts.toServicesStateChangeListener(servicesStateListener));
                    }
                }
                return Unit.INSTANCE;
            case 1:
                Holder holder = (Holder) this.first;
                Producer thunk = (Producer) this.second;
                // Runs the thunk immediately and stores its result in the holder, replacing any
                // earlier value.
                holder.value = thunk.invoke();
                return Unit.INSTANCE;
            case 2:
                ((ValueSink) this.first).accept(this.second);
                return Unit.INSTANCE;
            case 3:
                Context context = (Context) this.first;
                MutableValue mutableValue = (MutableValue) this.second;
                // Builds an explicit intent that names the service class inside this app's own
                // package, with an action asking for an immediate report.
                Intent intent = new Intent().setClassName(context.getPackageName(), "com.rtbishop.look4sat.app.AprsForegroundService").setAction("com.example.look4sat.aprs.REPORT_NOW");
                CompatUtils.startServiceInForeground(context, intent);
                // Bumps the counter after the start request, so 2 becomes 3. The read and the
                // write are separate calls, and the stored value must be a Number.
                mutableValue.setValue(Integer.valueOf(((Number) mutableValue.getValue()).intValue() + 1));
                return Unit.INSTANCE;
            case 4:
                ((Slot) this.first).callback = (Producer) this.second;
                return Unit.INSTANCE;
            case 5:
                PainterNode painterNode = (PainterNode) this.first;
                DrawingScope layoutDrawScope = (DrawingScope) this.second;
                // Recomputes the outline from the current draw size and layout direction, and
                // keeps it in pendingPainter.
                painterNode.pendingPainter = painterNode.paint.createOutline(layoutDrawScope.drawScope.size(), layoutDrawScope.getLayoutDirection(), layoutDrawScope);
                return Unit.INSTANCE;
            case 6:
                EditorValue editorValue = (EditorValue) this.first;
                MutableValue mutableValue2 = (MutableValue) this.second;
                // Writes the new value only when its selection range or its composition differs
                // from the stored one. If both match, the stored value stays, even if other fields
                // differ.
                if (!RangeUtils.rangesEqual(editorValue.selection, ((EditorValue) mutableValue2.getValue()).selection) || !Intrinsics.areEqual(editorValue.composition, ((EditorValue) mutableValue2.getValue()).composition)) {
                    mutableValue2.setValue(editorValue);
                }
                return Unit.INSTANCE;
            case 7:
                CoroutineScope taskScope = (CoroutineScope) this.first;
                LaunchTarget launchTarget = (LaunchTarget) this.second;
                // Starts a TargetJob in the scope and returns TRUE at once, without waiting for
                // the job.
                Coroutines.launch(taskScope, null, new TargetJob(launchTarget, null, 0), 3);
                return Boolean.TRUE;
            case 8:
                ComposerOwner composerOwner = (ComposerOwner) this.first;
                Object content = this.second;
                UiComposer uiComposer = composerOwner.composer;
                SlotStore slotStore = uiComposer.slotStore;
                SlotStoreReader reader = slotStore.openReader();
                // Find the group whose node, or one of whose slots, holds the content.
                try {
                    int nextGroup;
                    // The label lets a slot match leave both loops at once. Groups are visited in
                    // index order, so the first matching group wins, and within a group a node
                    // match beats any slot match.
                    loop0:
                    for (int group = 0; group < slotStore.groupsSize; group = nextGroup) {
                        if (reader.isNode(group)) {
                            Object node = reader.node(group);
                            // A WrappedNode is also unwrapped and its inner node compared. Both
                            // comparisons use identity, not equals.
                            if (node == content || (node instanceof WrappedNode ? ((WrappedNode) node).node : null) == content) {
                                location = new GroupLocation(group, null);
                                break;
                            }
                        }
                        int[] groups = reader.groups;
                        int anchor = SlotMath.slotAnchor(groups, group);
                        nextGroup = group + 1;
                        // The slot count is the next group's anchor (index 4 of its five-int
                        // record) minus this group's anchor. For the last group, the total slot
                        // count is used instead of the next anchor. For example, anchors 10 and 14
                        // give 4 slots.
                        int slotCount = (nextGroup < reader.groupsSize ? groups[(nextGroup * 5) + 4] : reader.slotsSize) - anchor;
                        for (int slot = 0; slot < slotCount; slot++) {
                            Object value = reader.groupGet(group, slot);
                            if (value == content || (value instanceof WrappedNode ? ((WrappedNode) value).node : null) == content) {
                                location = new GroupLocation(group, Integer.valueOf(slot));
                                break loop0;
                            }
                        }
                    }
                } finally {
                    // Closing in finally releases the reader even if a lookup throws.
                    reader.close();
                }
                List subList;
                if (location != null) {
                    int locationGroup = location.group;
                    Integer locationSlot = location.slot;
                    // A second reader is opened for building the path and closed the same way.
                    SlotStoreReader pathReader = slotStore.openReader();
                    ArrayList path;
                    try {
                        path = Utils.collectPath(pathReader, locationGroup, locationSlot);
                    } finally {
                        pathReader.close();
                    }
                    // The path to the match is followed by the composer's current path. When
                    // nothing matched, an empty list is used instead.
                    subList = CollectionsKt.plus(path, uiComposer.currentPath());
                } else {
                    subList = NoItems.INSTANCE;
                }
                // The snapshot also records whether the composer is inserting at this moment.
                return new ContextSnapshot(subList, uiComposer.inserting);
            case 9:
                CoroutineScope taskScope2 = (CoroutineScope) this.first;
                StateOwner stateOwner = (StateOwner) this.second;
                // Starts a StateJob. Unlike case 7, this case returns Unit rather than TRUE.
                Coroutines.launch(taskScope2, null, new StateJob(0, null, stateOwner), 3);
                return Unit.INSTANCE;
            case 10:
                Resettable resettable = (Resettable) this.first;
                SampleBuffer cacheState = (SampleBuffer) this.second;
                // Steps run in this order: reset, drop the resampler's array, clear the buffers
                // under the lock, then signal the updates flow.
                resettable.reset();
                ChannelHelper channelHelper = cacheState.resampler;
                if (channelHelper != null) {
                    channelHelper.second = new float[0];
                }
                synchronized (cacheState.lock) {
                    // The generation bump and both clears happen under one lock, so code taking
                    // that lock sees all of them or none.
                    cacheState.generation++;
                    cacheState.frames.clear();
                    cacheState.pending.clear();
                }
                MutableStateFlow atomicState = cacheState.updates;
                // Compare-and-set retry loop: if another thread changes the count between the read
                // and the write, it re-reads and tries again. No increment is lost, so 5 always
                // becomes 6.
                do {
                    element = atomicState.getValue();
                } while (!atomicState.compareAndSet(element, Integer.valueOf(((Number) element).intValue() + 1)));
                return Unit.INSTANCE;
            case 11:
                // The layout input is produced by the thunk only now, and the measure result is
                // wrapped as a PackedSize.
                return new PackedSize(Checks.toPackedSize(((LayoutMeasurer) this.first).measure((LayoutInput) ((Producer) this.second).invoke())));
            case 12:
                EventHub eventHub = (EventHub) this.first;
                Signal signal = (Signal) this.second;
                // Hands the signal to the channel; the result of offer is ignored.
                eventHub.channel.offer(signal);
                return Unit.INSTANCE;
            case 13:
                EnumTypeSerializer enumTypeSerializer = (EnumTypeSerializer) this.first;
                String str = (String) this.second;
                Enum[] enumArr = (Enum[]) enumTypeSerializer.values;
                // The descriptor is named by str and sized to the number of enum values.
                GeneratedDescriptor generatedDescriptor = new EnumTypeDescriptor(enumArr.length, str);
                int length = enumArr.length;
                // Adds each constant's name() in array order, so three constants fill element
                // indices 0, 1 and 2.
                while (i < length) {
                    generatedDescriptor.addElement(enumArr[i].name());
                    i++;
                }
                return generatedDescriptor;
            case 14:
                Holder holder2 = (Holder) this.first;
                ContextElement contextElement = (ContextElement) this.second;
                // Stores the merge of contextElement with DefaultKey in the holder for the caller
                // to read.
                holder2.value = Contexts.merge(contextElement, DefaultKey.INSTANCE);
                return Unit.INSTANCE;
            case 15:
                UiComposer uiComposer2 = (UiComposer) this.first;
                ContentReference contentReference = (ContentReference) this.second;
                // Inserts the movable content with its locals and parameter, passing true as the
                // final flag.
                uiComposer2.insertMovable(contentReference.content, contentReference.locals, contentReference.parameter, true);
                return Unit.INSTANCE;
            case 16:
                MultiplexedConnection http2Connection = (MultiplexedConnection) this.first;
                MultiplexedStream http2Stream = (MultiplexedStream) this.second;
                try {
                    // If the listener throws IOException, the failure is logged at level 4 with
                    // the connection name and the stream is closed with PROTOCOL_ERROR. An
                    // IOException from that close is swallowed, so the task still returns
                    // normally.
                    http2Connection.listener.onStream(http2Stream);
                } catch (IOException exception) {
                    LogPlatform logPlatform = LogPlatform.INSTANCE;
                    LogPlatform.INSTANCE.log("Http2Connection.Listener failure for " + http2Connection.connectionName, 4, exception);
                    try {
                        http2Stream.close(StreamError.PROTOCOL_ERROR, exception);
                    } catch (IOException ignored) {
                    }
                }
                return Unit.INSTANCE;
            case 17:
                ConnectionReader connectionReader = (ConnectionReader) this.first;
                SettingsTable settings = (SettingsTable) this.second;
                // Carries the merged settings to the case 18 task scheduled below.
                Holder holder3 = new Holder();
                MultiplexedConnection http2Connection2 = (MultiplexedConnection) connectionReader.connection;
                MultiplexedStream[] http2Streams = null;
                long delta;
                // The writer lock covers both the settings swap and the acknowledgement. The inner
                // connection lock covers only the swap and the scheduling.
                synchronized (http2Connection2.writer) {
                    synchronized (http2Connection2) {
                        // Merge the peer's new settings over the current ones.
                        SettingsTable settings2 = http2Connection2.peerSettings;
                        SettingsTable settings3 = new SettingsTable();
                        settings2.getClass();
                        // Copies the old values for ids 0 to 9 whose bit is set in setMask, then
                        // overlays the peer's new values the same way. An old window of 65535 and
                        // a new one of 100000 merge to 100000, and ids the peer did not set keep
                        // their old values.
                        for (int settingId = 0; settingId < 10; settingId++) {
                            if (((1 << settingId) & settings2.setMask) != 0) {
                                settings3.put(settingId, settings2.values[settingId]);
                            }
                        }
                        for (int settingId = 0; settingId < 10; settingId++) {
                            if (((1 << settingId) & settings.setMask) != 0) {
                                settings3.put(settingId, settings.values[settingId]);
                            }
                        }
                        holder3.value = settings3;
                        // Taken as a long so the difference of two ints cannot overflow: going
                        // from 65535 to 100000 gives a delta of 34465.
                        delta = (long) settings3.initialWindowSize() - settings2.initialWindowSize();
                        // The streams are copied into an array only if the window changed and
                        // streams exist, so they can be adjusted after both locks are released.
                        if (delta != 0 && !http2Connection2.streams.isEmpty()) {
                            http2Streams = (MultiplexedStream[]) http2Connection2.streams.values().toArray(new MultiplexedStream[0]);
                        }
                        SettingsTable settings4 = (SettingsTable) holder3.value;
                        settings4.getClass();
                        http2Connection2.peerSettings = settings4;
                        // The listener is notified later as case 18 on the task queue, not called
                        // while these locks are held.
                        TaskQueues.execute(http2Connection2.taskQueue, http2Connection2.connectionName + " onSettings", new DispatchLambda(http2Connection2, holder3, 18));
                    }
                    try {
                        // Acknowledges with the merged settings. If the write fails, the whole
                        // connection is closed with PROTOCOL_ERROR for both codes.
                        http2Connection2.writer.applyAndAckSettings((SettingsTable) holder3.value);
                    } catch (IOException exception) {
                        http2Connection2.close(StreamError.PROTOCOL_ERROR, StreamError.PROTOCOL_ERROR, exception);
                    }
                }
                if (http2Streams != null) {
                    int streamCount = http2Streams.length;
                    int streamIndex = 0;
                    while (streamIndex < streamCount) {
                        MultiplexedStream http2Stream2 = http2Streams[streamIndex];
                        streamIndex++;
                        synchronized (http2Stream2) {
                            // Each stream's send window shifts by delta under that stream's own
                            // lock. Only growth wakes threads waiting on the stream, since
                            // shrinking frees no room.
                            http2Stream2.sendWindow += delta;
                            if (delta > 0) {
                                http2Stream2.notifyAll();
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            case 18:
                MultiplexedConnection http2Connection3 = (MultiplexedConnection) this.first;
                Holder holder4 = (Holder) this.second;
                // Reads the merged settings that case 17 put in the shared holder before
                // scheduling this task.
                http2Connection3.listener.onSettings(http2Connection3, (SettingsTable) holder4.value);
                return Unit.INSTANCE;
            case 19:
                ElementDescriptor elementDescriptor = (ElementDescriptor) this.first;
                JsonFormat jsonFormat = (JsonFormat) this.second;
                Map map = (Map) new LinkedHashMap();
                FormatConfiguration configuration = jsonFormat.configuration;
                // The descriptor is validated against the format before any names are collected.
                DescriptorChecks.validate(jsonFormat, elementDescriptor);
                int elementCount = elementDescriptor.elementCount();
                while (i < elementCount) {
                    int nextIndex = i + 1;
                    Iterable annotations = elementDescriptor.elementAnnotations(i);
                    ArrayList arrayList = new ArrayList();
                    Iterator it = annotations.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        if (next instanceof AlternateNames) {
                            arrayList.add(next);
                        }
                    }
                    // An element contributes only if it has exactly one AlternateNames annotation;
                    // elements with none or several are skipped.
                    AlternateNames alternateNames = (AlternateNames) (arrayList.size() == 1 ? arrayList.get(0) : null);
                    if (alternateNames != null) {
                        String[] names = alternateNames.names();
                        if (names != null) {
                            int nameCount = names.length;
                            int nameIndex = 0;
                            while (nameIndex < nameCount) {
                                String str2 = names[nameIndex];
                                nameIndex++;
                                // The label only shapes the error text: "enum value" for enum
                                // descriptors, "property" otherwise.
                                String str3 = Intrinsics.areEqual(elementDescriptor.kind(), DescriptorKinds.ENUM) ? "enum value" : "property";
                                // A name already claimed by an earlier element, or earlier in the
                                // same list, is an error. The message names both elements, for
                                // example alias 'id' on element 2 clashing with element 0.
                                if (map.containsKey(str2)) {
                                    StringBuilder sb = new StringBuilder("The suggested name '");
                                    sb.append(str2);
                                    sb.append("' for ");
                                    sb.append(str3);
                                    sb.append(' ');
                                    sb.append(elementDescriptor.elementName(i));
                                    sb.append(" is already one of the names for ");
                                    sb.append(str3);
                                    sb.append(' ');
                                    Object obj2 = ComposeUtils.requireValue(str2, map);
                                    sb.append(elementDescriptor.elementName(((Number) obj2).intValue()));
                                    sb.append(" in ");
                                    sb.append(elementDescriptor);
                                    throw new SerializationException(Utils.formatMessage(-1, sb.toString(), null, null, null));
                                }
                                // Maps the alternate name to the index of the element that
                                // declared it.
                                map.put(str2, Integer.valueOf(i));
                            }
                        }
                    }
                    i = nextIndex;
                }
                // When no names were collected, the shared empty NoEntries is returned instead of
                // the map.
                return map.isEmpty() ? NoEntries.INSTANCE : map;
            case 20:
                kotlin.Lazy lazyRef = (kotlin.Lazy) this.first;
                ListComponent listComponent = (ListComponent) this.second;
                // Resolves the lazy dependencies, reads the environment from the component's
                // container and builds the controller with a binding of the two.
                ListDependencies listDependencies = (ListDependencies) lazyRef.getValue();
                Environment environment = (Environment) listComponent.container.environment.getValue();
                return new ListController(listComponent, listDependencies, new EnvironmentBinding(environment, listDependencies));
            case 21:
                kotlin.Lazy lazyRef2 = (kotlin.Lazy) this.first;
                EntryComponent entryComponent = (EntryComponent) this.second;
                // Same construction as case 20, but for the entry component.
                EntryDependencies entryDependencies = (EntryDependencies) lazyRef2.getValue();
                Environment environment2 = (Environment) entryComponent.container.environment.getValue();
                return new EntryController(entryComponent, entryDependencies, new EnvironmentBinding(environment2, entryDependencies));
            case 22:
                // Wraps the source and transform, with NoEntries as the middle argument.
                return new TransformedSource((ItemSource) this.first, NoEntries.INSTANCE, (ItemTransform) this.second);
            case 23:
                SheetStateHolder sheetStateHolder = (SheetStateHolder) this.first;
                CoroutineScope taskScope3 = (CoroutineScope) this.second;
                // The sheet job starts only when the anchors include PartiallyExpanded, yet TRUE
                // is returned either way.
                if (((Boolean) sheetStateHolder.anchoredState.anchors.hasAnchorFor(SheetPosition.PartiallyExpanded)).booleanValue()) {
                    Coroutines.launch(taskScope3, null, new SheetJob(sheetStateHolder, null, 7), 3);
                }
                return Boolean.TRUE;
            case 24:
                ((ValueListener) this.first).onValue((Payload) this.second);
                return Unit.INSTANCE;
            case 25:
                CounterHolder counterHolder = (CounterHolder) this.first;
                Completion completion = (Completion) this.second;
                // Completes only when the counter reads zero. The check and the completion are
                // separate steps.
                if (((AtomicCounter) counterHolder.counter).get() == 0) {
                    completion.complete();
                }
                return Unit.INSTANCE;
            case 26:
                // Builds an object-kind descriptor with no type parameters; its elements come from
                // the builder block over the lazy holder.
                return SerialDescriptorsKt.buildSerialDescriptor((String) this.first, StructureKind.OBJECT.INSTANCE, new SerialDescriptor[0], new DescriptorBuilderBlock(2, (LazyValueHolder) this.second));
            case 27:
                EntryCallback entryCallback = (EntryCallback) this.first;
                RecordEntry record = (RecordEntry) this.second;
                // Forwards only the record's key and start time to the callback.
                entryCallback.onEntry(record.key, record.startTime);
                return Unit.INSTANCE;
            case 28:
                ProgressController progressController = (ProgressController) this.first;
                Producer thunk2 = (Producer) this.second;
                // Replaces the progress with a fresh ProgressInfo only when the total is above
                // zero. The thunk then always runs, after any reset.
                if (((ProgressInfo) progressController.state.flow.getValue()).total > 0L) {
                    progressController.update(new ProgressInfo());
                }
                thunk2.invoke();
                return Unit.INSTANCE;
            default:
                RecordHolder recordHolder = (RecordHolder) this.first;
                ValueListener valueListener = (ValueListener) this.second;
                RecordEntry record2 = recordHolder.record;
                // Does nothing when no record is held. Otherwise it sends a summary built as
                // start, end, name, which is not the order the fields are read.
                if (record2 != null) {
                    String name = record2.name;
                    long startTime = record2.startTime;
                    long endTime = record2.endTime;
                    valueListener.onValue(new RecordSummary(startTime, endTime, name));
                }
                return Unit.INSTANCE;
        }
    }
}
