/*
 * One class serves as three different callbacks, and kind chooses which branch invoke runs. Each
 * branch casts the six captured objects to its own types. Kind 0 places layout children. Kind 1
 * handles a flow result by rewriting a stored entry or reporting a message. Any other kind adds a
 * fixed sequence of lazy list items to the builder passed in. The constructor takes kind last,
 * after the six captured values.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.Unit;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class CapturedLambda implements SuspendPredicate {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * Kind is the last argument. The six objects must match the types the chosen branch casts them
     * to, or invoke throws ClassCastException.
     */
    public CapturedLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
        this.sixth = obj6;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = null;
        switch (i) {
            case 0: {
                LayoutItem[] items = (LayoutItem[]) this.first;
                List measurables = (List) this.second;
                IntrinsicMeasureScope measureScope = (MeasureContext) this.third;
                IntBox widthRef = (IntBox) this.fourth;
                IntBox heightRef = (IntBox) this.fifth;
                AlignmentHolder alignmentHolder = (AlignmentHolder) this.sixth;
                PlacementContext placement = (PlacementContext) obj;
                int length = items.length;
                int index = 0;
                int i3 = 0;
                // Items and measurables are walked in step: the i-th item is placed with the i-th
                // measurable. So measurables must hold at least as many entries as items.
                while (index < length) {
                    LayoutItem item = items[index];
                    // Fails fast with a NullPointerException if an item is null.
                    item.getClass();
                    BoxLayout.placeChild(placement, item, (Measurable) measurables.get(i3), measureScope.getLayoutDirection(), widthRef.value, heightRef.value, alignmentHolder.alignment);
                    index++;
                    i3++;
                }
                return Unit.INSTANCE;
            }
            case 1:
                ServiceStore store = (ServiceStore) this.first;
                String str = (String) this.second;
                Producer producer = (Producer) this.third;
                SuspendPredicate callback = (SuspendPredicate) this.fourth;
                String str2 = (String) this.fifth;
                String str3 = (String) this.sixth;
                FlowResult result = (FlowResult) obj;
                result.getClass();
                // A FlowValue updates the store. Cancellation returns Unit without calling
                // anything. Rejection passes the fifth captured string to the callback, and an
                // error passes the sixth. Any other result type ends in Errors.unreachable with a
                // null return.
                if (!(result instanceof FlowValue)) {
                    if (!result.equals(FlowCancelled.INSTANCE)) {
                        if (result.equals(FlowRejected.INSTANCE)) {
                            callback.invoke(str2);
                        } else if (result instanceof FlowError) {
                            callback.invoke(str3);
                        } else {
                            Errors.unreachable();
                            return unit;
                        }
                    }
                    unit = Unit.INSTANCE;
                } else {
                    String str4 = ((FlowValue) result).value;
                    // Locking the store keeps the read of entries and the save of the rewritten
                    // list together, relative to other code that synchronizes on the same store.
                    synchronized (store) {
                        str4.getClass();
                        Iterable entries = store.entries();
                        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(entries, 10));
                        for (Object element : entries) {
                            ServiceEntry entry = (ServiceEntry) element;
                            if (entry.id.equals(str)) {
                                // Only entries whose id equals the second captured string are
                                // replaced by copies built from the flow value. The others keep
                                // their place, so the saved list has the same size and order.
                                entry = ServiceEntry.copyWith(entry, str4, 1535);
                            }
                            arrayList.add(entry);
                        }
                        store.save(arrayList);
                    }
                    // The producer runs only after the store has been saved and the lock released.
                    producer.create();
                    unit = Unit.INSTANCE;
                }
                return unit;
            default:
                ScreenModel model = (ScreenModel) this.first;
                ScreenPrefs prefs = (ScreenPrefs) this.second;
                CoroutineScopeRef scope = (CoroutineScopeRef) this.third;
                SuspendPredicate action = (SuspendPredicate) this.fourth;
                NavigatorRef navigator = (NavigatorRef) this.fifth;
                LauncherRef launcher = (LauncherRef) this.sixth;
                LazyListBuilder builder = (LazyListBuilder) obj;
                builder.getClass();
                // Adds eight items in a fixed order. Two of them use IndexedKey 2 and 3 as keys,
                // and the rest pass null keys. The trailing integer arguments are passed through
                // unchanged.
                QuadLambda quadLambda = new QuadLambda(model, prefs, scope, action, 11);
                LazyListBuilder.item(builder, null, new ComposableHolder(quadLambda, true, 617519355), 7);
                TripleLambda tripleLambda = new TripleLambda(model, action, scope, 11);
                LazyListBuilder.item(builder, null, new ComposableHolder(tripleLambda, true, 1087404068), 7);
                LazyListBuilder.item(builder, new IndexedKey(2), SharedConstants.keyedStaticItem, 5);
                IndexedKey indexedKey = new IndexedKey(3);
                PairLambda pairLambda = new PairLambda(prefs, scope, 11);
                LazyListBuilder.item(builder, indexedKey, new ComposableHolder(pairLambda, true, -530578718), 5);
                RowLambda rowLambda = new RowLambda(model, action, 0);
                LazyListBuilder.item(builder, null, new ComposableHolder(rowLambda, true, 807913537), 7);
                QuadLambda quadLambda2 = new QuadLambda(model, action, navigator, launcher, 12);
                LazyListBuilder.item(builder, null, new ComposableHolder(quadLambda2, true, 2146405792), 7);
                RowLambda rowLambda2 = new RowLambda(model, action, 1);
                LazyListBuilder.item(builder, null, new ComposableHolder(rowLambda2, true, -810069249), 7);
                LazyListBuilder.item(builder, null, SharedConstants.trailingStaticItem, 7);
                return Unit.INSTANCE;
        }
    }
}
