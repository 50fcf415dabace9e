// Statics that R8 merged into one class: the settings' switch section (a switch, then the content
// that it governs) and kotlin's CoroutineContext.plus, handed on.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class SharedOps {
    private SharedOps() {}

    public static CoroutineContext plus(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }

    public static void switchSection(boolean checked, SuspendPredicate onCheckedChange, UiModifier modifier, Object content, UiComposer composer,
            int changed) {
        Toggles.switchControl(checked, onCheckedChange, modifier, true, null, composer, 0, 8);
        ComposableHolder.call(content, null, composer, 0);
    }
}
