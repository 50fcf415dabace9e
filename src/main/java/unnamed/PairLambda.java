package unnamed;

import com.rtbishop.look4sat.bg7nta.R;
import kotlin.Unit;

/** The log screen's QRZ row (kind 11; prefs, scope): whether new entries get their grid from QRZ. */
public final class PairLambda implements ComposableFunction {
    public final Object first;
    public final Object second;
    public final int kind;

    public PairLambda(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composerObj, Object changed) {
        UiComposer composer = (UiComposer) composerObj;
        boolean on = !((ScreenPrefs) first).cookie().trim().isEmpty();
        TextComposables.text(StringRes.string(on ? R.string.log_qrz_on : R.string.log_qrz_off, composer), composer);
        return Unit.INSTANCE;
    }
}
