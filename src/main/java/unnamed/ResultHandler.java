package unnamed;

import java.util.Map;
import kotlin.Unit;

/**
 * The answer of a settings launcher. Kind 1: the location permissions, then the position comes from
 * the last fix, or the error shows. Kinds 2 and 3: the picked satellites or transceivers file.
 */
public final class ResultHandler implements SuspendPredicate {
    public final SuspendPredicate onAction;
    public final String errorText;
    public final int kind;

    public ResultHandler(SuspendPredicate onAction, String errorText, int kind) {
        this.onAction = onAction;
        this.errorText = errorText;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result) {
        if (kind == 1) {
            boolean granted = ((Map<?, ?>) result).containsValue(Boolean.TRUE);
            onAction.invoke(granted ? new SettingsAction(SettingsAction.POSITION_FROM_GPS, null) : new SettingsAction(SettingsAction.SHOW_ERROR, errorText));
        } else if (result != null) {
            onAction.invoke(new SettingsAction(kind == 2 ? SettingsAction.IMPORT_SATELLITES : SettingsAction.IMPORT_TRANSCEIVERS, result));
        }
        return Unit.INSTANCE;
    }
}
