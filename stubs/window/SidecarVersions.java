// Stand-in for androidx.window's SidecarAdapter version lookup: the device's sidecar version, null
// when it has none (as here).
package unnamed;

public final class SidecarVersions {
    private SidecarVersions() {}

    public static SemanticVersion current() {
        return null;
    }
}
