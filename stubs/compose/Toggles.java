// Stand-in for Material 3's Switch: an Android Switch; a change calls onCheckedChange with the new
// value.
package unnamed;

import android.widget.Switch;

public final class Toggles {
    private Toggles() {}

    public static void switchControl(boolean checked, SuspendPredicate onCheckedChange, UiModifier modifier, boolean enabled,
            Object colors, UiComposer composer, int changed, int defaults) {
        Switch view = new Switch(composer.context);
        view.setChecked(checked);
        view.setEnabled(onCheckedChange != null && ((defaults & 8) != 0 || enabled));
        if (onCheckedChange != null) {
            view.setOnCheckedChangeListener((button, isChecked) -> onCheckedChange.invoke(isChecked));
        }
        composer.emit(view, modifier);
    }
}
