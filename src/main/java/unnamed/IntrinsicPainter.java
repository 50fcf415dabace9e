/*
 * A layout item sized at construction from two ints packed into one long. It reports
 * Integer.MIN_VALUE as its intrinsic height for every kind.
 */
package unnamed;

public final class IntrinsicPainter extends LayoutItem {
    public final int kind;

    /**
     * The first argument becomes the high half of the size, the second the low half, and the third
     * picks the kind. Example: (3, 5, k) packs to 3 << 32 | 5.
     */
    public IntrinsicPainter(int i, int i2, int i3) {
        super();
        this.kind = i3;
        // Masking the low half stops a negative second value from sign-extending over the first.
        long j = i2;
        // first value in the high 32 bits, second in the low 32 bits
        setSize(j & 4294967295L | ((long) i << 32));
    }

    private final void drawBorder(long j, float f, SuspendPredicate suspendPredicate) {
    }

    private final void measureBox(long j, float f, SuspendPredicate suspendPredicate) {
    }

    private final void layoutChild(long j, float f, SuspendPredicate suspendPredicate) {
    }

    @Override
    public final int intrinsicHeight(AlignmentKey alignmentKey) {
        switch (this.kind) {
            case 0:
                return Integer.MIN_VALUE;
            case 1:
                return Integer.MIN_VALUE;
            default:
                return Integer.MIN_VALUE;
        }
    }

    @Override
    public final void draw(long j, float f, SuspendPredicate suspendPredicate) {
        switch (this.kind) {
            case 0:
            case 1:
            default:
        }
    }
}
