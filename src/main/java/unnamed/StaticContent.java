package unnamed;

import com.rtbishop.look4sat.bg7nta.R;
import kotlin.Unit;

/** The label of the screen order's reset button. */
public final class StaticContent {
    private StaticContent() {}

    public static final ComposableFunction backLabel = (scope, composer, changed) -> {
        TextComposables.text(StringRes.string(R.string.prefs_ui_reset, (UiComposer) composer), (UiComposer) composer);
        return Unit.INSTANCE;
    };
}
