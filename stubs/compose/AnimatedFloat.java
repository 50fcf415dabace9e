// Stand-in for Compose animation's Animatable<Float>: its animateTo, called with the continuation,
// reaches the target at once, as the stand-in has no frame clock. TargetValue is the target it is
// given, AnimatedOwner what holds the animation spec.
package unnamed;

import kotlin.coroutines.Continuation;

public final class AnimatedFloat {
    final MutableValue value = new MutableValue(0f);

    static Object animateTo(AnimatedFloat animatable, TargetValue target, Object spec, Object initialVelocity, Continuation continuation, int mask) {
        animatable.value.setValue(target.value);
        return kotlin.Unit.INSTANCE;
    }
}

final class TargetValue {
    final float value;

    TargetValue(float value) {
        this.value = value;
    }
}
