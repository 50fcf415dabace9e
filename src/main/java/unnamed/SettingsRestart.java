/*
 * Composes a settings composable again when its group restarts. Kind 12 calls qrzSettings with
 * subject as a SettingsSection, and every other kind calls settingsContent with subject as a
 * SettingsState.
 */
package unnamed;

import kotlin.Unit;

/** Composes qrzSettings (kind 12, with its section) or settingsContent (kind 13, with the state) again. */
public final class SettingsRestart implements SuspendFunction {
    public final Object subject;
    public final SuspendPredicate onAction;
    public final DataRepository repository;
    public final QrzService qrzService;
    public final int changedFlags;
    public final int kind;

    public SettingsRestart(Object subject, SuspendPredicate onAction, DataRepository repository, QrzService qrzService, int changedFlags, int kind) {
        this.subject = subject;
        this.onAction = onAction;
        this.repository = repository;
        this.qrzService = qrzService;
        this.changedFlags = changedFlags;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        if (kind == 12) {
            // Each call passes the flags captured at construction with bit 1 set, not the changed
            // value given to invoke.
            UiHelpers.qrzSettings((SettingsSection) subject, onAction, repository, qrzService, (UiComposer) composer, changedFlags | 1);
        } else {
            UiHelpers.settingsContent((SettingsState) subject, onAction, repository, qrzService, (UiComposer) composer, changedFlags | 1);
        }
        return Unit.INSTANCE;
    }
}
