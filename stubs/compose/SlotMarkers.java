// Stand-in name for Compose's Composer.Companion: holds the Empty slot marker.
package unnamed;

public final class SlotMarkers {
    public static final EmptyMarker empty = new EmptyMarker();

    private SlotMarkers() {}
}
