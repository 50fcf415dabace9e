/*
 * A value holding one reply line's text, where equality and the hash follow the text alone, so two
 * replies with null text are equal.
 */
package unnamed;

import java.util.Objects;

public final class LoginReply extends AprsisLine {
    public final String text;

    public LoginReply(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LoginReply && Objects.equals(text, ((LoginReply) other).text);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(text);
    }

    @Override
    public String toString() {
        return "LoginReply(text=" + text + ')';
    }
}
