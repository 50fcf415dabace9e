package unnamed;

/** Which of the settings dialogs are open. */
public final class DialogStates {
    public final MutableValue showLocation = new MutableValue(false);
    public final MutableValue showLocator = new MutableValue(false);
    public final MutableValue showDataSources = new MutableValue(false);
    public final MutableValue showOther = new MutableValue(false);
    public final MutableValue showExtra = new MutableValue(false);
    public final MutableValue showFilter = new MutableValue(false);
    public final MutableValue showInfo = new MutableValue(false);
    public final MutableValue showWavelog = new MutableValue(false);
    public final MutableValue showAprs = new MutableValue(false);

    /** The flags in field order, as the saved state keeps them. */
    MutableValue[] all() {
        return new MutableValue[] {showLocation, showLocator, showDataSources, showOther, showExtra, showFilter, showInfo, showWavelog, showAprs};
    }
}
