// Stand-in for the Compose library composable that a merged lambda calls with a list of strings:
// it shows them, one text each.
package unnamed;

import java.util.List;

public final class ComposeHelper {
    private ComposeHelper() {}

    public static void bind(List strings, UiComposer composer, int changed) {
        for (Object text : strings) {
            TextComposables.text(String.valueOf(text), composer);
        }
    }
}
