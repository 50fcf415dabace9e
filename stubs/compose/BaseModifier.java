// Stand-in for Compose's Modifier companion: the empty modifier that chains start from.
package unnamed;

public final class BaseModifier extends UiModifier {
    public static final BaseModifier empty = new BaseModifier();

    private BaseModifier() {}
}
