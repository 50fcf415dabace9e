package unnamed;

import com.rtbishop.look4sat.bg7nta.R;
import kotlin.Unit;

/** The time range selector's button label: computing while the passes are being computed. */
public final class ToggleLabelContent implements SuspendFunction {
    public final int kind;
    public final boolean toggled;

    public ToggleLabelContent(int kind, boolean toggled) {
        this.kind = kind;
        this.toggled = toggled;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        TextComposables.text(StringRes.string(toggled ? R.string.passes_computing : R.string.passes_compute, (UiComposer) composer), (UiComposer) composer);
        return Unit.INSTANCE;
    }
}
