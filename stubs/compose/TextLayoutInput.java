// Stand-in for Compose's TextLayoutInput: the text that was laid out.
package unnamed;

public final class TextLayoutInput {
    public final AnnotatedText text;

    public TextLayoutInput(AnnotatedText text) {
        this.text = text;
    }
}
