/*
 * An APRS-IS line that carries plain text. It is compared, hashed and printed by that text alone,
 * so two TextLines with equal text, or both with null text, are equal.
 */
package unnamed;

import java.util.Objects;

public final class TextLine extends AprsisLine {
    public final String text;

    public TextLine(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TextLine && Objects.equals(text, ((TextLine) other).text);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(text);
    }

    @Override
    public String toString() {
        return "TextLine(text=" + text + ')';
    }
}
