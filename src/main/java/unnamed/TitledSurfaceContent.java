/*
 * Draws a settings card's body as a column holding its title, read from titleRes, and its text.
 * The whole full-width column is clickable, so a tap anywhere on it runs onClick.
 */
package unnamed;

import kotlin.Unit;

/** A settings card's content: a title above a text; a click on it runs onClick. */
public final class TitledSurfaceContent implements ComposableFunction {
    public final int titleRes;
    public final Producer onClick;
    public final String text;

    public TitledSurfaceContent(int titleRes, Producer onClick, String text) {
        this.titleRes = titleRes;
        this.onClick = onClick;
        this.text = text;
    }

    @Override
    public Object invoke(Object scope, Object composerObj, Object changed) {
        UiComposer composer = (UiComposer) composerObj;
        // The click modifier wraps the full-width one, so the enabled tap target spans the card's
        // width.
        UiModifier clickable = ClickModifiers.clickable(SizeModifiers.fillMaxWidth(BaseModifier.empty, 1f), true, null, null, onClick, 0);
        ColumnLayout.column(clickable, 2f, composer, () -> {
            TextComposables.text(StringRes.string(titleRes, composer), composer);
            TextComposables.text(text, composer);
        });
        return Unit.INSTANCE;
    }
}
