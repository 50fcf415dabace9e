// Stand-in for Compose animation's FiniteAnimationSpec, which the recovered code only names as a type.
package unnamed;

public interface AnimationSpecRef {}
