// Stand-in for what holds an animation's spec (see AnimatedFloat).
package unnamed;

public final class AnimatedOwner {
    Object spec;
}
