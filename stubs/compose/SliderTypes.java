// Stand-ins for Material 3's range slider: RangeSliderHolder (the slider's scope with its state) and
// RangeSliderState (the active range's start and end, float states).
package unnamed;

final class RangeSliderState {
    final FloatBox activeStart = new FloatBox(0f);
    final FloatBox activeEnd = new FloatBox(1f);
}

final class RangeSliderHolder {
    final RangeSliderState state = new RangeSliderState();
}
