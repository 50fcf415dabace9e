// Stand-in for kotlin.jvm.internal.Ref.IntRef: an int that a lambda captures and may change.
package unnamed;

public final class IntBox {
    public int value;
}
