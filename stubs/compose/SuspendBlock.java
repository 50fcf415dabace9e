// Stand-in for a Kotlin suspend lambda with a CoroutineScope receiver, as LaunchedEffect takes it:
// invoked with the scope and a continuation. R8 merged the recovered lambdas of this shape into one
// class: kind 5 is ChannelHelper's offset animation, which the stand-in (without an animation clock)
// settles at once at 0; other blocks override invoke.
package unnamed;

import kotlin.jvm.functions.Function2;

public class SuspendBlock implements Function2<Object, Object, Object> {
    final int kind;
    final Object captured;

    public SuspendBlock() {
        this(-1, null, null);
    }

    public SuspendBlock(int kind, Object completion, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (kind == 5) {
            ((AnimationValue) ((ChannelHelper) captured).second).getValueState().setValue(0f);
        }
        return kotlin.Unit.INSTANCE;
    }
}
