// Stand-in for a Compose marker interface; it declares no members.
package unnamed;

public interface MarkerBase {
}
