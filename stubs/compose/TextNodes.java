// Stand-ins for Compose foundation's text modifier node (TextAnnotatedStringNode): its text, font
// resolver, placeholders, draw hook and flags, and how an element update hands them on; FontResolver
// is FontFamily.Resolver and PlaceholderContent the placeholders' content.
package unnamed;

class FontResolver {}

interface PlaceholderContent extends ComposableFunction {}

final class TextNode extends ModifierNode {
    AnnotatedText dataSource;
    FontResolver scope;
    boolean singleLine;
    ComposableFunction startAction;
    ComposableFunction endAction;
    boolean dirty;
    ModeSpec mode;
    boolean softWrap;
    SuspendPredicate onTextLayout;
    int layoutChanges;

    TextNode(ModeSpec mode, boolean softWrap, SuspendPredicate onTextLayout, FontResolver resolver) {
        super(0);
        this.mode = mode;
        this.softWrap = softWrap;
        this.onTextLayout = onTextLayout;
        this.scope = resolver;
    }

    /** Takes the element's layout parameters; a changed text or layout lays the text out again. */
    void applyChanges(ModeSpec mode, boolean softWrap, SuspendPredicate onTextLayout, FontResolver resolver, boolean textChanged) {
        boolean changed = textChanged || this.softWrap != softWrap || this.mode != mode || this.scope != resolver;
        this.mode = mode;
        this.softWrap = softWrap;
        this.onTextLayout = onTextLayout;
        this.scope = resolver;
        if (changed) {
            layoutChanges++;
        }
    }
}
