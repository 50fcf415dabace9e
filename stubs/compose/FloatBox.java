// Stand-in for a float that compiled Compose code keeps: kotlin's Ref.FloatRef (the value field)
// and Compose's MutableFloatState (getFloatValue / setFloatValue, also called setFloat; a change recomposes).
package unnamed;

public final class FloatBox {
    public float value;

    public FloatBox() {}

    public FloatBox(float value) {
        this.value = value;
    }

    public float getFloatValue() {
        return value;
    }

    /** setFloatValue under the name a slider's state setter is called by. */
    public void setFloat(float newValue) {
        setFloatValue(newValue);
    }

    public void setFloatValue(float newValue) {
        if (Float.compare(value, newValue) != 0) {
            value = newValue;
            ComposeHost.invalidateAll();
        }
    }
}
