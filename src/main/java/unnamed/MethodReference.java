/*
 * Keeps a receiver with the member's name and signature for CallableRef. invoke ignores arity and
 * kind, casts the receiver and the argument, passes the argument to onAction, and returns Unit.
 */
package unnamed;

import kotlin.Unit;

/** A bound method reference; kind 17 is SettingsViewModel::onAction. */
public final class MethodReference extends CallableRef implements SuspendPredicate {
    public final int arity;
    public final int kind;

    public MethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(receiver, owner, name, signature);
        this.arity = arity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object action) {
        ((SettingsViewModel) receiver).onAction((SettingsAction) action);
        return Unit.INSTANCE;
    }
}
