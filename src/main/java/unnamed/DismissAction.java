package unnamed;

import kotlin.Unit;

/** Closes the settings error dialog (kind 0) or message dialog (kind 1). */
public final class DismissAction implements Producer {
    public final SettingsViewModel viewModel;
    public final int kind;

    public DismissAction(SettingsViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object produce() {
        (kind == 0 ? viewModel.errorDialog : viewModel.messageDialog).setValue(null);
        return Unit.INSTANCE;
    }
}
