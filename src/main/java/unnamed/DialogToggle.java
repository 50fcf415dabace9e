/*
 * Each kind sets exactly one DialogStates flag, opening or closing a settings dialog when produce
 * runs. An instance holds only the dialog set and its kind, so each button gets its own object.
 */
package unnamed;

import kotlin.Unit;

/** Opens or closes one of the settings dialogs. */
public final class DialogToggle implements Producer {
    public final DialogStates dialogs;
    public final int kind;

    public DialogToggle(DialogStates dialogs, int kind) {
        this.dialogs = dialogs;
        this.kind = kind;
    }

    @Override
    public Object produce() {
        // The kinds are not grouped by dialog. The other dialog opens with 10 and closes with 6,
        // and the location dialog opens with 0 and closes with 11. Kind 17 and any unknown kind
        // open the info dialog, and no kind closes the error-free message dialogs here.
        switch (kind) {
            case 0: dialogs.showLocation.setValue(true); break;
            case 1: dialogs.showLocator.setValue(true); break;
            case 2: dialogs.showDataSources.setValue(true); break;
            case 3: dialogs.showFilter.setValue(true); break;
            // 4 and 10 run once the Bluetooth or network permission is granted.
            case 4: dialogs.showExtra.setValue(true); break;
            case 5: dialogs.showDataSources.setValue(false); break;
            case 6: dialogs.showOther.setValue(false); break;
            case 7: dialogs.showExtra.setValue(false); break;
            case 8: dialogs.showFilter.setValue(false); break;
            case 9: dialogs.showInfo.setValue(false); break;
            case 10: dialogs.showOther.setValue(true); break;
            case 11: dialogs.showLocation.setValue(false); break;
            case 12: dialogs.showLocator.setValue(false); break;
            case 13: dialogs.showWavelog.setValue(true); break;
            case 14: dialogs.showWavelog.setValue(false); break;
            case 15: dialogs.showAprs.setValue(true); break;
            case 16: dialogs.showAprs.setValue(false); break;
            case 17: // the about link
            default: dialogs.showInfo.setValue(true); break;
        }
        return Unit.INSTANCE;
    }
}
