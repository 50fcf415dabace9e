// Stand-in for Compose's SnapshotStateList: a list whose changes recompose the content.
package unnamed;

import java.util.ArrayList;

public final class ItemStateList extends ArrayList<Object> {
    @Override
    public boolean add(Object element) {
        ComposeHost.invalidateAll();
        return super.add(element);
    }

    @Override
    public void add(int index, Object element) {
        ComposeHost.invalidateAll();
        super.add(index, element);
    }

    @Override
    public Object remove(int index) {
        ComposeHost.invalidateAll();
        return super.remove(index);
    }
}
