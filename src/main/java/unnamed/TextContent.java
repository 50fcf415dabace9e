/*
 * Draws its stored text as a dialog's body each time the composer runs it.
 */
package unnamed;

import kotlin.Unit;

/** A dialog's text. */
public final class TextContent implements SuspendFunction {
    public final int kind;
    public final String text;

    public TextContent(int kind, String text) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        TextComposables.text(text, (UiComposer) composer);
        return Unit.INSTANCE;
    }
}
