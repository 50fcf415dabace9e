// Stand-in for Compose's LazyListState: the first item that the list shows.
package unnamed;

public final class ListStateRef {
    public final MutableValue firstVisibleItemIndex = new MutableValue(0);
}
