// Stand-in for the int and object arrays that a SelectionInfo of kind 1 reads.
package unnamed;

public final class SelectionStorage {
    public final int[] ints;
    public final Object[] objects;

    public SelectionStorage(int[] ints, Object[] objects) {
        this.ints = ints;
        this.objects = objects;
    }
}
