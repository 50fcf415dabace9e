/*
 * Immutable verdict that carries one detail string, which alone decides equality, the hash and the
 * text form.
 */
package unnamed;

public final class Accepted implements Verdict {

    public final String detail;

    public Accepted(String detail) {
        this.detail = detail;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Accepted)) return false;
        // Assumes a non-null detail: a null one makes this and hashCode throw
        // NullPointerException.
        return detail.equals(((Accepted) obj).detail);
    }

    @Override
    public final int hashCode() {
        return detail.hashCode();
    }

    @Override
    public final String toString() {
        return "Accepted(detail=" + detail + ")";
    }
}
