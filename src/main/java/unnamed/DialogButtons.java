package unnamed;

import com.rtbishop.look4sat.bg7nta.R;
import kotlin.Unit;

/** The cancel button of a dialog that a flag shows: it clears the flag. */
public final class DialogButtons implements SuspendFunction {
    public final MutableValue showDialog;
    public final int kind;

    public DialogButtons(MutableValue showDialog, int kind) {
        this.showDialog = showDialog;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerObj, Object changed) {
        UiComposer composer = (UiComposer) composerObj;
        Buttons.textButton(StringRes.string(R.string.dialog_cancel, composer), new FlagReset(showDialog, 0), composer);
        return Unit.INSTANCE;
    }
}
