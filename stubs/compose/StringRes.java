// Stand-in name for Compose's stringResource: a string of the app's resources, formatted with
// arguments where given.
package unnamed;

public final class StringRes {
    private StringRes() {}

    public static String string(int id, UiComposer composer) {
        return composer.context.getString(id);
    }

    public static String format(int id, Object[] arguments, UiComposer composer) {
        return composer.context.getString(id, arguments);
    }
}
