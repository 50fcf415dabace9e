// Stand-in for Compose's LazyListScope: the items that a lazy list's content adds, with their keys.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LazyListBuilder {
    /** The receiver of an item's content (LazyItemScope). */
    static final Object ITEM_SCOPE = new Object();

    final List<Object> keys = new ArrayList<>();
    final List<ComposableFunction> contents = new ArrayList<>();

    public void item(Object key, ComposableFunction content) {
        keys.add(key);
        contents.add(content);
    }

    /** item(key, content) with the defaults that mask leaves out (the content type). */
    public static void item(LazyListBuilder builder, Object key, ComposableFunction content, int mask) {
        builder.item(key, content);
    }
}
