// Stand-in for Compose's DelegatableNode: a modifier node reached through its node field.
package unnamed;

public interface DelegatableNode {
}
