// Stand-in for Material 3's WindowAdaptiveInfo: the window's size class and its posture.
package unnamed;

public final class WindowLayout {
    public final SizeClass windowSizeClass;
    public final Posture windowPosture;

    public WindowLayout(SizeClass windowSizeClass, Posture windowPosture) {
        this.windowSizeClass = windowSizeClass;
        this.windowPosture = windowPosture;
    }
}
