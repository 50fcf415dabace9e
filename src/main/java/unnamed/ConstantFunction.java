/*
 * Returns DefaultValueHolder.VALUE from apply whatever the argument, keeping the kind given at
 * construction.
 */
package unnamed;

public final class ConstantFunction implements SuspendPredicate {
    public final int kind;

    public ConstantFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        return DefaultValueHolder.VALUE;
    }
}
