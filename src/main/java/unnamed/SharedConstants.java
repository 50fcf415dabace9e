package unnamed;

import com.rtbishop.look4sat.bg7nta.R;
import kotlin.Unit;

/**
 * Constants that R8 merged under one name: the log screen's rows that capture nothing (its title,
 * keyed, and the space below the list), and Compose's RectangleShape.
 */
public final class SharedConstants {
    private SharedConstants() {}

    public static final PaintShape RECTANGLE_SHAPE = new PaintShape();

    public static final ComposableFunction keyedStaticItem = (scope, composer, changed) -> {
        TextComposables.text(StringRes.string(R.string.log_entries_title, (UiComposer) composer), null, 0L, ComposeUtils.sp(18), null,
                TextWeight.emphasis, null, 0L, null, 0L, 0, false, 0, 0, null, null, (UiComposer) composer, 0, 0, 0);
        return Unit.INSTANCE;
    };

    public static final ComposableFunction trailingStaticItem = (scope, composer, changed) -> {
        ComposeUtils.spacer((UiComposer) composer, SizeModifiers.height(BaseModifier.empty, 48f));
        return Unit.INSTANCE;
    };
}
