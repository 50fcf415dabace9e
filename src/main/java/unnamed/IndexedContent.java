/*
 * A content lambda whose use is chosen by kind. Kind 23 renders a SettingsError's message as text,
 * and any other kind recomposes fillerBox with value as its modifier.
 */
package unnamed;

import kotlin.Unit;

/** Kind 23 shows a settings error's text; kind 24 composes fillerBox again with its modifier. */
public final class IndexedContent implements SuspendFunction {
    public final int changedFlags;
    public final int kind;
    public final Object value;

    public IndexedContent(int kind, Object value) {
        this(0, kind, value);
    }

    public IndexedContent(int changedFlags, int kind, Object value) {
        this.changedFlags = changedFlags;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // value must match kind, a SettingsError for 23 and a UiModifier otherwise, or the cast
        // fails.
        if (kind == 23) {
            TextComposables.text(((SettingsError) value).message, (UiComposer) composer);
        } else {
            UiHelpers.fillerBox((UiModifier) value, (UiComposer) composer, changedFlags | 1);
        }
        return Unit.INSTANCE;
    }
}
