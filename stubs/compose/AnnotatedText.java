// Stand-in for Compose's AnnotatedString: its plain text.
package unnamed;

public final class AnnotatedText {
    public final String value;

    public AnnotatedText(String value) {
        this.value = value;
    }
}
