package unnamed;

import kotlin.Unit;

/** Restart block of a composable of a text and a modifier; kind 22 is GpsScreenUi.showLabel. */
public final class ComposableRestarter implements SuspendFunction {
    public final String text;
    public final UiModifier modifier;
    public final int changed;
    public final int kind;

    public ComposableRestarter(String text, UiModifier modifier, int changed, int kind) {
        this.text = text;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        GpsScreenUi.showLabel(text, modifier, (UiComposer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
