/*
 * Holds the settings screen's fixed composable pieces as static lambdas. FILLER_CONTENT draws a
 * spacer 8 high, and each dialog title lambda draws the text of its string resource.
 */
package unnamed;

import com.rtbishop.look4sat.bg7nta.R;
import kotlin.Unit;

/** The settings screen's fixed content: the filler card's gap and the dialogs' titles. */
public final class SharedSingletons {
    private SharedSingletons() {}

    public static final ComposableFunction FILLER_CONTENT = (scope, composer, changed) -> {
        ComposeUtils.spacer((UiComposer) composer, SizeModifiers.height(BaseModifier.empty, 8f));
        return Unit.INSTANCE;
    };
    public static final SuspendFunction ERROR_DIALOG_TITLE = title(R.string.dialog_error);
    public static final SuspendFunction MESSAGE_DIALOG_TITLE = title(R.string.dialog_message);
    public static final SuspendFunction QRZ_DIALOG_TITLE = title(R.string.prefs_qrz_title);
    public static final SuspendFunction ABOUT_DIALOG_TITLE = title(R.string.prefs_info_title);

    /**
     * Each call makes a new lambda; the four title fields call it once during class
     * initialisation, so each field keeps a single instance.
     */
    private static SuspendFunction title(int titleRes) {
        return (composer, changed) -> {
            TextComposables.text(StringRes.string(titleRes, (UiComposer) composer), (UiComposer) composer);
            return Unit.INSTANCE;
        };
    }
}
