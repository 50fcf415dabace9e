// Stand-in for Compose's Composer.Empty: what rememberedValue gives for a slot not yet written.
package unnamed;

public final class EmptyMarker {
    EmptyMarker() {}

    @Override
    public String toString() {
        return "Empty";
    }
}
