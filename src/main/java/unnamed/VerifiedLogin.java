/*
 * An AprsisLine that carries a callsign, like UnverifiedLogin but a distinct type, so the two
 * never compare equal; equality, hash and text come from the callsign alone.
 */
package unnamed;

import java.util.Objects;

public final class VerifiedLogin extends AprsisLine {
    public final String callsign;

    public VerifiedLogin(String callsign) {
        this.callsign = callsign;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof VerifiedLogin && Objects.equals(callsign, ((VerifiedLogin) other).callsign);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(callsign);
    }

    @Override
    public String toString() {
        return "VerifiedLogin(callsign=" + callsign + ')';
    }
}
