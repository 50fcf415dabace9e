// Stand-in for Compose's State as the animation code reads it: its current value.
package unnamed;

public interface ValueSource {
    Object getValue();
}
