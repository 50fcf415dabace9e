package unnamed;

import android.content.Context;
import com.rtbishop.look4sat.bg7nta.R;

/**
 * Kind 13: the QRZ dialog's save button, which keeps the cookie and closes the dialog. Kind 15: the
 * message dialog's copy button. Kind 16: an import from an address, which keeps the address and its
 * target and asks for network access. Kind 14 composes externalLinkText again.
 */
public final class TripleLambda implements TwoArgFunction {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changedFlags;
    public final int kind;

    public TripleLambda(Object first, Object second, Object third, int kind) {
        this(first, second, third, 0, kind);
    }

    public TripleLambda(Object first, Object second, Object third, int changedFlags, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.changedFlags = changedFlags;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument, Object changed) {
        switch (kind) {
            case 13: {
                UiComposer composer = (UiComposer) argument;
                Buttons.textButton(StringRes.string(R.string.dialog_save, composer), new Producer() {
                    @Override
                    public Object produce() {
                        ((Context) first).getSharedPreferences("qrz_cookie", 0).edit().putString("cookie", (String) ((MutableValue) second).getValue()).apply();
                        ((MutableValue) third).setValue(false);
                        return UnitValue.INSTANCE;
                    }
                }, composer);
                break;
            }
            case 15: {
                UiComposer composer = (UiComposer) argument;
                Buttons.textButton(StringRes.string(R.string.dialog_copy, composer), new Producer() {
                    @Override
                    public Object produce() {
                        DialogContent.copy((Context) first, (String) second);
                        return new DismissAction((SettingsViewModel) third, 1).produce();
                    }
                }, composer);
                break;
            }
            case 16:
                ((MutableValue) first).setValue(argument);
                ((MutableValue) second).setValue(changed);
                ((SettingsLaunchers) third).importUrl.produce();
                break;
            case 14:
                UiHelpers.externalLinkText((Producer) first, (UiModifier) second, (String) third, (UiComposer) argument, changedFlags | 1);
                break;
            default:
                break;
        }
        return UnitValue.INSTANCE;
    }
}
