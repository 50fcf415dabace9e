// Stand-in for Compose's LayoutDirection.
package unnamed;

public enum LayoutDirectionMode {
    Ltr,
    Rtl
}
