// Stand-in for androidx.window's FoldingFeature values: orientation, occlusion type, state and
// hardware type.
package unnamed;

public enum FoldValue {
    VERTICAL,
    HORIZONTAL,
    NONE,
    FULL,
    FLAT,
    HALF_OPENED,
    FOLD,
    HINGE
}
