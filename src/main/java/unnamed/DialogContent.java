package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import com.rtbishop.look4sat.bg7nta.R;
import kotlin.Unit;

/**
 * A button of the settings dialogs: kind 0 closes the error, kind 1 copies the error's text and
 * closes it, kind 2 closes the message.
 */
public final class DialogContent implements SuspendFunction {
    public final SettingsViewModel viewModel;
    public final int kind;

    public DialogContent(SettingsViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerObj, Object changed) {
        UiComposer composer = (UiComposer) composerObj;
        Context context = (Context) composer.consume(AndroidLocals.context);
        Buttons.textButton(StringRes.string(kind == 1 ? R.string.dialog_copy : R.string.dialog_ok, composer), new Producer() {
            @Override
            public Object produce() {
                if (kind == 1) {
                    copy(context, ((SettingsError) viewModel.errorDialog.getValue()).message);
                }
                return new DismissAction(viewModel, kind == 2 ? 1 : 0).produce();
            }
        }, composer);
        return Unit.INSTANCE;
    }

    static void copy(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
    }

    /** Material 3's dialog content layout, which R8 merged under this name: the block in a column. */
    public static void render(ComposableFunction content, UiComposer composer, int changed) {
        ColumnLayout.column(BaseModifier.empty, 8f, composer, () -> content.invoke(ComposeScope.INSTANCE, composer, changed));
    }
}
