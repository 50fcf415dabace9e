// Stand-in for Compose's MutableIntState: an int that recomposes the content when it changes.
package unnamed;

public final class IntHolder {
    private int value;

    public IntHolder(int value) {
        this.value = value;
    }

    public int getIntValue() {
        return value;
    }

    public void setIntValue(int newValue) {
        if (newValue != value) {
            value = newValue;
            ComposeHost.invalidateAll();
        }
    }
}
