package unnamed;

import kotlin.Unit;

/** Clears a flag state, closing what it shows. */
public final class FlagReset implements Producer {
    public final MutableValue flag;
    public final int kind;

    public FlagReset(MutableValue flag, int kind) {
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public Object produce() {
        flag.setValue(false);
        return Unit.INSTANCE;
    }
}
