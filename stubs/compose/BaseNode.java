// Stand-in for Compose's Modifier.Node base class; no member of it is called here.
package unnamed;

public abstract class BaseNode {
}
