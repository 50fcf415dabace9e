/*
 * A composable for a settings card: the section's title text, then a text button. A click passes
 * the section's action to onAction.
 */
package unnamed;

import kotlin.Unit;

/** A settings card's content: its title and a button that sends the section's action. */
public final class ButtonContent implements ComposableFunction {
    public final SettingsSection section;
    public final SuspendPredicate onAction;
    public final int kind;

    public ButtonContent(SettingsSection section, SuspendPredicate onAction, int kind) {
        this.section = section;
        this.onAction = onAction;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composerObj, Object changed) {
        UiComposer composer = (UiComposer) composerObj;
        TextComposables.text(StringRes.string(section.titleRes, composer), composer);
        Buttons.textButton(StringRes.string(section.buttonRes, composer), new Producer() {
            @Override
            public Object produce() {
                // Runs only on a click; section.action is read at that time, not when composing.
                return onAction.invoke(section.action);
            }
        }, composer);
        return Unit.INSTANCE;
    }
}
