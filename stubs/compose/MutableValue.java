// Stand-in for Compose's MutableState made by mutableStateOf (it implements the runtime's
// MutableState interface, so Kotlin code reads it as State): writing a different value (by equals)
// recomposes every ComposeHost.
package unnamed;

import androidx.compose.runtime.MutableState;
import java.util.Objects;
import kotlin.jvm.functions.Function1;

public class MutableValue implements MutableState<Object> {
    private volatile Object value;

    public MutableValue(Object value) {
        this.value = value;
    }

    /** With Policy.STRUCTURAL: an equal value written is no change. */
    public MutableValue(Object value, Policy policy) {
        this(value);
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(Object newValue) {
        if (!Objects.equals(value, newValue)) {
            value = newValue;
            ComposeHost.invalidateAll();
        }
    }

    @Override
    public Object component1() {
        return value;
    }

    @Override
    public Function1<Object, kotlin.Unit> component2() {
        return newValue -> {
            setValue(newValue);
            return kotlin.Unit.INSTANCE;
        };
    }
}
