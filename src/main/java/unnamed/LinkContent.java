/*
 * Composable content for a link card that draws the text in the theme's primary colour, with a
 * clickable modifier that runs onClick.
 */
package unnamed;

import kotlin.Unit;

/** A link card's content: its text, which runs onClick when clicked. */
public final class LinkContent implements ComposableFunction {
    public final int kind;
    public final Producer onClick;
    public final String text;

    public LinkContent(int kind, Producer onClick, String text) {
        this.kind = kind;
        this.onClick = onClick;
        this.text = text;
    }

    @Override
    public Object invoke(Object scope, Object composerObj, Object changed) {
        UiComposer composer = (UiComposer) composerObj;
        // scope, changed and kind are not read here, and onClick is the click handler.
        UiModifier clickable = ClickModifiers.clickable(BaseModifier.empty, true, null, null, onClick, 0);
        TextComposables.text(text, clickable, ((ThemeColors) composer.consume(ThemeLocals.colors)).primary, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262140);
        return Unit.INSTANCE;
    }
}
