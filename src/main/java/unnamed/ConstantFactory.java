/*
 * Produces a new ColorValue on each create call. Kind 0 converts a fixed ARGB integer, and any
 * other kind uses ColorValue.DEFAULT. The two shared instances cover kinds 1 and 0.
 */
package unnamed;

public final class ConstantFactory implements Producer {
    public static final ConstantFactory ONE_INSTANCE = new ConstantFactory(1);
    public static final ConstantFactory ZERO_INSTANCE = new ConstantFactory(0);
    public final int kind;

    public ConstantFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object create() {
        switch (this.kind) {
            case 0:
                long color = ColorConversions.fromArgb(1308617531);
                return new ColorValue(color);
            default:
                long j = ColorValue.DEFAULT;
                return new ColorValue(j);
        }
    }
}
