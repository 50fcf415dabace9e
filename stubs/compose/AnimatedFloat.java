// Stand-in for Compose animation's Animatable<Float>: its state (AnimationValue), converter, target
// and running flag; animateTo, called with the continuation, reaches the target at once, as the
// stand-in has no frame clock. TargetValue is the target it is given, AnimatedOwner what holds the
// animation spec.
package unnamed;

import kotlin.coroutines.Continuation;

public final class AnimatedFloat {
    final FloatConverter converter = Converters.FLOAT;
    final AnimationValue internalState = new AnimationValue(Converters.FLOAT, 0f, null, 0);
    final MutableValue targetValueState = new MutableValue(0f);
    final MutableValue isRunningState = new MutableValue(false);

    static Object animateTo(AnimatedFloat animatable, TargetValue target, Object spec, Object initialVelocity, Continuation continuation, int mask) {
        animatable.internalState.getValueState().setValue(target.value);
        return kotlin.Unit.INSTANCE;
    }

    void endAnimation() {
        internalState.isRunning = false;
        isRunningState.setValue(false);
    }
}

final class TargetValue {
    final float value;

    TargetValue(float value) {
        this.value = value;
    }
}
