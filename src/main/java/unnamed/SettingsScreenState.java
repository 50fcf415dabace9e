/*
 * produce takes a snapshot of the current state values plus the repository's current value and
 * packs them into one SettingsUiState. It hands that to onSettingChanged and then runs onComplete.
 */
package unnamed;

import androidx.compose.runtime.State;
import kotlin.Unit;

public final class SettingsScreenState implements Producer {
    public final SuspendPredicate onSettingChanged;
    public final State titleFlow;
    public final State flowA;
    public final State flowB;
    public final boolean isEnabled;
    public final State flowC;
    public final State flowD;
    public final State flowE;
    public final PrefsRepository prefsRepository;
    public final State flowF;
    public final Producer onComplete;

    public SettingsScreenState(SuspendPredicate onSettingChanged, State title, State valueA, State valueB, boolean isEnabled, State valueC, State valueD, State valueE, PrefsRepository prefsRepository, State valueF, Producer onComplete) {
        this.onSettingChanged = onSettingChanged;
        this.titleFlow = title;
        this.flowA = valueA;
        this.flowB = valueB;
        this.isEnabled = isEnabled;
        this.flowC = valueC;
        this.flowD = valueD;
        this.flowE = valueE;
        this.prefsRepository = prefsRepository;
        this.flowF = valueF;
        this.onComplete = onComplete;
    }

    @Override
    public final Object produce() {
        // isEnabled blanks the fourth and sixth fields together. When true both are "", and when
        // false they come from flowC and flowE. Each cast throws ClassCastException if a state
        // holds another type.
        SettingsUiState settingsState = new SettingsUiState(
            (Boolean) titleFlow.getValue(),
            (String) flowA.getValue(),
            (String) flowB.getValue(),
            this.isEnabled ? "" : (String) flowC.getValue(),
            (String) flowD.getValue(),
            !this.isEnabled ? (String) flowE.getValue() : "",
            this.prefsRepository.currentValue(),
            (Boolean) flowF.getValue()
        );
        // The callback receives the state before onComplete runs.
        this.onSettingChanged.invoke(settingsState);
        this.onComplete.produce();
        return Unit.INSTANCE;
    }
}
