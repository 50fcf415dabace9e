// Stand-in for Compose's MutableState made by mutableStateOf: writing a different value (by
// equals) recomposes every ComposeHost.
package unnamed;

import java.util.Objects;

public class MutableValue {
    private volatile Object value;

    public MutableValue(Object value) {
        this.value = value;
    }

    /** With Policy.STRUCTURAL: an equal value written is no change. */
    public MutableValue(Object value, Policy policy) {
        this(value);
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object newValue) {
        if (!Objects.equals(value, newValue)) {
            value = newValue;
            ComposeHost.invalidateAll();
        }
    }
}
