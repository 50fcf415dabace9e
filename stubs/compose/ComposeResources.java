// Stand-in name for Compose's WindowInsets.Companion and painterResource.
package unnamed;

/**
 * Painters here only wrap the resource id, unlike painterResource, which loads the image.
 */
public final class ComposeResources {
    private static final WindowInsetsValues insets = new WindowInsetsValues();

    private ComposeResources() {}

    public static WindowInsetsValues windowInsets(UiComposer composer) {
        return insets;
    }

    public static Painter painter(int resource, UiComposer composer) {
        return new Painter(resource);
    }
}
