/*
 * Keeps one focusability flag in a static field shared by all instances, including INSTANCE.
 * Reading it before any write fails with an illegal-state error.
 */
package unnamed;

public final class FocusableState implements FocusableStateHolder {
    public static Boolean canFocus;
    public static final FocusableState INSTANCE = new FocusableState();

    @Override
    public final boolean isFocusable() {
        Boolean value = canFocus;
        if (value == null) {
            throw TextUtils.illegalState("canFocus is read before it is written");
        }
        return value;
    }

    @Override
    public final void setFocusable(boolean newValue) {
        canFocus = newValue;
    }
}
