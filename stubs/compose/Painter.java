// Stand-in for Compose's Painter of a drawable resource.
package unnamed;

public final class Painter {
    final int resource;

    Painter(int resource) {
        this.resource = resource;
    }
}
