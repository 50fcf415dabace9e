/*
 * An AprsisLine that carries a callsign; equality, hash and text all come from the callsign alone,
 * and a null callsign is accepted because Objects.equals and hashCode allow it.
 */
package unnamed;

import java.util.Objects;

public final class UnverifiedLogin extends AprsisLine {
    public final String callsign;

    public UnverifiedLogin(String callsign) {
        this.callsign = callsign;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UnverifiedLogin && Objects.equals(callsign, ((UnverifiedLogin) other).callsign);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(callsign);
    }

    @Override
    public String toString() {
        return "UnverifiedLogin(callsign=" + callsign + ')';
    }
}
