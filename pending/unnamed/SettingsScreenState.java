package unnamed;

/**
 * Builds a SettingsUiState snapshot from the current flow values, passes it to onSettingChanged,
 * then runs onComplete.
 */
public final class SettingsScreenState implements Producer {
    public final SuspendPredicate onSettingChanged;
    public final ValueState titleFlow;
    public final ValueState flowA;
    public final ValueState flowB;
    public final boolean isEnabled;
    public final ValueState flowC;
    public final ValueState flowD;
    public final ValueState flowE;
    public final PrefsRepository prefsRepository;
    public final ValueState flowF;
    public final Producer onComplete;

    public SettingsScreenState(SuspendPredicate onSettingChanged, ValueState title, ValueState valueA, ValueState valueB, boolean isEnabled, ValueState valueC, ValueState valueD, ValueState valueE, PrefsRepository prefsRepository, ValueState valueF, Producer onComplete) {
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
        // The callback sees the snapshot before onComplete runs; a flow holding another type fails
        // at the casts above first.
        this.onSettingChanged.invoke(settingsState);
        this.onComplete.produce();
        return UnitResult.INSTANCE;
    }
}
